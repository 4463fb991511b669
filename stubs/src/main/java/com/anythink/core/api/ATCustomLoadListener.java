/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.core.api;

/** The mediation's ear for one adapter load. */
public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
