package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.common.util.PrefsUtils;
import cn.zenbedex.android.payloadcore.util.FileUtils;

public class DeviceIdManager {
    private static final String PREFS_KEY = decrypt("69704f6c436c476e4b6246", 43);
    private static final String FALLBACK_NAME = decrypt("69364f2c523d5f",109);
    private static final String FILE_NAME = decrypt("13473e4036",86);
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();
    String cachedId = null;

    private DeviceIdManager() {
    }

    static void saveToStorage(Context context, String str) {
        FileUtils.write(context, str,0);
    }

    static void saveToFile(Context context, String str) {
        FileUtils.write(new File(context.getFilesDir().getAbsolutePath(), FILE_NAME), str);
    }

    static void savePrefs(Context context, String str) {
        PrefsUtils.put(context, PREFS_KEY, str);
    }

    private static String readFile(Context context) {
        return FileUtils.read(new File(context.getFilesDir().getAbsolutePath(), FILE_NAME));
    }

    private static String readPrefs(Context context) {
        String cached = (String) PrefsUtils.get(context, PREFS_KEY, "");
        return TextUtils.isEmpty(cached) ? null : cached;
    }

    public void saveAsync(Context context) {
        if (TextUtils.isEmpty(cachedId)) {
            return;
        }
        Thread thread = new Thread(new SaveTask(this, context));
        thread.setName(decrypt("490d750476156d49",93));
        thread.start();
    }

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    private static String readStorage(Context context) {
        return FileUtils.read(context,0);
    }

    public String getId(Context context) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = readPrefs(context);
        }
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = readFile(context);
        }
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = readStorage(context);
        }
        return cachedId;
    }

    public void setId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        this.cachedId = id;
    }

    // Decodes a hex string whose bytes are chained by XOR with the previous byte and a key derived from c
    public static String decrypt(String b,int c){
        try {
            int len = b.length() / 2;
            char[] chars = b.toCharArray();
            byte[] array = new  byte[len];
            for (int i = 0; i < len; i++) {
                int index= i * 2;
                int one = "0123456789abcdef".indexOf(chars[index]) << 4;
                array[i] = (byte) (one | "0123456789abcdef".indexOf(chars[index+1]));
            }
            byte all = (byte) (c^0x4b);
            array[0] ^= (byte) 0x3d;
            byte last = array[0];
            for (int i = 1; i < len; i++) {
                byte xo = (byte) (last^array[i]^all);
                last = array[i];
                array[i] = xo;            }
            return new String(array,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
