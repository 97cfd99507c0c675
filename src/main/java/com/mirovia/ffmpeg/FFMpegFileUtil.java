/*
 * Splits a path into its folder and its bare file name.
 */
package com.mirovia.ffmpeg;

import java.io.File;

/**
 * 视频处理用到的文件路径工具
 */
public class FFMpegFileUtil {

    public static final FFMpegFileUtil INSTANCE = new FFMpegFileUtil();

    /**
     * 不带扩展名的文件名
     */
    public String getFileNameWithoutExtent(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that start with a dot whole. "/a/clip.mp4" gives "clip".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * 文件所在的目录(以分隔符结尾)
     */
    public String getFilePath(String path) {
        int end = path.lastIndexOf(File.separator);
        // "/a/b/clip.mp4" gives "/a/b/", and a path with no separator gives an empty string.
        return end >= 0 ? path.substring(0, end + 1) : "";
    }
}
