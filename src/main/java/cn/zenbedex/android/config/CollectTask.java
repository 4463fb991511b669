/*
 * Runs a remote config fetch off the caller's thread. It holds the observer only weakly, so a
 * queued task does not keep it reachable, and it catches and drops any throwable from the fetch.
 */
package cn.zenbedex.android.config;

import java.lang.ref.WeakReference;
import java.util.Observer;

class CollectTask implements Runnable {

    private WeakReference observerRef;
    private String partnerCode;

    public CollectTask(String partnerCode, Observer observer) {
        this.partnerCode = partnerCode;
        observerRef = new WeakReference(observer);
    }

    @Override
    public void run() {
        try {
            ConfigCollector.fetchRemote(partnerCode, observerRef);
        } catch (Throwable e) {
        }
    }

}
