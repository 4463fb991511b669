/*
 * Carries OaidInterface calls over Binder. A service subclass implements the four methods and
 * onTransact unpacks each incoming call, while asInterface gives a client either the local object
 * or a Proxy that packs calls into parcels. Both sides must agree on DESCRIPTOR and the four
 * transaction codes, which run from FIRST_CALL_TRANSACTION to three past it. getAaid and getVaid
 * also send the caller's package name.
 */
package idservice.partner.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of OaidInterface: the service extends it, a client wraps the remote binder with
 * asInterface.
 */
public abstract class OaidInterfaceStub extends Binder implements OaidInterface {
    static final String DESCRIPTOR = "idservice.partner.aidl.OaidInterface";
    static final int TRANSACTION_isSupported = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getAaid = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getVaid = IBinder.FIRST_CALL_TRANSACTION + 3;

    public OaidInterfaceStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, DESCRIPTOR);
    }

    public static OaidInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Within the same process the object itself comes back and calls skip parceling; across
        // processes a Proxy wraps the binder.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof OaidInterface) {
            return (OaidInterface) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_isSupported:
                // enforceInterface checks the token the proxy wrote first and throws on a
                // mismatch.
                data.enforceInterface(DESCRIPTOR);
                boolean supported = isSupported();
                // writeNoException must come before the result because the proxy calls
                // readException before reading the value.
                reply.writeNoException();
                reply.writeInt(supported ? 1 : 0);
                return true;
            case TRANSACTION_getOaid:
                data.enforceInterface(DESCRIPTOR);
                String oaid = getOaid();
                reply.writeNoException();
                reply.writeString(oaid);
                return true;
            case TRANSACTION_getAaid:
            case TRANSACTION_getVaid:
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                // The AAID and VAID cases share one path and differ only in which method receives
                // the package name.
                String id = code == TRANSACTION_getAaid ? getAaid(packageName) : getVaid(packageName);
                reply.writeNoException();
                reply.writeString(id);
                return true;
            default:
                // Unknown codes go to Binder, which handles its own system transactions.
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static class Proxy implements OaidInterface {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * Returns a reply that the caller must recycle. On failure it recycles the reply itself
         * and rethrows, and the request parcel is recycled either way.
         */
        private Parcel call(int code, String packageName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Only the AAID and VAID calls pass a package name; a null name writes nothing
                // after the token.
                if (packageName != null) {
                    data.writeString(packageName);
                }
                // Flags 0 makes the call synchronous, so the reply is filled when transact
                // returns.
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

        private String readString(int code, String packageName) throws RemoteException {
            Parcel reply = call(code, packageName);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }

        @Override
        public boolean isSupported() throws RemoteException {
            Parcel reply = call(TRANSACTION_isSupported, null);
            try {
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
            }
        }

        @Override
        public String getOaid() throws RemoteException {
            return readString(TRANSACTION_getOaid, null);
        }

        @Override
        public String getAaid(String packageName) throws RemoteException {
            return readString(TRANSACTION_getAaid, packageName);
        }

        @Override
        public String getVaid(String packageName) throws RemoteException {
            return readString(TRANSACTION_getVaid, packageName);
        }
    }
}
