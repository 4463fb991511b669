package idservice.vendor.api.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The vendor identifier service's interface, read through its binder.
 */
public interface VendorIdInterface extends IInterface {

    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    String getAaid() throws RemoteException;

    String getVaid() throws RemoteException;
}
