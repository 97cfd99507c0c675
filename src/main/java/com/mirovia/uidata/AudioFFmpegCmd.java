/*
 * Holds an FFmpeg filter graph string and the input file paths it refers to.
 */
package com.mirovia.uidata;

import java.util.ArrayList;
import java.util.List;

public class AudioFFmpegCmd {
    public String filterCmdMsg = "";
    public List<String> audioPaths = new ArrayList<String>();
    public AudioFFmpegCmd() {}
}
