/*
 * Holds one lyric word for display and whether playback has reached it (bComplete).
 */
package com.mirovia.subtitle;

public class LyricData {
    public Boolean bComplete = false;
    public String word = "";

    public LyricData() {
        bComplete = false;
        word = "";
    }

    public LyricData(String word) {
        bComplete = false;
        this.word = word;
    }
}
