/*
 * Static helpers that turn maps into JSON, filter metadata strings by a fixed prefix, and build a
 * channel id from metadata. getDataString relies on getChannelId, which never returns null, and
 * wraps its result as the channelName value.
 */
package com.welnefen.bbtvplayer.neilsen;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {

    private static final String METADATA_PREFIX = "www.nielsen.com";
    private static final int METADATA_MAX_LENGTH = 250;
    private static final String KEY_CHANNEL_NAME = "channelName";

    public static String createJsonStringFromMap(Map<String, Object> content) {
        return new JSONObject(content).toString();
    }

    public static JSONObject createJsonObjectFromMap(Map<String, Object> content) {
        return new JSONObject(content);
    }

    public static String createId3StringFromId3Metadata(String originalString) {
        // Null input, or input that lacks the prefix, yields null rather than an empty string.
        // Matching input longer than METADATA_MAX_LENGTH is shortened, and shorter input is
        // returned unchanged.
        if ((originalString == null) || (!originalString.startsWith(METADATA_PREFIX))) {
            return null;
        } else {
            if (originalString.length() > METADATA_MAX_LENGTH) {
                return originalString.substring(0, METADATA_MAX_LENGTH - 1);
            } else {
                return originalString;
            }
        }
    }

    public static String getChannelId(JSONObject metaData) {
        String result = "";
        if (metaData != null) {
            try {
                // When channelName is present and non-null, the id joins it to videoUrl with a
                // hyphen: "news" and "u1" give "news-u1". If videoUrl is then missing, getString
                // throws, and the catch leaves result empty.
                if ((!metaData.isNull(KEY_CHANNEL_NAME)) && metaData.has(KEY_CHANNEL_NAME)) {
                    result = metaData.getString(KEY_CHANNEL_NAME) + "-" + metaData.getString("videoUrl");
                } else if (metaData.has("videoUrl")) {
                    result = metaData.getString("videoUrl");
                }
            } catch (JSONException e) {
                Log.e("JsonUtils", "JSONException in getChannelId.");
            }
        }
        return result;
    }

    public static String getDataString(JSONObject metaData) {
        String channelName = getChannelId(metaData);
        return "{\""+KEY_CHANNEL_NAME+"\":\"" + channelName+ "\"}";
    }
}
