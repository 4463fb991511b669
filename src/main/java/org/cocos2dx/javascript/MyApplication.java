package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The app's Application (manifest android:name): keeps itself in myApp and tracks the activities;
 * the SDKs start in AppActivity, after the privacy consent.
 */
public class MyApplication extends Application {

    public static MyApplication myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        GlobalActivityLifecycle.register(this);
    }
}
