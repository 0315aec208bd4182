// Stand-in for the Brightcove player SDK's Catalog: fetches a video by id from the playback API
// (GET .../playback/v1/accounts/{account}/videos/{id}, through ServerSetting) and answers on the main thread.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.ch7.bbtvlibrary.utils.ServerSetting;

import java.net.URI;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

public class Catalog extends AbstractComponent {
    private static final String PLAYBACK_API = "https://edge.api.brightcove.com/playback/v1/accounts/";

    private final String account;
    private final String policy;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int generation;

    public Catalog(EventEmitter emitter, String account, String policy) {
        super(emitter, Catalog.class);
        this.account = account;
        this.policy = policy;
    }

    public static class Builder {
        private final EventEmitter emitter;
        private final String account;
        private String policy = "";

        public Builder(EventEmitter emitter, String account) {
            this.emitter = emitter;
            this.account = account;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(emitter, account, policy);
        }
    }

    public void findVideoByID(String videoId, final VideoListener listener) {
        final int lookup = generation;
        final String url = ServerSetting.url(PLAYBACK_API + account + "/videos/" + videoId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Video video = null;
                String error = null;
                try {
                    video = toVideo(new JSONObject(get(url)));
                } catch (Exception e) {
                    error = e.toString();
                }
                final Video found = video;
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (lookup != generation) return;
                        if (found != null) listener.onVideo(found);
                        else listener.onError(failure);
                    }
                });
            }
        }).start();
    }

    /** Also drops the answers of lookups still under way. */
    @Override
    public void removeListeners() {
        generation++;
        super.removeListeners();
    }

    private String get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("BCOV-Policy", policy).build()).execute()) {
            if (response.code() != 200) throw new IllegalStateException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        }
    }

    private static Video toVideo(JSONObject json) throws Exception {
        JSONArray sources = json.getJSONArray("sources");
        String hls = null;
        for (int i = 0; i < sources.length() && hls == null; i++) {
            JSONObject source = sources.getJSONObject(i);
            String src = source.optString("src");
            if ("application/x-mpegURL".equalsIgnoreCase(source.optString("type")) || src.contains(".m3u8")) hls = src;
        }
        if (hls == null) throw new IllegalStateException("video " + json.optString("id") + " has no HLS source");
        // Unlike the SDK's Catalog, which keeps the video's sources of every delivery type, this
        // stub keeps only the first HLS source found and fails the lookup when there is none.
        Video video = Video.createVideo(hls, DeliveryType.HLS);
        Map<String, Object> properties = video.getProperties();
        properties.put(Video.Fields.ID, json.optString("id"));
        properties.put(Video.Fields.NAME, json.optString("name"));
        properties.put(Video.Fields.DURATION, json.optInt("duration"));
        if (json.has("poster")) properties.put(Video.Fields.STILL_IMAGE_URI, new URI(json.getString("poster")));
        Map<String, String> customFields = new LinkedHashMap<>();
        JSONObject fields = json.optJSONObject("custom_fields");
        if (fields != null) {
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                customFields.put(key, fields.getString(key));
            }
        }
        properties.put(Video.Fields.CUSTOM_FIELDS, customFields);
        return video;
    }
}
