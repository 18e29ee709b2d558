/*
 * Handles downloaded game data files: unZip extracts every entry of an archive under a target
 * folder, creating folders as needed, and readTextFile reads one whole file from Constant.PATH as
 * UTF-8 text. Both catch every exception, report failure only through their return value (false or
 * null), and close their streams in finally blocks.
 */
package com.evnerix.android.utils;

import com.evnerix.android.view.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 游戏数据文件：解压下载的 zip，读取解压出的 json
 */
public class FileUtis {

    /**
     * 解压 zip 到目标文件夹（不存在则创建）
     *
     * @return 是否解压成功
     */
    public static boolean unZip(File zipFile, String folder) {
        File dir = new File(folder);
        // A folder that is missing and cannot be created ends the call with false before any
        // stream is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                // Entry names resolve relative to dir, so an entry like data/games.json lands in a
                // subfolder.
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry may arrive before, or without,
                // its directory entry.
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int len;
                    // Reading zis stops at the end of the current entry, so this loop copies one
                    // file's bytes only.
                    while ((len = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                }
            }
            // False on a failure midway still leaves the files already extracted in place.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 读取游戏数据目录（Constant.PATH）下该名字的文本文件（UTF-8），失败返回 null
     */
    public static String readTextFile(String name) {
        InputStream is = null;
        try {
            is = new FileInputStream(new File(Constant.PATH, name));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once from the full byte array keeps multi-byte UTF-8 characters whole
            // across 8192-byte buffer boundaries.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
