// Stand-in for Huawei Ads Kit's initialisation: there is no ad server, so there is nothing to set up.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
