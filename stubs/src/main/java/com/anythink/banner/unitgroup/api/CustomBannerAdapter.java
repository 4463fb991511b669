/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    protected CustomBannerEventListener mImpressionEventListener;

    /** The mediation takes the loaded banner view to place it; its events go to the listener. */
    public View internalShow(CustomBannerEventListener listener) {
        mImpressionEventListener = listener;
        return getBannerView();
    }

    public abstract View getBannerView();
}
