package org.cocos2dx.javascript;

/**
 * The game's side of the ad manager (issue 6 fills it in).
 */
public class MyAdManager {

    public static boolean isCanJump = false;

    private static MyAdManager myAdManager;

    public static MyAdManager getInstance() {
        if (myAdManager == null) {
            myAdManager = new MyAdManager();
        }
        return myAdManager;
    }

    public void myJumpRewardVideo() {
    }
}
