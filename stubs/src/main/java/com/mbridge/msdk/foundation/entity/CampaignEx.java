/*
 * Plain stand-in for the Mintegral splash SDK, which cannot be had here: called members only
 * (SplashAdController$7 is the project's own, in src/main/java).
 */
package com.mbridge.msdk.foundation.entity;

/** One ad campaign the splash shows. */
public class CampaignEx {
    private String mId;
    private String mAppName;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }
}
