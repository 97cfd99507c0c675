/*
 * Holds an overlay image placed on the video timeline: its source size, display size, position,
 * rotation and active time span, tagged with a uuid drawn from the shared UIIndex counter. The
 * constructors and the modify methods read the pixel size from a Bitmap or from a file under
 * ProjectDataManagement.INSTANCE.mProjectFilepath, then derive mRatio and the display size from
 * it. The static transform methods turn one object, or a list of them, into chained ffmpeg
 * filtergraph segments. Each segment overlays the image on the previous video label and emits the
 * next one.
 */
package com.mirovia.uidata;

import android.graphics.Bitmap;

import com.mirovia.media.VideoBitMaps;

import java.io.File;
import java.util.List;

public class UIImageData {
    /**
     * Every constructor takes this from UIIndex.generateIndex, so it differs from every index the
     * UIIndex list holds at that moment.
     */
    public int uuid = 0;
    public int mImageWidth;//原始宽
    public int mImageHeight;//原始高
    public int endTime;//结束
    public int startTime;//开始
    public String mImagePath;//路径
    public int mShowWidth;//显示宽
    public int mShowHeight;//显示高
    /**
     * Height divided by width; each size update recomputes it before deriving mShowHeight or
     * mShowWidth from it.
     */
    public float mRatio;//图片比例
    public float mPosX;//位置x
    public float mPosY;//位置y
    public float rotation;//角度

    public UIImageData() {
        this.uuid = UIIndex.getInstance().generateIndex();
        this.mImageWidth = 0;
        this.mImageHeight = 0;
        this.endTime = 0;
        this.startTime = 0;
        this.mImagePath = "";
        this.mShowWidth = 400;
        // Width and height are both 0 here, so the ratio is 0f/0f, which is NaN in Java, and
        // casting NaN to int makes mShowHeight 0.
        this.mRatio = (float) this.mImageHeight / (float) this.mImageWidth;
        this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
        this.rotation = 0;
    }

    public UIImageData(int startTime, int endTime, Bitmap bitmap) {
        this.uuid = UIIndex.getInstance().generateIndex();
        this.startTime = startTime;
        this.endTime = endTime;
        this.mImagePath = "";
        // The size comes straight from the bitmap with no orientation check; the bitmap is only
        // read, and recycling it is left to the caller.
        this.mImageWidth = bitmap.getWidth();
        this.mImageHeight = bitmap.getHeight();
        this.mShowWidth = 400;
        this.mRatio = (float) this.mImageHeight / (float) this.mImageWidth;
        // The display width is fixed at 400 and the height follows the ratio: a 1920x1080 bitmap
        // gives 1080/1920 = 0.5625 and a height of 225.
        this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
        this.mPosX = mPosY = 0;
        this.rotation = 0;
    }

