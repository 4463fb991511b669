/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

/** Hands its CustomNativeAd back through mLoadListener.onAdCacheLoaded. */
public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
