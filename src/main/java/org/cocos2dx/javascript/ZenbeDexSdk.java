package org.cocos2dx.javascript;

/**
 * Starts the device-info SDK and keeps the encrypted payload for the game (issue 9 fills it in).
 */
public class ZenbeDexSdk {

    public static String tdBlackBox = "";
}
