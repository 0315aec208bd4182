// Stand-in for HMS Push's instance id: no push server; the token is derived from the app id, the scope
// and the app's package. As on a device, it needs an app id and must not be asked for on the main thread.
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("getToken blocks: call it off the main thread");
        }
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("No app id");
        String seed = appId + "/" + scope + "/" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
