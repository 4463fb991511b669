package cn.zenbedex.android.deviceid.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import cn.zenbedex.android.collector.info.ReportListener;
import cn.zenbedex.android.collector.info.ServiceInfoCollector;

/**
 * OAID collector that reads the ids from a bound identifier service; register binds it, and the
 * subclass reports once it has wrapped the binder.
 */
public abstract class AbstractOaidService extends ServiceInfoCollector {

    public AbstractOaidService(Context context, ReportListener listener) {
        super(context, listener);
    }

    protected abstract void onServiceConnected(ComponentName name, IBinder binder);

    @Override
    protected void onConnected(ComponentName name, IBinder service) {
        onServiceConnected(name, service);
    }

    @Override
    public void register() {
        doBind();
    }
}
