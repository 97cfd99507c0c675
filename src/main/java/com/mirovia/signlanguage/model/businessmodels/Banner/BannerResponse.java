/*
 * Wraps one BannerInfoBean in data, which stays null until setData runs.
 */
package com.mirovia.signlanguage.model.businessmodels.Banner;

public class BannerResponse {
    private BannerInfoBean data;

    public void setData(BannerInfoBean data) {
        this.data = data;
    }

    public BannerInfoBean getData() {
        return data;
    }
}
