/*
 * Builds argument lists fluently, because append returns the same list.
 */
package com.mirovia.ffmpeg;

import java.util.ArrayList;

/**
 * ffmpeg命令行参数列表
 */
public class CmdList extends ArrayList<String> {

    public CmdList append(String s) {
        this.add(s);
        return this;
    }
}
