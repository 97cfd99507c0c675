/*
 * Holds one frame with its time key and provides static helpers. The helpers turn a decoded
 * YUV_420_888 Image into a Bitmap, and crop, scale, rotate or load bitmaps.
 */
package com.mirovia.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.ExifInterface;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频中某一时间的帧图片
 */
public class VideoBitMaps {

    /**
     * 帧的时间
     */
    public int mTimeKey;

    /**
     * 帧图片
     */
    public Bitmap mBitMap;

    /**
     * 是否为最后一帧
     */
    public boolean mFinally = false;

    public VideoBitMaps(int timeKey) {
        this.mTimeKey = timeKey;
    }

    public VideoBitMaps(int timeKey, Bitmap bitMap) {
        this.mTimeKey = timeKey;
        this.mBitMap = bitMap;
    }

    public void setmTimeKey(int mTimeKey) {
        this.mTimeKey = mTimeKey;
    }

    public void setmBitMap(Bitmap mBitMap) {
        this.mBitMap = mBitMap;
    }

    public void setmFinally(boolean mFinally) {
        this.mFinally = mFinally;
    }

    /**
     * 解码器输出的YUV_420_888图像转为图片
     */
    public static Bitmap transformImageToBitMap(Image image) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Rect crop = image.getCropRect();
        // NV21 needs a full Y plane plus a half-size interleaved chroma plane. For example,
        // 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        // Y平面
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21的色度为VU交错
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        // Starting one byte after the V data with step 2 fills the odd slots with U.
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        // The Image is closed here, so callers must not use it afterwards.
        image.close();

        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the crop rectangle is encoded, at JPEG quality 90, so the decoded bitmap has the
        // crop's size.
        yuvImage.compressToJpeg(crop, 90, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int outStride) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Reading by absolute index skips row padding and copies both planar chroma (pixel
                // stride 1) and interleaved chroma (pixel stride 2).
                out[offset] = buffer.get(row * rowStride + col * pixelStride);
                offset += outStride;
            }
        }
    }

    /**
     * 取图片中间与目标宽高比相同的区域，并按scale缩放
     */
    public static Bitmap centerCrop(Bitmap bitmap, int dstWidth, int dstHeight, float scale) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        // For example, 1920x1080 to a square: the height would be 1920, which is too tall, so the
        // crop becomes 1080x1080 starting at x 420.
        int cropHeight = width * dstHeight / dstWidth;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * dstWidth / dstHeight;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The scale applies after the crop, so 1080x1080 at 0.5 gives 540x540.
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight, matrix, true);
    }

    /**
     * 按角度旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // A 90 or 270 degree turn swaps width and height in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 图片的Exif方向值
     */
    public static int getImageorientation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // An unreadable file gives ORIENTATION_UNDEFINED, while a file without the tag gives
            // ORIENTATION_NORMAL.
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

    public static Bitmap getBitMap(String path) {
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
