/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.model;

/** Where the browser goes back to after an ad click opened it. */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
