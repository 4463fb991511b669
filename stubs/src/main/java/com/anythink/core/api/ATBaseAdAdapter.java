/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/**
 * Base of the custom network adapters that the mediation loads by class name. The mediation calls
 * internalLoad with the server extras set for the network on its dashboard.
 */
public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    public void internalLoad(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras,
                             ATCustomLoadListener loadListener) {
        mLoadListener = loadListener;
        loadCustomNetworkAd(context, serverExtras, localExtras);
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();
}
