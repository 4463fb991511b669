package org.cocos2dx.javascript;

/**
 * The distribution channel this build is made for.
 */
public class ChannelSDK {
    public static String channel = "official";
}
