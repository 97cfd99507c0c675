/*
 * Stand-in for PictureSelector 2.x's LocalMedia (not served on Maven Central): one chosen file, by
 * its path and, when cropping was asked for, its cut path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
