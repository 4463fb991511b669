/*
 * Keeps small UTF-8 text files. The two-argument write and read work on any File, and the Context
 * overloads map a volume index to a file named device_id in the app's directory on that external
 * volume. When the volume is absent, the Context write does nothing and the Context read returns
 * null. Errors never reach the caller: a failed write is silent and a failed read gives null.
 */
package cn.zenbedex.android.payloadcore.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes small text files: the app's own, or the device id's copy on each storage volume.
 */
public final class FileUtils {
    private static final String STORAGE_NAME = "device_id";

    private FileUtils() {
    }

    public static void write(File file, String text) {
        // FileOutputStream truncates the file, so each write replaces its whole contents.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() and filled by a single read; a zero-length
            // file reads 0 bytes and so returns null.
            byte[] bytes = new byte[(int) file.length()];
            int length = in.read(bytes);
            return length <= 0 ? null : new String(bytes, 0, length, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The file in the app's external storage volume of that index.
     */
    private static File storage(Context context, int volume) {
        File[] dirs = context.getExternalFilesDirs(null);
        // getExternalFilesDirs gives null entries for volumes that are not mounted, and an index
        // past the array also gives null; a negative index throws.
        return volume < dirs.length && dirs[volume] != null ? new File(dirs[volume], STORAGE_NAME) : null;
    }

    public static void write(Context context, String text, int volume) {
        File file = storage(context, volume);
        if (file != null) {
            write(file, text);
        }
    }

    public static String read(Context context, int volume) {
        File file = storage(context, volume);
        return file == null ? null : read(file);
    }
}
