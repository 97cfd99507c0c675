/*
 * Holds the list of banner image addresses, read through getUrls.
 */
package com.mirovia.signlanguage.model.businessmodels.Banner;

import java.util.List;

/**
 * 轮播图地址
 */
public class BannerInfoBean {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
