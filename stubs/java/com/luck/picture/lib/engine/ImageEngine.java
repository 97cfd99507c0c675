/*
 * Stand-in for PictureSelector 2.x's ImageEngine (not served on Maven Central): the image loader an
 * app hands to the picker. The stand-in's picker is Android's own, which draws its own thumbnails.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
