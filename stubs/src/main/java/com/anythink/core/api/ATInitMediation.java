/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** A custom network's SDK start, called by each of its adapters before a load. */
public abstract class ATInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();
}
