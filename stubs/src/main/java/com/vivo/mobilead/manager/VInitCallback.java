/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError adError);
}
