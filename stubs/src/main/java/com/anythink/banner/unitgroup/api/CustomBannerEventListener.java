/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
