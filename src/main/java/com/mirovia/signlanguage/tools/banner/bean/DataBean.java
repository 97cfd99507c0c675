/*
 * Mutable holder whose public fields are set once in the constructor; the banner adapter shown
 * reads only imageUrl.
 */
package com.mirovia.signlanguage.tools.banner.bean;

/**
 * 轮播图的一项：图片（资源 id 或网络地址）、标题与类型
 */
public class DataBean {
    public Object imageUrl;
    public String title;
    public int viewType;

    public DataBean(Object imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
