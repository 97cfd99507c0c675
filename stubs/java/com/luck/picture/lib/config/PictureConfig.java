/*
 * Stand-in for PictureSelector 2.x's PictureConfig (not served on Maven Central): the request code
 * the app gives forResult.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
}
