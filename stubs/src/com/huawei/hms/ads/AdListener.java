// Stand-in for Huawei Ads Kit's ad listener: callbacks that do nothing unless overridden.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
