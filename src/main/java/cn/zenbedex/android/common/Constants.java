package cn.zenbedex.android.common;

/**
 * The SDK's settings. CONFIG_URL is the config server's address: the system property
 * zenbedex.config_url, or the config service on this machine; a run may point it elsewhere.
 */
public class Constants {
    public static String CONFIG_URL = System.getProperty("zenbedex.config_url", "http://127.0.0.1:8731/config");
    public static final String CHANNEL_CODE = "official";
}
