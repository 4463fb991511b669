/*
 * Starts the game's third-party services when the Cocos2d-x activity is created and keeps the
 * activity in a static field for other code to reach.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity; reached only after the privacy consent, so the SDKs, UMeng, WeChat and
 * location start here.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity appActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        MelviliaManager.getInstance().init(getApplication());
        ZenbeDexSdk.init(getApplication());
        MyAdManager.getInstance().init(getApplication());
        // UMeng gets its app key from resources and its channel from Utility, with the phone
        // device type.
        UMConfigure.init(this, getString(R.string.umeng_app_key), Utility.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        WXManager.getInstance().regToWx();
        GaodeManager.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        // Location cleanup runs before super.onDestroy, while the activity is still alive.
        GaodeManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
