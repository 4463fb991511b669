package cn.zenbedex.android.core.system;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through the hidden android.os.SystemProperties.
 */
public class SystemPropertyUtil {

    /**
     * Returns the property's value, "" when it is unset, or null when it cannot be read.
     */
    public static String getProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Throwable e) {
            return null;
        }
    }
}
