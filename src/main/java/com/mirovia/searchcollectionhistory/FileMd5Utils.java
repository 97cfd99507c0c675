/*
 * Computes the MD5 of a file's contents, read in 8 KiB chunks, as a lowercase hex string.
 */
package com.mirovia.searchcollectionhistory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5Utils {
    /**
     * 文件的MD5(32位小写十六进制)，文件不存在或读取失败时返回 ""
     */
    public static String getFileMD5String(File file) {
        // A null file or a directory also yields "".
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream is = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x prints each byte as two unsigned hex digits, e.g. byte -1 as "ff" and 10 as
                // "0a", so the 16-byte digest becomes 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
