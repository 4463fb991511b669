/*
 * Keeps the download directory path in one static field shared across the process.
 */
package com.melvilia.task.pro.util;

/**
 * Description: (下载目录，首次下载时由DownloadManager设置)
 */
public class DownloadPaths {

    public static String downloadDir;
}
