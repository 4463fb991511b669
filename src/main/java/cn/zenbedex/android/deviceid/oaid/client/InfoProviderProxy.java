/*
 * Client-side proxy that sends a three-string query to a remote binder and reads back one string.
 * queryString writes the interface token and then the package name, type and key, in an order the
 * receiving side must read in the same way.
 */
package cn.zenbedex.android.deviceid.oaid.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InfoProviderProxy implements InfoProvider {
  public IBinder remote;

  InfoProviderProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return this.remote;
  }

  String queryString(String packageName, String type, String key) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    String result = null;
    try {
      parcel.writeInterfaceToken(InfoProviderStub.DESCRIPTOR);
      parcel.writeString(packageName);
      parcel.writeString(type);
      parcel.writeString(key);
      remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, reply, 0);
      // Rethrows any exception the remote side wrote into the reply before the result is read, and
      // finally still recycles both parcels.
      reply.readException();
      result = reply.readString();
    } finally {
      reply.recycle();
      parcel.recycle();
    }
    return result;
  }
}
