// Stand-in for HMS Analytics' entry point: one analytics instance per application.
package com.huawei.hms.analytics;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class HiAnalytics {
    private static final Map<Context, HiAnalyticsInstance> INSTANCES = new WeakHashMap<>();

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HiAnalyticsInstance instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new HiAnalyticsInstance();
            INSTANCES.put(app, instance);
        }
        return instance;
    }
}
