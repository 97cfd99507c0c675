/*
 * Stand-in for GSYVideoPlayer's VideoOptionModel (not served on Maven Central): one ijkplayer option,
 * its category, name and value, as the app builds them for GSYVideoManager.
 */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
