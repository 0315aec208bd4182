// Stand-in for the Nielsen App SDK's AppSdk: no measurement server; it validates its JSON config (appid and
// sfcode), keeps every call it is sent in getSent() ("play {...}", "loadMetadata {...}", "setPlayheadPosition 12",
// "stop", "end", ...) unless the user opted out or the API is disabled, and gives a meter version and an opt-out
// URL from its config. The opt-out choice is kept for the device (in the app's preferences), as the SDK keeps it.
package com.nielsen.app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.ch7.bbtvlibrary.utils.ServerSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSdk {
    private static final String METER_VERSION = "aa.6.0.0.0";
    private static final String OPT_OUT_PAGE = "https://optout.nielsen.example/optout.html";
    private static final String OPTED_OUT = "optedOut";

    private final Context context;
    private final JSONObject config;
    private final String nielsenId = UUID.randomUUID().toString();
    private final List<String> sent = new ArrayList<>();
    private boolean disabled;

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        this(context, config == null ? null : config.toString(), notifier);
    }

    public AppSdk(Context context, String config, IAppNotifier notifier) {
        this.context = context;
        this.config = parse(config);
    }

    public static String getMeterVersion() {
        return METER_VERSION;
    }

    public boolean isValid() {
        return config != null && !config.optString("appid").isEmpty() && !config.optString("sfcode").isEmpty();
    }

    public String getNielsenId() {
        return nielsenId;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String userOptOutURLString() {
        if (!isValid()) return null;
        return ServerSetting.url(OPT_OUT_PAGE + "?appid=" + config.optString("appid") + "&sfcode=" + config.optString("sfcode"));
    }

    /** "nielsenappsdk://1" opts the user out, "nielsenappsdk://0" back in. */
    public boolean userOptOut(String optOut) {
        if (!"nielsenappsdk://1".equals(optOut) && !"nielsenappsdk://0".equals(optOut)) return false;
        device().edit().putBoolean(OPTED_OUT, optOut.endsWith("1")).commit();
        return true;
    }

    private SharedPreferences device() {
        return context.getSharedPreferences("com.nielsen.app.sdk", Context.MODE_PRIVATE);
    }

    public void appDisableApi(boolean disable) {
        disabled = disable;
    }

    public void play(String channelInfo) {
        keep("play", channelInfo);
    }

    public void loadMetadata(String metadata) {
        keep("loadMetadata", metadata);
    }

    public void setPlayheadPosition(long position) {
        keep("setPlayheadPosition " + position, null);
    }

    public void stop() {
        keep("stop", null);
    }

    public void end() {
        keep("end", null);
    }

    public void sendID3(String id3) {
        keep("sendID3 " + id3, null);
    }

    public synchronized List<String> getSent() {
        return new ArrayList<>(sent);
    }

    private synchronized void keep(String call, String json) {
        if (!isValid() || disabled || device().getBoolean(OPTED_OUT, false)) return;
        if (json != null) {
            if (parse(json) == null) return;
            call = call + " " + json;
        }
        sent.add(call);
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
