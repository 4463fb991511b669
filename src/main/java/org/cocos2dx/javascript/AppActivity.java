package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity; reached only after the privacy consent, so WeChat and location start here.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity appActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        WXManager.getInstance().regToWx();
        GaodeManager.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        GaodeManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
