/*
 * Parcelable value for one album image: its file path, a time value and a display name. Parcel
 * reads are positional, so writeToParcel and the Parcel constructor must keep the same order:
 * path, time, name. CREATOR lets the platform rebuild instances, for example when a list of images
 * is passed in an Intent or Bundle.
 */
package com.mirovia.signlanguage.tools.imageSelector.dataBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一张图片
 */
public class Image implements Parcelable {
    private String path;
    private long time;
    private String name;

    public Image(String path, long time, String name) {
        this.path = path;
        this.time = time;
        this.name = name;
    }

    protected Image(Parcel in) {
        path = in.readString();
        time = in.readLong();
        name = in.readString();
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
