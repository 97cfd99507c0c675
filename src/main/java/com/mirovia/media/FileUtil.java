/*
 * Strips the last extension from a file name: "/v/a.b.mp4" gives "a.b".
 */
package com.mirovia.media;

import java.io.File;

public class FileUtil {

    /**
     * 不带扩展名的文件名
     */
    public static String getFileNameNoEx(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
