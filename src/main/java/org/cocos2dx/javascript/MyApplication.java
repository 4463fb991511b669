package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The app's Application (manifest android:name): keeps itself in myApp and starts the SDKs.
 */
public class MyApplication extends Application {

    public static MyApplication myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        GlobalActivityLifecycle.register(this);
        MelviliaManager.getInstance().init(this);
        ZenbeDexSdk.init(this);
        MyAdManager.getInstance().init(this);
    }
}
