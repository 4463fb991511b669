/*
 * Reads ids by binding to a service described by the subclass's createIntent(). When the service
 * connects, onConnected() reads from the binder and the binding is then released. The listener is
 * told from this class only on failure: if bindService returns false or throws, or if onConnected
 * throws. In each case the caller still gets this collector back through onReport.
 */
package cn.zenbedex.android.collector.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public abstract class ServiceInfoCollector extends InfoCollector {

    private static final String TAG = decodeValue("475b505e5a4d",4);
    /**
     * Holds the connection from the latest doBind(). A new one replaces it on every call.
     */
    private ServiceConnection connection;

    public ServiceInfoCollector(Context context, ReportListener callback) {
        super(context, callback);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onReport(this);
        }
    }


    /**
     * Same scheme as decode() with different constants. The first byte is flipped with 16, and the
     * key byte is (13 * 5) ^ k, because * binds tighter than ^. For k = 4 that is 65 ^ 4 = 69.
     */
    public static String decodeValue(String str, int k) {
        try {
            int l = str.length() / 2;
            char[] cs = str.toCharArray();
            int i;
            byte[] bs = new byte[l];
            for (i = 0; i < l; i++) {
                bs[i] = (byte) ("0123456789abcdef".indexOf(cs[2 * i]) << 4 | "0123456789abcdef".indexOf(cs[2 * i + 1]));
            }
            byte b = (byte) (13 * 5 ^ k);
            bs[0] = (byte) (bs[0] ^ 16);
            // each byte is masked with the key and the previous encoded byte
            byte prev = bs[0];
            for (i = 1; i < l; i++) {
                byte t = bs[i];
                bs[i] = (byte) (prev ^ bs[i] ^ b);
                prev = t;
            }
            return new String(bs, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces the parent's call to register() with the bind path.
     */
    @Override
    public void collect() {
        doBind();
    }

    protected abstract void onConnected(ComponentName name, IBinder service);

    protected abstract Intent createIntent();

    protected void doBind() {
        try {
            Intent intent = createIntent();
            connection = createConnection();
            // bind
            boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // A false result means no connection callback will arrive, so the listener is told at
            // once.
            if (!bound) {
                Log.d(TAG, decodeValue("4309440d5b075d421e4e1f4e1448035505544b124c1a491348", 126));
                notifyListener();
            }
        } catch (Throwable e) {
            // Any throwable, including one from createIntent(), also ends in a report, so the
            // caller is never left waiting.
            notifyListener();
        }
    }

    protected ServiceConnection createConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    onConnected(name, service);
                } catch (Throwable e) {
                    if (listener != null) {
                        notifyListener();
                    }
                }
                // The ids have been read and reported: the binding is released.
                context.unbindService(this);
            }

            // A disconnect is ignored and nothing is reported.
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

}
