/*
 * Names a downloaded file after its URL, so the same URL always maps to the same name.
 */
package com.melvilia.task.pro.util;

import java.security.MessageDigest;

/**
 * Description: (由下载地址生成文件名：地址的md5)
 */
public class UrlFileNames {

    public static String fromUrl(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                // %02x prints each byte as two lowercase hex digits, negative bytes included, so
                // the 16-byte digest gives 32 characters.
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(url.hashCode());
        }
    }
}
