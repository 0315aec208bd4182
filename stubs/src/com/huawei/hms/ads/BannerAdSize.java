// Stand-in for Huawei Ads Kit's banner sizes: the smart banner fills the width.
package com.huawei.hms.ads;

import android.view.ViewGroup;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_SMART =
            new BannerAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private final int width;
    private final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
