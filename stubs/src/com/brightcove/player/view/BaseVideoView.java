// Stand-in for the Brightcove player SDK's BaseVideoView: no renderer; it keeps its list of videos and plays a
// timeline for the first one. add() reads the duration from the HLS playlist's #EXTINF lines (fetched over HTTP; a
// playlist without #EXT-X-ENDLIST is live, duration -1), then emits didSetVideo, didSetSource, videoDurationChanged
// and readyToPlay; start() emits play and didPlay, then progress every 500 ms (playheadPosition, duration, video,
// source) and completed at the end; pause() and stopPlayback() emit pause/didPause and stop/didStop.
package com.brightcove.player.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseVideoView extends FrameLayout {
    static final int PROGRESS_INTERVAL = 500;

    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Video> videos = new ArrayList<>();
    private BrightcoveMediaController mediaController;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private int position;
    private int duration = -1;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            eventEmitter.emit("progress", properties());
            if (duration > 0 && position >= duration) {
                playing = false;
                eventEmitter.emit("completed", properties());
                if (onCompletionListener != null) onCompletionListener.onCompletion(null);
                return;
            }
            position = duration > 0 ? Math.min(position + PROGRESS_INTERVAL, duration) : position + PROGRESS_INTERVAL;
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public BrightcoveMediaController getMediaController() {
        return mediaController;
    }

    public void setMediaController(BrightcoveMediaController controller) {
        if (mediaController != null) removeView(mediaController.getControlBar());
        mediaController = controller;
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void add(Video video) {
        videos.add(video);
        if (videos.size() == 1) prepare(video);
    }

    public void clear() {
        handler.removeCallbacks(progress);
        videos.clear();
        generation++;
        prepared = false;
        playing = false;
        position = 0;
        duration = -1;
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        eventEmitter.emit("play", properties());
        eventEmitter.emit("didPlay", properties());
        handler.post(progress);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(progress);
        eventEmitter.emit("pause", properties());
        eventEmitter.emit("didPause", properties());
    }

    public void stopPlayback() {
        playing = false;
        handler.removeCallbacks(progress);
        position = 0;
        eventEmitter.emit("stop", properties());
        eventEmitter.emit("didStop", properties());
    }

    public void seekTo(int msec) {
        position = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
        Map<String, Object> properties = properties();
        properties.put("seekPosition", position);
        eventEmitter.emit("seekTo", properties);
        eventEmitter.emit("didSeekTo", properties);
    }

    /** A live timeline here always runs at its live edge. */
    public void seekToLive() {
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    private Map<String, Object> properties() {
        Map<String, Object> properties = new HashMap<>();
        if (!videos.isEmpty()) {
            properties.put("video", videos.get(0));
            properties.put("source", videos.get(0).getSource());
        }
        properties.put("playheadPosition", position);
        properties.put("duration", duration);
        return properties;
    }

    private void prepare(final Video video) {
        final int prepared = generation;
        final Source source = video.getSource();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int length = 0;
                String error = null;
                try {
                    length = playlistDuration(source.getUrl());
                } catch (Exception e) {
                    error = e.toString();
                }
                final int found = length;
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prepared == generation) onPrepared(found, failure);
                    }
                });
            }
        }).start();
    }

    private void onPrepared(int length, String error) {
        if (error != null) {
            Map<String, Object> properties = properties();
            properties.put("errorMessage", error);
            eventEmitter.emit("error", properties);
            return;
        }
        duration = length;
        position = 0;
        prepared = true;
        eventEmitter.emit("didSetVideo", properties());
        eventEmitter.emit("didSetSource", properties());
        eventEmitter.emit("videoDurationChanged", properties());
        eventEmitter.emit("readyToPlay", properties());
    }

    /** Milliseconds from the playlist's #EXTINF lines (the first variant's, for a master playlist); -1 when live. */
    static int playlistDuration(String url) throws Exception {
        String playlist = get(url);
        if (!playlist.contains("#EXTINF") && playlist.contains("#EXT-X-STREAM-INF")) {
            String[] lines = playlist.split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.length) {
                    return playlistDuration(new URL(new URL(url), lines[i + 1].trim()).toString());
                }
            }
        }
        // Only HLS playlists are read here, so a source such as a plain MP4 file ends in an error
        // event rather than readyToPlay, unlike the SDK, which plays such sources.
        if (!playlist.startsWith("#EXTM3U")) throw new IllegalStateException("not an HLS playlist: " + url);
        if (!playlist.contains("#EXT-X-ENDLIST")) return -1;
        double seconds = 0;
        for (String line : playlist.split("\n")) {
            if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
        }
        return (int) Math.round(seconds * 1000);
    }

    private static String get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.code() != 200) throw new IllegalStateException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        }
    }
}
