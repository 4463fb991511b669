package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.common.util.PreferenceUtil;
import cn.zenbedex.android.common.util.PrefsUtils;
import cn.zenbedex.android.payloadcore.util.FileUtils;
import java.util.UUID;

/**
 * Process-wide holder of a stored random UUID and the device id built from it; call init before
 * getDeviceId.
 */
public class DeviceIdManager {
    private static final String spName = decrypt("19543d1324183515", 74);
    private static final String timeKey = decrypt("19193d5e245535587c01610569", 7);
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();
    private String uuid = null;
    private String deviceId = null;

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    private DeviceIdManager() {
    }

    /**
     * The save time is written alongside the id so readUuid can enforce the seven-day expiry.
     */
    private static void saveUuid(Context context, String uuid) {
        PreferenceUtil.putString(context, spName, uuid);
        PreferenceUtil.putLong(context, timeKey, System.currentTimeMillis());
    }

    /**
     * A UUID already held in memory is kept for the process lifetime, even past expiry; only a new
     * process rereads storage.
     */
    public void init(Context context, String appId) {
        if (TextUtils.isEmpty(this.uuid)) {
            this.uuid = readUuid(context);
            if (TextUtils.isEmpty(this.uuid)) {
                this.uuid = UUID.randomUUID().toString();
                saveUuid(context, this.uuid);
            }
        }
        // Rebuilt on every call, so a later init with another appId changes the id but keeps the
        // UUID.
        this.deviceId = new StringBuilder(appId).append(decrypt("11", 64)).append(this.uuid).toString();
    }

    private static String readUuid(Context context) {
        String storedUuid = (String) PreferenceUtil.getValue(context, spName, (Object) "");
        if (TextUtils.isEmpty(storedUuid)) {
            return null;
        }
        // A missing time reads as 0, which makes any stored id look expired.
        long storeTime = ((Long) PreferenceUtil.getValue(context, timeKey, (Object) 0L)).longValue();
        // A stored id expires after seven days.
        if (System.currentTimeMillis() - storeTime > 604800000) {
            // Both keys are cleared so a stale time cannot pair with a later id.
            PreferenceUtil.putString(context, spName, "");
            PreferenceUtil.putLong(context, timeKey, 0L);
            return null;
        }
        return storedUuid;
    }

    /**
     * Null until init has run.
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    public static String decrypt(String data, int key) {
        try {
            // An odd trailing hex digit is ignored; an empty string makes bytes[0] throw, which
            // returns "".
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Only lowercase hex digits map; any other character gives -1 and corrupts the
                // byte instead of failing.
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0xe);
            bytes[0] ^= 0x6d;
            byte previous = bytes[0];
            int index = 1;
            while (index < length) {
                // The raw byte is kept, so each step chains on the previous encoded byte, not the
                // decoded one.
                byte current = bytes[index];
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                index++;
                previous = current;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Kept id, read back from prefs, file or storage.

    private static final String PREFS_KEY = decode("69704f6c436c476e4b6246", 43);
    private static final String FALLBACK_NAME = decode("69364f2c523d5f",109);
    private static final String FILE_NAME = decode("13473e4036",86);
    String cachedId = null;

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
        thread.setName(decode("490d750476156d49",93));
        thread.start();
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
    // The stored-id strings use their own key scheme, so they have their own decoder.
    public static String decode(String b,int c){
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
            array[0] ^= 0x3d;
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
