// Stand-in for AppGallery Connect's services config: reads values such as "client/app_id" from the
// app's assets/agconnect-services.json; a missing file or path gives null.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {
    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
            return new AGConnectServicesConfig(new JSONObject(text.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            return new AGConnectServicesConfig(new JSONObject());
        }
    }

    public String getString(String path) {
        JSONObject node = config;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1 && node != null; i++) node = node.optJSONObject(keys[i]);
        String key = keys[keys.length - 1];
        return node != null && node.has(key) ? node.optString(key) : null;
    }
}
