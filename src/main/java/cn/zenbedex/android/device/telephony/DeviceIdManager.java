package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.common.util.PreferenceUtil;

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
}