    public UIImageData(int startTime, int endTime, String path) {
        this.uuid = UIIndex.getInstance().generateIndex();
        this.startTime = startTime;
        this.endTime = endTime;
        this.mImagePath = path;
        // The path is relative to the project folder; both the orientation and the bitmap are read
        // from the joined full path.
        int orientation = VideoBitMaps.getImageorientation(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + this.mImagePath);
        Bitmap bitmap = VideoBitMaps.getBitMap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + mImagePath);
        if (bitmap != null) {
            // For orientation values 6 or 8 the decoded width and height are stored swapped, so a
            // 4000x3000 decode is kept as 3000 wide and 4000 high.
            if (orientation == 6 || orientation == 8) {
                this.mImageWidth = bitmap.getHeight();
                this.mImageHeight = bitmap.getWidth();
            } else {
                this.mImageWidth = bitmap.getWidth();
                this.mImageHeight = bitmap.getHeight();
            }
            // The bitmap is only needed for its dimensions, so it is recycled at once.
            bitmap.recycle();
        } else {
            // If decoding fails the size falls back to 100x100, which gives a ratio of 1 and a
            // 400x400 display size.
            this.mImageWidth = 100;
            this.mImageHeight = 100;
        }
        this.mShowWidth = 400;
        this.mRatio = (float) this.mImageHeight / (float) this.mImageWidth;
        this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
        this.mPosX = mPosY = 0;
        this.rotation = (float) 0;
    }

    /**
     * Works the same way as the path constructor, except that the starting position comes from the
     * caller instead of 0,0.
     */
    public UIImageData(int startTime, int endTime, String path, float x, float y) {
        this.uuid = UIIndex.getInstance().generateIndex();
        this.startTime = startTime;
        this.endTime = endTime;
        this.mImagePath = path;
        int orientation = VideoBitMaps.getImageorientation(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + this.mImagePath);
        Bitmap bitmap = VideoBitMaps.getBitMap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + mImagePath);
        if (bitmap != null) {
            if (orientation == 6 || orientation == 8) {
                this.mImageWidth = bitmap.getHeight();
                this.mImageHeight = bitmap.getWidth();
            } else {
                this.mImageWidth = bitmap.getWidth();
                this.mImageHeight = bitmap.getHeight();
            }
            bitmap.recycle();
            bitmap = null;
        } else {
            this.mImageWidth = 100;
            this.mImageHeight = 100;
        }
        this.mShowWidth = 400;
        this.mRatio = (float) this.mImageHeight / (float) this.mImageWidth;
        this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
        this.mPosX = x;
        this.mPosY = y;
        this.rotation = 0;
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Swaps in a new image file and re-reads its size with the same orientation swap and 100x100
     * fallback as the constructors. Unlike them, it keeps the current display box and only
     * reshapes that box to the new ratio through changeShowWidthAndHeight.
     */
    public void modifyImagePath(String path) {
        this.mImagePath = path;
        int orientation = VideoBitMaps.getImageorientation(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + this.mImagePath);
        Bitmap bitmap = VideoBitMaps.getBitMap(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + mImagePath);
        if (bitmap != null) {
            if (orientation == 6 || orientation == 8) {
                this.mImageWidth = bitmap.getHeight();
                this.mImageHeight = bitmap.getWidth();
            } else {
                this.mImageWidth = bitmap.getWidth();
                this.mImageHeight = bitmap.getHeight();
            }
            bitmap.recycle();
        } else {
            this.mImageWidth = 100;
            this.mImageHeight = 100;
        }
        this.mRatio = (float) this.mImageHeight / (float) this.mImageWidth;
        changeShowWidthAndHeight();
        System.out.println("modifyImagePath::" + this.mRatio + "::" + this.mShowWidth + "::" + this.mShowHeight);
    }

    /**
     * Refits the display box to mRatio while keeping one side. For a tall image (ratio above 1)
     * the larger side is kept: 300x600 with ratio 2 keeps height 600 and sets width 300, while
     * 400x300 keeps width 400 and sets height 800. For a wide image the width is always kept. For
     * a square image both sides become the smaller one.
     */
    private void changeShowWidthAndHeight() {
        if (this.mRatio > 1) {
            if (this.mShowHeight > this.mShowWidth) {
                this.mShowWidth = (int) (this.mShowHeight / this.mRatio);
            } else {
                this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
            }
        } else if (this.mRatio < 1) {
            if (this.mShowHeight > this.mShowWidth) {
                this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
            } else {
                this.mShowHeight = (int) (this.mShowWidth * this.mRatio);
            }
        } else {
            if (this.mShowHeight > this.mShowWidth) {
                this.mShowHeight = this.mShowWidth;
            } else {
                this.mShowWidth = this.mShowHeight;
            }
        }
    }

    /**
     * Takes the bitmap's raw size with no orientation swap and clears the path; the bitmap is not
     * recycled here, so the caller still owns it.
     */
    public void modifyImageBitmap(Bitmap bitmap) {
        this.mImagePath = "";
        this.mImageWidth = bitmap.getWidth();
        this.mImageHeight = bitmap.getHeight();
        this.mRatio = (float) this.mImageHeight / (float) this.mImageWidth;
        changeShowWidthAndHeight();
    }


    /**
     * 生成一段ffmpeg滤镜：缩放、旋转图片，并在[mv indexFront]上叠加，输出为[mv index]
     */
    public static String transformUIImageDataToFFmpegCMD(UIImageData imageData, String indexFront, String index) {
        // One filtergraph segment: movie loads the file, scale sets the display size, and rotate
        // turns it by the angle, with output size from rotw/roth so the corners are not cut and
        // c=none for no background fill. Overlay then places it on [mv indexFront] only while t is
        // between start and end, writing [mv index]. The index labels are concatenated in before
        // String.format, so only the remaining %s slots take arguments.
        String TemplateOper = "movie=%s,scale=%s:%s,rotate=a=%s:ow=rotw(%s):oh=roth(%s):c=none[im" + index + "];" +
                              "[mv" + indexFront + "][im" + index + "]overlay=x=%s:y=%s:enable='between(t,%s,%s)'[mv" + index + "];";

        // Brings degrees into the range 0 to 360 for any angle from -360 upward, then converts to
        // radians: -90 becomes 270, about 4.712 rad.
        float radian = (float) (((imageData.rotation + 360) % 360 * Math.PI) / 180);

        // Times are divided by 1000, turning milliseconds into the seconds that ffmpeg's t uses;
        // mPosX and mPosY place the overlay's top-left corner in pixels.
        return String.format(TemplateOper,
                imageData.mImagePath,
                String.valueOf(imageData.mShowWidth),
                String.valueOf(imageData.mShowHeight),
                radian,
                radian,
                radian,
                imageData.mPosX,
                imageData.mPosY,
                imageData.startTime / 1000f,
                imageData.endTime / 1000f);
    }


    /**
     * Concatenates one segment per image into a chain where each segment reads the label the
     * previous one wrote. With startIndex 0 the first reads [mv] and writes [mv1], and the second
     * reads [mv1] and writes [mv2]; with startIndex 2 the first reads [mv2] and writes [mv3]. An
     * empty list gives an empty string.
     */
    public static String transformUIImageDataToFFmpegCMDs(List<UIImageData> uiImageDatas, int startIndex) {
        String result = "";
        int Index;
        for (int i = 0; i < uiImageDatas.size(); i++) {
            Index = startIndex + i;
            if (Index == 0)
                result += transformUIImageDataToFFmpegCMD(uiImageDatas.get(i), "", "1");
            else
                result += transformUIImageDataToFFmpegCMD(uiImageDatas.get(i), String.valueOf(Index), String.valueOf(Index + 1));
        }
        return result;
    }
}
