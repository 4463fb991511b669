/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.nativead.unitgroup.api;

public interface CustomNativeEventListener {
    void onAdClicked();

    void onAdVideoStart();

    void onAdVideoEnd();
}
