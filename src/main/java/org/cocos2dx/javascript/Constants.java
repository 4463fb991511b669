package org.cocos2dx.javascript;

/**
 * The app's ids and names for the SDKs it starts.
 */
public class Constants {
    public static final String appName = "多游游戏";
    // 微信开放平台注册的 AppID
    public static final String WXAPPID = "wx0000000000000000";
    // 任务 SDK 的应用 id 与密钥
    public static final String MelviliaAppId = "melvilia_app_id";
    public static final String MelviliaAppSecret = "melvilia_app_secret";
}
