package idservice.partner.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The partner identifier service's interface; AAID and VAID are read for a calling package.
 */
public interface OaidInterface extends IInterface {

    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    String getAaid(String packageName) throws RemoteException;

    String getVaid(String packageName) throws RemoteException;
}
