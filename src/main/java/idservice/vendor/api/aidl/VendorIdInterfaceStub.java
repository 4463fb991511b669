/*
 * Carries VendorIdInterface calls over Binder. A service subclass supplies the four getters and
 * onTransact dispatches on the transaction code, while asInterface gives a client either the local
 * object or a Proxy. None of the calls sends arguments, so the proxy writes only the interface
 * token. Both sides must use the same DESCRIPTOR and codes.
 */
package idservice.vendor.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of VendorIdInterface: the service extends it, a client wraps the remote
 * binder with asInterface.
 */
public abstract class VendorIdInterfaceStub extends Binder implements VendorIdInterface {
    static final String DESCRIPTOR = "idservice.vendor.api.aidl.VivoNativeAdLoadListener";
    static final int TRANSACTION_isSupported = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getAaid = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getVaid = IBinder.FIRST_CALL_TRANSACTION + 3;

    public VendorIdInterfaceStub() {
        // Attaching the descriptor is what lets asInterface find this object locally.
        attachInterface(this, DESCRIPTOR);
    }

    public static VendorIdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from the same process yields the object itself; otherwise calls go through
        // Proxy.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof VendorIdInterface) {
            return (VendorIdInterface) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside the four, which run from FIRST_CALL_TRANSACTION to three past it, go to
        // Binder's own handling.
        if (code < TRANSACTION_isSupported || code > TRANSACTION_getVaid) {
            return super.onTransact(code, data, reply, flags);
        }
        // The token check runs once for all four codes, before any method is called.
        data.enforceInterface(DESCRIPTOR);
        if (code == TRANSACTION_isSupported) {
            boolean supported = isSupported();
            reply.writeNoException();
            reply.writeInt(supported ? 1 : 0);
            return true;
        }
        // The nested condition picks the getter: FIRST_CALL_TRANSACTION plus 1 is OAID, plus 2 is
        // AAID, and the only code left in range, plus 3, is VAID.
        String id = code == TRANSACTION_getOaid ? getOaid() : code == TRANSACTION_getAaid ? getAaid() : getVaid();
        reply.writeNoException();
        reply.writeString(id);
        return true;
    }

    private static class Proxy implements VendorIdInterface {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * The caller owns the returned reply and must recycle it. On an exception the reply is
         * recycled here and the error rethrown.
         */
        private Parcel call(int code) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RemoteException | RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        }

        /**
         * Reads the single string written after the no-exception marker, then recycles the reply.
         */
        private String readString(int code) throws RemoteException {
            Parcel reply = call(code);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }

        @Override
        public boolean isSupported() throws RemoteException {
            Parcel reply = call(TRANSACTION_isSupported);
            try {
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
            }
        }

        @Override
        public String getOaid() throws RemoteException {
            return readString(TRANSACTION_getOaid);
        }

        @Override
        public String getAaid() throws RemoteException {
            return readString(TRANSACTION_getAaid);
        }

        @Override
        public String getVaid() throws RemoteException {
            return readString(TRANSACTION_getVaid);
        }
    }
}
