/*
 * Plain stand-in for the Cocos2d-x engine's activity (the engine is not part of this repository).
 * It keeps the current context for the game's bridge classes and runs GL-thread tasks at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** There is no GL thread here: the task runs on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
