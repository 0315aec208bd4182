/*
 * Connects player events to an AppSdk measurement session. Listeners registered in the constructor
 * update shared fields (content type, ad state, positions, durations) and call the AppSdk
 * load-metadata, play, stop and end methods, guarded by the flags AppSdkPlay, loadMDDoneForContent
 * and loadMDDoneForAd so that play and metadata loads are not repeated. Two static timers watch
 * playback: one sends elapsed ad seconds as the playhead once a second, and the other checks every
 * 2.5 s whether the position has stalled. For live streams (duration -1), a one-shot timer
 * re-armed near each minute boundary ends and restarts the session when the 15-minute quarter of
 * the hour changes, using assetid and title taken from the quarter table built by assetId.
 */
package com.jaldelin.brightcove.nielsenplugin;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Component;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Source;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The event names the component listens for are declared here, but a listener is only attached to
 * those registered in initializeListeners; events are handled on the emitter's callers while the
 * timers run on their own threads, sharing the same fields.
 */
@Emits(events = {})

@ListensFor(events = {
        "completed",
        "cuePoint",
        "didChangeList",
        "didSelectSource",
        "didPause",
        "didPlay",
        "didSeekTo",
        "didSetSource",
        "didSetVideo",
        "didStop",
        "progress",
        "willChangeVideo",
        "setVideo",
        "setSource",
        "play",
        "pause",
        "seekTo",
        "stop",
        "setCuePoint",
        "adProgress",
        "adStarted",
        "adCompleted",
        "adPaused",
        "adResumed",
        "videoDurationChanged",
        "bufferingStarted",
        "bufferingCompleted",
        "OPT_IN",
        "APP_DISABLE",
        "SETTINGS_REQUEST",
        "STATIC_CONTENT",
        "NETWORK_AVAILABLE_CHANGE"
})

public class Plugin extends AbstractComponent implements Component, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, IAppNotifier, ExoPlayerVideoDisplayComponent.Id3MetadataListener {

    public static final String TAG = "Plugin";
    // Only written to the log at construction.
    private static String mPluginVersion = "1.0.3";
    // Static application context, stored before appInitializeAppSdk runs because the AppSdk
    // constructor takes it.
    private static Context mContext;
    // Static, so shared by every Plugin instance; null means the timer is not running, and both
    // monitor methods return early while it is non-null.
    private static Timer monitorHeadTimer, monitorAdHeadTimer;

    // Static and created only when null, so later Plugin instances reuse the first AppSdk and its
    // configuration.
    public static AppSdk mAppSdk;
    public PluginEventListener pluginEventListener;
    public IMetaDataConsumer mImetaDataConsumer;

    // Last configuration as a string; the OPT_IN and SETTINGS_REQUEST listeners pass it back to
    // appInitializeAppSdk.
    private static Object mAppSdkConfig = "";
    private ViewGroup viewGroup;
    private VideoView videoView;
    private Event originalEvent;
    // One-shot timer for live quarter checks; setHourMonitoringTimer replaces it and
    // sendHourlyMetaData re-arms it after each run.
    private Timer hourlyMonitoringTimer;
    // assetid and title for the current quarter from getLiveMetaData; appLoadMetaData copies them
    // into metadata that lacks these keys.
    Map<String, String> liveMetaData;
    // Last event given to appStartMeteringVideo, kept so sendHourlyMetaData can request play data
    // and metadata again at a quarter change.
    private Event liveHourlyEvent;

    // Opt-out URL, read at initialisation and fetched again from onAppSdkEvent while it is still
    // empty.
    private String mOptOutUrl = "";
    // Values read from the AppSdk after a successful initialisation; sdkVersion is compared in
    // getMetaData to decide whether ad metadata gets an assetid.
    private String nuid = "unknown";
    private String idfa = "unknown";
    private String sdkVersion = "AppSdk0.0";
    // True once play has been sent for the session; cleared by appEndMeteringVideo and by a
    // completed postroll, while appStopMeteringVideo leaves it set.
    private boolean AppSdkPlay = false;

    // Source URL saved by appLoadMetaData; OnDidSetSourceListener and
    // OnVideoDurationChangedListener compare it with the incoming URL.
    private String mLastVideoUrl = "";
    // Duration before the latest duration change, used to spot duplicate duration events.
    private int mLastDuration = 0;
    private String adUrl = "";
    private String adAssetId = "";
    // One of "content", "preroll", "midroll", "postroll" or "ad"; constructJSON writes it as the
    // "type" value.
    private String contentType = "";
    private String adPositionType = "";
    // Ad playhead in seconds, updated by OnAdProgressListener only while an ad is in progress.
    private long adPosition = 0;
    private boolean playDone = false;
    // Set once content metadata has been loaded; cleared by stop, end, ad start and ad completion
    // so that the next progress or duration event loads it again.
    private boolean loadMDDoneForContent = false;
    // Set once ad metadata has been loaded for the current ad, so start and resume do not load it
    // twice.
    private boolean loadMDDoneForAd = false;
    // Content duration in milliseconds: -1 for a live stream, 0 after a source change until a
    // duration is known, positive otherwise.
    private int videoDuration = -1;
    // Content playhead in milliseconds, taken from progress events and clamped at 0.
    private long videoPosition = 0;
    private enum adState {AD_PROGRESS, AD_BUFFERING, AD_PAUSED, AD_STOP};
    // AD_PROGRESS is the only state in which the ad counter advances, and getAdContentType returns
    // the cached type while AD_PAUSED.
    private adState mAdState = adState.AD_STOP;
    // True while a progress monitor is active; stopMonitorThread only stops the timer once this
    // has been cleared.
    private boolean mStartMonitoringThr = false;
    // Set on stop and on a stalled position, cleared on didPlay; while set,
    // OnWillChangeVideoListener keeps position and ad state.
    private boolean appWentToBg = false;
    // Mirrors the last isContentPlaying argument given to appMonitorProgressHead; the network
    // listener reads it to decide whether to start or stop the monitor.
    private boolean mAppMonitorRunning = false;

    // Last content metadata JSON, reloaded when an ad resumes and content metadata is not loaded.
    private String cachedContentMetaData = "";
    // Type chosen by the last getAdContentType run, reused while an ad is paused.
    private String cachedContentType = "";
    // Last content play JSON, sent again as play when an ad resumes before play is sent.
    private String cachedPlayMetaData = "";
    private String mNetworkAvailableChange = "";
    // Last value sent as the content playhead, in seconds for on-demand video and epoch seconds
    // for live; -1 so the first value differs.
    private long mCurrentContentPlayhead = -1;

    // Sent once through sendID3 and cleared when a source is set, if it is not empty.
    private String savedId3Tag = "";

    // Length in seconds reported for live streams and for durations outside the accepted range in
    // getMetaData.
    private final int LIVESTREAM_LENGTH = 900;
    // Latest ad tick count, used when an ad completes to decide on one extra playhead report.
    private int mCurrentAdPosition = 0;

    // Quarter of the hour (0 to 3) last used for live metering; -1 until startHourlyMonitoring
    // first reads it.
    int currentSectionHour = -1;
    // Whether live quarter restarts are active; sendHourlyMetaData stops re-arming its timer once
    // this is false.
    boolean isHourlyAveragingEnable = false;

    @Override
    public void onId3Metadata(List<Id3Frame> l_Id3Frame) {
    }

    // Builds the plugin around a player view and AppSdk configuration; the callback supplies play
    // data and metadata for every later session.
    public Plugin(EventEmitter eventEmitter, Context context, ViewGroup viewGroup, JSONObject options, IMetaDataConsumer callback) {
        super(eventEmitter, Plugin.class);

        // A null argument stops construction before any listener is registered, so the plugin then
        // reacts to no event.
        if (eventEmitter == null || context == null || viewGroup == null || options == null || options.equals("")) {
            Timber.e("Plugin parameter is NULL");
            sendPluginEvent(PluginEventListener.PluginEvent.PLUGIN_INITIALISATION_FAILED);
            return;
        }

        this.viewGroup = viewGroup;
        this.videoView = new VideoView(context);
        this.mImetaDataConsumer = callback;

        Timber.d("Initializing " + TAG + " version " + mPluginVersion);

        // Listeners are attached before the AppSdk exists, so handlers check mAppSdk before using
        // it.
        initializeListeners();

        // Must be set before appInitializeAppSdk, which hands mContext to the AppSdk constructor.
        mContext = context.getApplicationContext();

        // The configuration is stored as text so OPT_IN and SETTINGS_REQUEST can pass it to
        // appInitializeAppSdk again.
        mAppSdkConfig = options.toString();
        // The following step casts viewGroup to BrightcoveExoPlayerVideoView and its display to
        // ExoPlayerVideoDisplayComponent, so any other view type throws ClassCastException there.
        appInitializeAppSdk(options);
        ((ExoPlayerVideoDisplayComponent) ((BrightcoveExoPlayerVideoView) this.viewGroup).getVideoDisplay()).setMetadataListener(this);

    }

    // Attaches a new listener instance for each named event; the inner listener classes read and
    // write the Plugin fields directly, and several of them only log.
    private void initializeListeners() {
        Timber.v("Initializing Listeners");
        addListener("completed", new OnCompletedListener());
        addListener("cuePoint", new OnCuePointListener());
        addListener("didPause", new OnDidPauseListener());
        addListener("didPlay", new OnDidPlayListener());
        addListener("didSeekTo", new OnDidSeekToListener());
        addListener("didSetSource", new OnDidSetSourceListener());
        addListener("didSetVideo", new OnDidSetVideoListener());
        addListener("didStop", new OnDidStopListener());
        addListener("progress", new OnProgressListener());
        addListener("willChangeVideo", new OnWillChangeVideoListener());
        addListener("setVideo", new OnSetVideoListener());
        addListener("setSource", new OnSetSourceListener());
        addListener("play", new OnPlayListener());
        addListener("pause", new OnPauseListener());
        addListener("seekTo", new OnSeekToListener());
        addListener("stop", new OnStopListener());
        addListener("setCuePoint", new OnSetCuePointListener());
        addListener("adProgress", new OnAdProgressListener());
        addListener("adStarted", new OnAdStartListener());
        addListener("adCompleted", new OnAdCompleteListener());
        addListener("adPaused", new OnAdPausedListener());
        addListener("adResumed", new OnAdResumedListener());
        addListener("videoDurationChanged", new OnVideoDurationChangedListener());
        addListener("bufferingStarted", new OnBufferingStartedListener());
        addListener("bufferingCompleted", new OnBufferingCompletedListener());
        addListener("OPT_IN", new OnOptInOutListener());
        addListener("APP_DISABLE", new OnAppDisableListener());
        addListener("SETTINGS_REQUEST", new OnSettingsRequestListener());
        addListener("STATIC_CONTENT", new OnStaticContentListener());
        addListener("NETWORK_AVAILABLE_CHANGE", new OnNetworkAvailableChangeListener());
    }

    // Replaces any running ad counter so the new ad counts from one, and sets AD_PROGRESS before
    // starting the timer because its first run, with no delay, returns early in any other state.
    public void trackingAdStart(){
        if (null != monitorAdHeadTimer) {
            monitorAdHeadTimer.cancel();
            monitorAdHeadTimer.purge();
            monitorAdHeadTimer = null;
        }
        mAdState = adState.AD_PROGRESS;
        Timber.v("OnAdStartListener mAdState = " + mAdState);
        appMonitorAdPlayHead(true);
    }

    // Expects the ad timer started by trackingAdStart; without one, the cancel call throws
    // NullPointerException.
    public void trackingAdComplete(){
        appMonitorAdPlayHead(false);
        monitorAdHeadTimer.cancel();
        monitorAdHeadTimer.purge();
        monitorAdHeadTimer = null;

        // Content metadata is marked for reload only when the ad was still in progress, so the
        // next content progress event sends it again.
        if (mAdState == adState.AD_PROGRESS) {
            loadMDDoneForContent = false;   // if ad is playing, invalidate the loadMDDoneforContent.
        }

        loadMDDoneForAd = false;

        mAdState = adState.AD_STOP;
        Timber.v("OnAdCompleteListener: loadMDDoneForContent is set to " + loadMDDoneForContent);

        /*
         * If the ad played was a post roll meaning the entire video is completed,
         *  we will call appStopMeteringVideo() to restart the AppSdk metering.
         */
        if (contentType.equalsIgnoreCase("postroll")) {
            // A postroll finishes the whole video, so metering stops and AppSdkPlay is cleared so
            // that the next play starts a new session.
            appStopMeteringVideo();
            AppSdkPlay = false;
        }
    }

    // Starts a timer that runs at once and then every 1000 ms, and each run in AD_PROGRESS adds
    // one to ticks and sends it as the playhead. Paused or buffering runs do not count, so three
    // played seconds, a pause and a resume report 1, 2, 3 and then 4.
    private synchronized void appMonitorAdPlayHead(boolean isAdPlaying) {

        // Keeps a single ad counter; trackingAdStart clears the timer first when a new count is
        // needed.
        if (monitorAdHeadTimer != null) return;

        monitorAdHeadTimer = new Timer();
        TimerTask progressTask = new TimerTask() {
            int ticks = 0;

            @Override
            public void run() {
                if (!isAdPlaying())
                    return;

                ticks++;
                if (mAppSdk != null) {
                    // The value is elapsed ad seconds counted here, not the player's ad position.
                    mAppSdk.setPlayheadPosition(ticks);

                    mCurrentAdPosition = ticks;
                    Timber.v("appMonitorAdPlayHead: adPosition = " + ticks);
                }

            }
        };
        monitorAdHeadTimer.scheduleAtFixedRate(progressTask, 0, 1000);
    }

    private boolean isAdPlaying() {
        return (mAdState == adState.AD_PROGRESS) ? true : false;
    }

    private boolean isAdPaused() {
        return (mAdState == adState.AD_PAUSED) ? true : false;
    }

    // Only stops a monitor that has already cleared mStartMonitoringThr; a running monitor is left
    // alone. It holds the same lock as appMonitorProgressHead, as the timer thread calls it too.
    private synchronized void stopMonitorThread() {
        if (monitorHeadTimer != null && !mStartMonitoringThr) {
            appMonitorProgressHead(false, 0);
            monitorHeadTimer.cancel();
            monitorHeadTimer.purge();
            monitorHeadTimer = null;
        }
    }

    // Records mAppMonitorRunning on every call, even when a timer exists, so calling with false
    // just before cancelling marks the monitor as stopped. A new timer starts only when none
    // exists, with a snapshot of the ad position in seconds during an ad, otherwise the video
    // position in milliseconds.
    private synchronized void appMonitorProgressHead(boolean isContentPlaying, long l_position) {

        if (isContentPlaying)
            mAppMonitorRunning = true;
        else
            mAppMonitorRunning = false;

        // An existing timer is kept and nothing else changes, despite the log text.
        if (monitorHeadTimer != null) {
            Timber.v("STOPPED appMonitorProgressHead thread ");
            return;
        }

        long contentPosition;
        if (isAdPlaying())
            contentPosition = adPosition;
        else
            contentPosition = videoPosition;

        Timber.v("START appMonitorProgressHead thread with contentPosition = " + contentPosition);

        // Set before the timer starts, so stopMonitorThread called from elsewhere leaves this
        // monitor running.
        mStartMonitoringThr = true;

        monitorHeadTimer = new Timer();
        final long l_contentPosition = contentPosition;
        // Runs every 500 ms and compares on every fifth counted run, about every 2.5 s. For
        // example, videoPosition 10000 then 12500 counts as advancing, and 12500 again at the next
        // check counts as stalled, which clears the flags and stops the monitor. With
        // isContentPlaying false and no ad playing, runs do nothing.
        TimerTask progressTask = new TimerTask() {
            int ticks = 0;
            long contentPosition = l_contentPosition;
            @Override
            public void run() {
                if (isAdPlaying()) {
                    if ((++ticks) % 5 == 0) {

                        Timber.d("contentPosition = " + contentPosition + ", adPosition = " + adPosition);

                        if (contentPosition != adPosition) {
                            Timber.d("appMonitorProgressHead: adPosition is advancing ");
                            contentPosition = adPosition;
                        } else {
                            Timber.d("appMonitorProgressHead: adPosition is stopped. Emit PAUSE event so that AppSdk can be called. ");
                            // Clearing the flag first is what lets stopMonitorThread stop this
                            // timer; the metadata flags are cleared so the next progress reloads
                            // metadata.
                            mStartMonitoringThr = false;
                            loadMDDoneForContent = false;
                            loadMDDoneForAd = false;
                            // Called on the timer's own thread; cancelling a Timer from inside its
                            // task lets the current run finish and schedules no more.
                            stopMonitorThread();
                        }
                    }
                } else if (isContentPlaying && !isAdPaused()) {
                    if ((++ticks) % 5 == 0) {

                        Timber.d("contentPosition = " + contentPosition + ", videoPosition = " + videoPosition);

                        if (contentPosition != videoPosition) {
                            Timber.d("appMonitorProgressHead: videoPosition is advancing ");
                            contentPosition = videoPosition;
                        } else {
                            Timber.d("appMonitorProgressHead: videoPosition is stopped. Emit STOP event so that AppSdk can be called. ");
                            mStartMonitoringThr = false;
                            // Marks the session as interrupted so the next willChangeVideo keeps
                            // the current position and ad state.
                            appWentToBg = true;
                            loadMDDoneForContent = false;
                            loadMDDoneForAd = false;
                            stopMonitorThread();
                        }
                    }
                }
            }
        };

        monitorHeadTimer.scheduleAtFixedRate(progressTask, 0, 500);
    }

    @Override
    public void onAppSdkEvent(long timestamp, int code, String msg) {
        String str = ">>>>CALLBACK<<<<Timestamp(" + String.valueOf(timestamp) + ") Code(" + String.valueOf(code) + ") Description(" + msg + ")";
        Timber.i("AppSdk " + str);
        sendAppSdkEvent(timestamp, code, msg);
        if (code == 2001) {
            if (mOptOutUrl == null || mOptOutUrl.isEmpty() == true) {
                mOptOutUrl = mAppSdk.userOptOutURLString();
                Timber.v("mOptOutUrl available now ");
            }
        }
    }

    // Accepts a JSONObject or a String (any other type throws ClassCastException in the cast) and
    // must not be given null. The AppSdk is built only while none exists, so later calls with new
    // configuration keep the existing instance and only refresh the device fields.
    public void appInitializeAppSdk(Object obj) {

        Timber.v(obj.toString());

        /* Initialize Nielsen AppSdk and measure media after configuration has been initialized */
        if (mAppSdk == null) {
            if (obj instanceof JSONObject) {
                mAppSdk = new AppSdk(mContext, (JSONObject) obj, this);
            } else {
                mAppSdk = new AppSdk(mContext, (String) obj, this);
            }
        }
        Timber.v("Plugin: appInitializeSppSdk  version = " + AppSdk.getMeterVersion());
        // On failure the device fields keep their defaults and SDK_INITIALISATION_FAILED goes to
        // the listener, if one is set.
        if (mAppSdk == null || mAppSdk.isValid() == false) {
            Timber.e("It failed in creating the App SDK framework");
            sendPluginEvent(PluginEventListener.PluginEvent.SDK_INITIALISATION_FAILED);
            return;
        }

        nuid = mAppSdk.getNielsenId();
        idfa = mAppSdk.getDeviceId();
        sdkVersion = AppSdk.getMeterVersion();
        mOptOutUrl = mAppSdk.userOptOutURLString();

        // Each successful initialisation resets the content type to plain content.
        contentType = "content";
        Timber.v(String.format("Device information: Nuid(%s) IDFA(%s) Version(%s) UserOptOut(%s)", nuid, idfa, sdkVersion, mOptOutUrl));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Timber.v("onCompletion");
    }

    public String getOptOutUrl() {
        return mOptOutUrl;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Timber.e("onError: " + what + ", " + extra);
        sendPluginEvent(PluginEventListener.PluginEvent.PLAYER_ERROR);
        return true;
    }

    // Classifies an ad by content position in whole seconds. With a 60000 ms duration: position 0
    // gives preroll, 30000 gives midroll (30 < 59), and 59500 gives postroll (59 is not below 59).
    // A live duration of -1 gives midroll for any nonzero position, and a duration of 0 gives
    // postroll.
    private void getAdContentType() {

        Timber.v("getAdPosition videoPos = " + videoPosition + " videoDur = " + videoDuration);

        long currentVideoPosition = (videoPosition != 0) ? (videoPosition/1000) : 0;
        int currentVideoDuration = (videoDuration > 0) ? (videoDuration/1000) : videoDuration;

        // A paused ad keeps the type found when it started, since the content position may have
        // moved since then.
        if (mAdState == adState.AD_PAUSED) {
            contentType = cachedContentType;
            Timber.v("cached getAdPosition is " + contentType);
            return;
        }

        if (currentVideoPosition <= 0)
            contentType = "preroll";
        else if (currentVideoPosition > 0 && currentVideoPosition < (currentVideoDuration - 1))
            contentType = "midroll";
        else if (currentVideoDuration == -1)
            contentType = "midroll";      // For live streaming, a postroll does not make sense. So assume it to be a midroll
        else
            contentType = "postroll";

        // Cached for the paused case above.
        cachedContentType = contentType;
        Timber.v("getAdPosition is " + contentType);
    }

    // Sends stored JSON again without rebuilding it; an empty string means nothing is stored.
    private void appLoadCachedMetaData(String mJson) {

        if (mJson.isEmpty()){
            return;
        }
        if ((mAppSdk != null) && (mAppSdk.isValid())) {
            mAppSdk.loadMetadata(mJson);
            Timber.v("Sending cached metadata: + " + mJson);
        }

    }

    // Builds play JSON from the callback's play data and sends play at most once until AppSdkPlay
    // is cleared. Content play JSON is cached for ad resumes, and live streams (duration -1) also
    // start quarter monitoring.
    private void appStartMeteringVideo(Event event) {

        Timber.d("mui video appStartMeteringVideo");
        if (event == null) return;
        // Stored before the checks so that later live quarter restarts can rebuild play data from
        // this event.
        liveHourlyEvent = event;

        HashMap<String, String> l_ChannelInfo = mImetaDataConsumer.getPlayData(event);
        if (l_ChannelInfo == null) {
            sendPluginEvent(PluginEventListener.PluginEvent.PROVIDED_PLUGIN_DATA_ERROR);
            Timber.e("appStartMeteringVideo: l_ChannelInfo map is empty");
            return;
        }

        // An empty type means no "type" key unless the map is empty, in which case constructJSON
        // emits only the type.
        String tagJson = constructJSON(l_ChannelInfo, "");
        if ((tagJson == null) || (tagJson.isEmpty())) {
            Timber.v("appStartMeteringVideo: tag JSON string is NULL or empty");
            return;
        }

        if (contentType.equals("content")) {
            cachedPlayMetaData = tagJson;
        }

        /* Tracking after play event */
        Timber.d("mui video videoDuration "+videoDuration);
        Timber.d("mui step 1 "+event.properties);
        // Only live streams take part in quarter restarts.
        if (videoDuration == -1) {
            Timber.d("mui video videoDuration step 2");
            startHourlyMonitoring();
        }

        Timber.d("mui play " + tagJson);
        Timber.d("AppSdkPlay  " + AppSdkPlay);
        if ((mAppSdk != null) && (mAppSdk.isValid()) && (AppSdkPlay == false)) {
            // Play is sent for events that carry a video, except an adStarted event that has an
            // adId.
            if (event.properties.containsKey(Event.VIDEO)
                    && !((event.properties.containsKey("adId")) && (event.getType().equals("adStarted")))) {
                mAppSdk.play(tagJson);
                Timber.d("mui play AppSdkPlay = false " + tagJson);
            }
            // A resumed ad before play restarts with the content play JSON cached earlier.
            if (event.getType().equals("adResumed")) {
                mAppSdk.play(cachedPlayMetaData);
                Timber.d("mui play event.getType().equals(\"adResumed\") "+ cachedPlayMetaData);
            }
            /* This should be called the moment the play event is processed */
            AppSdkPlay = true;
        }
    }

    // Saves the source URL, builds metadata from getMetaData, fills assetid and title from live
    // data, sets the length, and loads the JSON with the current content type.
    private void appLoadMetaData(Event event) {
        Timber.d("mui appLoadMetaData ===========================================================================================");
        if (event == null) return;

        /* Save the video URL such that we can use it later
         * when we get the VIDEO_DURATION_CHANGED event
         */
        if (event.properties.containsKey(Event.SOURCE))
            mLastVideoUrl = ((Source) event.properties.get(Event.SOURCE)).getUrl();


        Map<String, String> l_MetaData = getMetaData(event);
        if ((l_MetaData == null)) {
            sendPluginEvent(PluginEventListener.PluginEvent.PROVIDED_PLUGIN_DATA_ERROR);
            Timber.e("mui appLoadMetaData: Metadata map is empty");

            return;
        }

       // When live data exists, a missing title or assetid is filled from it, and hourly averaging
       // follows the assetid check because it runs last. For example, metadata with a title but no
       // assetid turns averaging off and then on again, and each turn on re-arms the quarter
       // timer.
       if(liveMetaData != null){
           if (!l_MetaData.containsKey("title")) {
               l_MetaData.put("title", liveMetaData.get("title"));
               setHourlyAveragingEnable(true);
           } else {
               setHourlyAveragingEnable(false);
           }
           if (!l_MetaData.containsKey("assetid")) {
               l_MetaData.put("assetid", liveMetaData.get("assetid"));
               setHourlyAveragingEnable(true);
           } else {
               setHourlyAveragingEnable(false);
           }
       }

        Timber.d("mui appLoadMetaData videoDuration (-1 is live) "+videoDuration);

        // A live stream reports 900 s as length unless the metadata already supplies one.
        if (videoDuration == -1) {
            if (!l_MetaData.containsKey("length")) {
                Timber.d("mui appLoadMetaData set length 900");
                l_MetaData.put("length",String.valueOf(LIVESTREAM_LENGTH));
            }

        }

        // A known duration replaces any supplied length with rounded seconds: 125400 ms becomes
        // 125 and 125500 ms becomes 126.
        if (videoDuration > 0) {
            /* Send the length in seconds */
            Timber.d("mui appLoadMetaData set length "+videoDuration);
            int l_LengthInSecs = (int) Math.round(videoDuration / 1000.0);
            Timber.d("mui appLoadMetaData set length / 1000L "+l_LengthInSecs);
            l_MetaData.put("length",String.valueOf(l_LengthInSecs));
        }

        // Preroll metadata is sent without length or title.
        if (contentType.equals("preroll")) {
            l_MetaData.remove("length");   // No length for a preroll
            l_MetaData.remove("title");    // With length removed, there is no necessity of title as well.
        }

        String tagJson = constructJSON(l_MetaData, contentType);
        if ((tagJson == null) || (tagJson.isEmpty())) {
            Timber.v("appLoadMetaData: metaData JSON string is NULL or empty");
            return;
        }

        Timber.d("mui appLoadMetaData contentType "+contentType);

        // Only content metadata is cached, for reloading when an ad resumes.
        if (contentType.equals("content")) {
            cachedContentMetaData = tagJson;
        }

        Timber.d("mui appLoadMetaData metaData "+tagJson);
        Timber.d("mui appLoadMetaData l_MetaData "+l_MetaData);
        Timber.d("mui appLoadMetaData liveMetaData "+liveMetaData);
        Timber.d("mui appLoadMetaData mAppSdk.isValid() "+mAppSdk.isValid());
        if ((mAppSdk != null) && (mAppSdk.isValid())) {
            Timber.d("mui appLoadMetaData loadMetadata");
            Timber.d("mui appLoadMetaData ===========================================================================================");
            mAppSdk.loadMetadata(tagJson);
        }
    }

    // Stops hourly averaging, sends stop, and clears both metadata flags so the next progress or
    // duration event loads metadata again; AppSdkPlay stays as it is.
    private void appStopMeteringVideo() {
        Timber.v("appStopMeteringVideo: AppSdkPlay = " + AppSdkPlay);
        /*
         * Called when the user stops or pauses the video, a midroll ad starts,
         * or a postroll ad completes.
         */
            if (hourlyMonitoringTimer != null){
                stopHourlyAveraging();
            }

        if (mAppSdk != null) {
            mAppSdk.stop();
        }
        loadMDDoneForContent = false;
        loadMDDoneForAd = false;
        Timber.v("appStopMeteringVideo: loadMDDoneForContent set to false ");
    }

    // Unlike stop, end also clears AppSdkPlay when an AppSdk exists, so the next didPlay or
    // duration event sends play again.
    private void appEndMeteringVideo() {
        Timber.v("appEndMeteringVideo: AppSdkPlay = " + AppSdkPlay);
        /*
         * Called from the OnProgress event when the progress has reached
         * or passed the video duration.
         */
        if (mAppSdk != null) {
            mAppSdk.end();
            AppSdkPlay = false;
        }
        loadMDDoneForContent = false;
        loadMDDoneForAd = false;
        Timber.v("appEndMeteringVideo: loadMDDoneForContent set to false ");
    }

    // Builds a flat JSON object of string values. The type argument only decides whether a "type"
    // key is written; its value is always the contentType field. For example, {assetid=a1} with
    // type "midroll" gives {"type":"midroll","assetid":"a1"}, and an empty map gives only the
    // type.
    private String constructJSON(Map<String, String> l_Metadata, String type) {
        String l_JSONstring = "";

        if (l_Metadata.isEmpty()) {
            l_JSONstring = "{\"type\":\"" + contentType + "\"}";
            return l_JSONstring;
        }

        /* Create a JSON string */
        Iterator entries = l_Metadata.entrySet().iterator();
        if (entries.hasNext()) {
            if (!type.isEmpty()) {
                l_JSONstring = "{\"type\":\"" + contentType + "\",";
            } else
                l_JSONstring = "{";
        }

        // Keys and values are copied between quotes, with backslashes and quotes escaped, in the
        // map's iteration order.
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            l_JSONstring += "\"" + escapeJson(thisEntry.getKey()) + "\":\"" + escapeJson(thisEntry.getValue()) + "\"";
            if (entries.hasNext())
                l_JSONstring += ",";
        }
        if (l_JSONstring != "") {
            l_JSONstring += "}";
        }
        return l_JSONstring;
    }

    // Escapes backslashes and quotes so the text stands as one JSON string.
    private static String escapeJson(Object text) {
        return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    // Chooses metadata by event. adStarted with a type gets an assetid from adId for "linear" ads
    // and "non-linear" otherwise; an event with adTitle gets its adId. Both happen only when
    // sdkVersion compares at least "aa.5.0.0.0". A video event gets the callback's map plus a
    // length. Anything else returns an empty map.
    public Map<String, String> getMetaData(Event event) {
        if (event == null) return null;

        Map<String, String> metaDataMap = new HashMap<>();
        String type = (String) event.properties.get("type");
        if ((event.getType().equalsIgnoreCase("adStarted")) && (type != null) && !type.isEmpty()) {
            if(versionCompare(sdkVersion,"aa.5.0.0.0")>=0) {
                if(type.equalsIgnoreCase("linear"))
                    metaDataMap.put("assetid", String.valueOf(event.properties.get("adId")));
                else
                    metaDataMap.put("assetid", "non-linear");
            }
        } else if (event.properties.containsKey("adTitle")) {
            if(versionCompare(sdkVersion,"aa.5.0.0.0")>=0) {
                metaDataMap.put("assetid", (String)event.properties.get("adId"));
            }
        } else if (event.properties.containsKey(Event.VIDEO)) {

            // The map returned by the callback is the one the length is put into.
            metaDataMap = mImetaDataConsumer.getMetaData(event);
            String length = "";
            if (!metaDataMap.containsKey("length") && event.properties.containsKey("duration")){
                // The duration property must be an Integer in milliseconds, or the cast throws
                // ClassCastException.
                double l_Duration = (int)event.properties.get("duration");
                // Durations from 1 ms to under 900000 ms become rounded seconds, so 45300 gives 45
                // and 45500 gives 46; zero, negative or longer values give 900.
                if ((l_Duration > 0) && (l_Duration < (LIVESTREAM_LENGTH*1000L))) {
                    long l_LengthInSecs = Math.round(l_Duration/1000);
                    length += l_LengthInSecs;
                } else {
                    length += LIVESTREAM_LENGTH;
                }
                Timber.d("mui set length "+length);
                metaDataMap.put("length", length);
            } else {
                Timber.v("VIDEO_DURATION not present in event");
            }

            Timber.v("length = " + length);
        } else {
            Timber.v("Event does not contain VIDEO ");
            }
        return metaDataMap;
    }

    // Compares dot-separated versions part by part and returns -1, 0 or 1. Equal leading parts are
    // skipped, and the first differing pair is compared as integers. For example, "1.2.3" vs
    // "1.10" compares 2 with 10 and gives -1. If one version is a prefix of the other, the longer
    // one is greater: "1.2" vs "1.2.0" gives -1. A differing pair that is not numeric is compared
    // as text, so the default "AppSdk0.0" gives -1 against "aa.5.0.0.0".
    public Integer versionCompare(String str1, String str2) {
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int i = 0;
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        if (i < vals1.length && i < vals2.length) {
            int diff = vals1[i].matches("\\d+") && vals2[i].matches("\\d+")
                    ? Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i])) : vals1[i].compareTo(vals2[i]);
            return Integer.signum(diff);
        } else {
            return Integer.signum(vals1.length - vals2.length);
        }

    }

    /**
     * Returns the listener that receives plugin and AppSdk events
     */

    public PluginEventListener getPluginEventListener() {
        return pluginEventListener;
    }

    /**
     * Set the event Plugin listener
     */

    public void setPluginEventListener(PluginEventListener eventListener) {
        this.pluginEventListener = eventListener;
    }

    // Events are dropped while no listener is set.
    private void sendPluginEvent(PluginEventListener.PluginEvent event) {
        if (pluginEventListener != null)
            pluginEventListener.onPluginEvent(event);
    }

    // AppSdk callbacks are likewise dropped while no listener is set.
    private void sendAppSdkEvent(long time, int code, String msg) {
        if (pluginEventListener != null)
            pluginEventListener.onAppSdkEvent(time, code, msg);
    }


     /*  Event Classes  */


    private class OnStopListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnStopListener: " + event.properties);

            /* This call is useful when the video goes to background without calling OnDidStopListener or OnDidPauseListener */
            appStopMeteringVideo();

            Timber.v("OnStopListener - app has gone to background ");
            appWentToBg = true;

            if (mAdState == adState.AD_PROGRESS) {
                Timber.v("OnStopListener: ad is in progress, so call ad stop ");
                mAdState = adState.AD_STOP;
                // Returns at once because the ad timer exists; the cancel below is what stops the
                // count.
                appMonitorAdPlayHead(false);
                monitorAdHeadTimer.cancel();
                monitorAdHeadTimer.purge();
                monitorAdHeadTimer = null;
            }

            stopMonitorThread();
        }
    }

    private class OnSeekToListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnSeekToListener: " + event.properties);
        }
    }

    // A pause during an ad moves it to AD_PAUSED, which stops the ad counter and makes
    // getAdContentType reuse the cached type on resume.
    private class OnPauseListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnPauseListener: " + event.properties);

            if (mAdState == adState.AD_PROGRESS) {
                Timber.v("OnPauseListener - Ad is in Progress");
                mAdState = adState.AD_PAUSED;    // Just a temp. state
            }
            // Metering stops for both content and ads, but AppSdkPlay stays set, so a later
            // didPlay does not send play again.
            appStopMeteringVideo(); // Ad is also a part of the content and so the metering needs to be stopped.
            stopMonitorThread();
        }
    }

    private class OnPlayListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnPlayListener: " + event.properties);
        }
    }

    private class OnSetSourceListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnSetSourceListener: " + event.properties);
        }
    }

    private class OnSetVideoListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnSetVideoListener: " + event.properties);
        }
    }

    private class OnWillChangeVideoListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnWillChangeVideoListener: " + event.properties);

            // After backgrounding, until playback starts again, the position and ad state are kept.
            if (appWentToBg)
                return;

            // Starting from position 0 means an ad that arrives before progress counts as a
            // preroll.
            videoPosition = 0;

            Timber.v("OnWillChangeVideoListener: videoPosition = " + videoPosition + ", videoDuration = " + videoDuration);
            Timber.v("OnWillChangeVideoListener: mAdState = " + mAdState);
            // Stops the ad counter for the outgoing video.
            mAdState = adState.AD_STOP;
            Timber.v("OnWillChangeVideoListener: Changed mAdState = " + mAdState);
        }
    }

    // Marks playback done when the playhead is within 1 ms of the duration. Both property types go
    // through toString and Long.parseLong, so Integer and Long values give the same result.
    // Missing values stay 0, and with no duration any playhead from -1 upward counts as done.
    private class OnCompletedListener implements EventListener {
        @Override
        @Default
        public void processEvent(Event event) {
            if (event == null) return;
            Timber.v("OnCompletedListener: " + event.properties);

            long l_Duration = 0;
            long l_PlayheadPosition = 0;
            if ((event.properties.containsKey("duration")) && (event.properties.get("duration") != null)) {
                l_Duration = Long.parseLong((event.properties.get("duration")).toString());
            }
            if (event.properties.containsKey("playheadPosition")) {
                if (event.properties.get("playheadPosition") instanceof Integer) {
                    Timber.v("Playheadposition is of type Integer");
                    if ((event.properties.get("playheadPosition")) != null) {
                        l_PlayheadPosition = Long.parseLong((event.properties.get("playheadPosition")).toString());
                    }

                } else {
                    Timber.v("Playheadposition is of type Long");
                    if ((event.properties.get("playheadPosition")) != null) {
                        l_PlayheadPosition = Long.parseLong((event.properties.get("playheadPosition")).toString());
                    }
                    }
            }

            // For example, duration 60000 and playhead 59999 pass, and the position is reset so a
            // following ad counts as a preroll.
            if (l_PlayheadPosition >= (l_Duration - 1)) {
                playDone = true;
                videoPosition = 0;
            }
            Timber.v("OnCompletedListener: playDone = " + playDone);
        }
    }

    // Keeps videoPosition current, ends the session when the position reaches the duration, loads
    // content metadata on the first progress that finds it missing, and sends the playhead on
    // every second event.
    private class OnProgressListener implements EventListener {
        /**
         * Counts events for this listener instance only, to halve the rate of playhead reports.
         */
        int ticks = 0;

        @Override
        @Default
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnProgressListener: event is NULL");
                return;
            }
            if (event.properties.get("playheadPosition") != null) {
                videoPosition = Long.parseLong((event.properties.get("playheadPosition")).toString());
            }
                /* Check if progress starts at 0 or -ve time
                 * In that case, set videoPosition to 0 so that duration check works correctly later
                 */

            if (videoPosition < 0) {
                videoPosition = 0;
            }

                /* First check if the videos current progress has reached the end of the progress bar,
                 * in which case END is reported for the previous video
                 */

            if ((videoDuration > 0) && (videoPosition > videoDuration)) {
                // The positions are in milliseconds; live (-1) and an unknown duration (0) never
                // end here. A position past the duration ends the session.
                Timber.e("Receiving PROGRESS event after the video duration is completed");
                appEndMeteringVideo();
                return;
            } else if ((videoDuration > 0) && ((videoPosition / 1000) == (videoDuration / 1000))) {
                Timber.e("Video PROGRESS equal to video duration hence completed");
                appEndMeteringVideo();
                return;
            }

            // Progress can arrive before a source or duration event has loaded metadata, and this
            // loads it on the first progress that finds it missing.
            if (loadMDDoneForContent == false) {
                Timber.v("Received a PROGRESS without DID_SET_SOURCE or VIDEO_CHANGE_DURATION");

                // Content progress means no ad is playing, so the counter stops advancing.
                if (mAdState == adState.AD_PROGRESS) {
                    mAdState = adState.AD_STOP;
                }
                contentType = "content";
                appLoadMetaData(event);
                loadMDDoneForContent = true;

                // Read after the metadata load, so that load used the duration known before this
                // event; the property must be an Integer.
                if (event.properties.containsKey("duration")) {
                    videoDuration = (int) event.properties.get("duration");
                }

                Timber.v("OnProgressListener: VideoDuration = " + videoDuration);
            }

            long l_VideoPos = videoPosition;

            // Reports on every second progress event and skips a value equal to the last one sent.
            if ((++ticks) % 2 == 0) {
                long progressTime = (l_VideoPos / 1000);    //Convert to seconds
                if (progressTime == mCurrentContentPlayhead)
                    return;

                // Live or unknown durations send wall-clock epoch seconds as the playhead instead
                // of the content position.
                if (videoDuration <= 0) {
                    long tsLong = 0;
                    Calendar calendar = Calendar.getInstance();
                    if (calendar != null) {
                        tsLong = calendar.getTimeInMillis() / 1000;
                    }
                    if (mAppSdk != null) {
                        mAppSdk.setPlayheadPosition(tsLong);
                    }
                    mCurrentContentPlayhead = (int) tsLong;

                } else {
                    if (mAppSdk != null) {
                        mAppSdk.setPlayheadPosition(progressTime);
                    }
                    mCurrentContentPlayhead = progressTime;


                }
            }
        }
    }

    private class OnDidStopListener implements EventListener {
        @Override
        @Default
        public void processEvent(Event event) {
            Timber.v("OnDidStopListener: " + event.properties);
            // Nothing to do. We will do the actual appStopMeteringVideo() with the OnStopListener
        }
    }

    private class OnDidSeekToListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnDidSeekToListener: " + event.properties);
        }
    }

    private class OnDidPauseListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnDidPauseListener: " + event.properties);
            // Nothing to do. We will do the actual appStopMeteringVideo() with the OnPauseListener
        }
    }

    // Clears the interrupted flag and starts metering only if play has not been sent yet.
    private class OnDidPlayListener implements EventListener {
        @Override
        public void processEvent(Event event) {

            if (event == null) {
                Timber.e("OnDidPlayListener: event is NULL");
                return;
            }

            Timber.v("OnDidPlayListener: " + event.properties);
            appWentToBg = false;
            if (!AppSdkPlay) {
                appStartMeteringVideo(event);
            }
        }
    }

    private class OnDidSetVideoListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnDidSetVideoListener: " + event.properties);
        }
    }

    // Treats a newly set source as content, starts metering, and loads content metadata only when
    // the duration is already known. It also sends any stored ID3 tag once.
    private class OnDidSetSourceListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnDidSetSourceListener: event is NULL");
                return;
            }

            Timber.v("OnDidSetSourceListener: " + event.properties);

            contentType = "content";
            Timber.v("OnDidSetSourceListener: ContentType changed to " + contentType);


            Timber.v("OnDidSetSourceListener: duration = " + videoDuration + "position = " + videoPosition);

            String videoURL = "";
            if(event.properties.containsKey(Event.SOURCE))
                videoURL = ((Source)event.properties.get(Event.SOURCE)).getUrl();

            // If the videoURL is different from the mLastVideoUrl, reset the videoPosition and videoDuration
            if (!mLastVideoUrl.equals(videoURL)) {
                videoPosition = ((BrightcoveExoPlayerVideoView)viewGroup).getCurrentPosition();
                videoDuration = 0;
            }

            Timber.v("OnDidSetSourceListener: Current videoPosition = " + videoPosition + ", videoDuration = " + videoDuration);

            appStartMeteringVideo(event);

            Timber.v("OnDidSetSourceListener: loadMDDoneForContent = " + loadMDDoneForContent);

            if (loadMDDoneForContent == false) {
                if (videoDuration > 0) {
                    appLoadMetaData(event);
                    loadMDDoneForContent = true;
                    Timber.v("OnDidSetSourceListener: loadMDDoneForContent is set to true ");
                }
            }

            if (mAppSdk != null && !savedId3Tag.isEmpty()){
                mAppSdk.sendID3(savedId3Tag);
                savedId3Tag = "";
            }
        }
    }

    // Saves the original event and takes the position type of the first cue point of type "ad":
    // POINT_IN_TIME gives midroll, BEFORE preroll, AFTER postroll, and any other value "ad". With
    // no ad cue point the content type does not change.
    private class OnCuePointListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnCuePointListener: event is NULL");
                return;
            }

            Timber.v("OnCuePointListener: " + event.properties);

            originalEvent =(Event)event.properties.get("original");

            List<CuePoint> cuePoints = (List<CuePoint>)event.properties.get("cue_points");
            boolean isVAST = false;
            String positionType = "";
            for (CuePoint cuePoint : cuePoints) {
                if (cuePoint.getType().equals("ad")) {
                    isVAST = true;
                    positionType = cuePoint.getPositionType().toString();
                    break;
                }
            }

            if (isVAST) {
                if (positionType.equals("POINT_IN_TIME"))
                    contentType = "midroll";
                else if (positionType.equals("BEFORE"))
                    contentType = "preroll";
                else if (positionType.equals("AFTER"))
                    contentType = "postroll";
                else
                    contentType = "ad";

                Timber.v("OnCuePointListener contentType is changed to: " + contentType);
            }

            Timber.v("OnCuePointListener: " + contentType);
        }
    }

    private class OnSetCuePointListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnSetCuePointListener: event is NULL");
                return;
            }

            Timber.v("OnSetCuePointListener: " + event.properties);


            // Both properties are cast to String, so another type throws ClassCastException.
            adUrl = (String) event.properties.get("url");
            adAssetId = (String) event.properties.get("assetId");
            Timber.v("adUrl:" + adUrl + " ;assetId:" + adAssetId);
        }
    }

    // Converts the ad playhead to whole seconds while an ad is in progress. Once play has been
    // sent, a progress event also forces AD_PROGRESS from paused or buffering and marks ad
    // metadata for reload.
    private class OnAdProgressListener implements EventListener {

        /**
         * Kept across events, so an event without a playhead reuses the last value.
         */
        long l_adPos = 0;

        @Override
        @Default
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnAdProgressListener: event is NULL");
                return;
            }

                 if (mAdState == adState.AD_PROGRESS) {
                     Timber.d("PLAYHEAD_POSITION " + event.properties.get("playheadPosition"));
                     try {
                         if ((event.properties.get("playheadPosition")) != null) {
                             l_adPos = Long.parseLong("" + event.properties.get("playheadPosition"));
                         }
                     } catch (NullPointerException ne) {
                         Timber.e("PLAYHEAD_POSITION null");
                     }
                     // For example, 12750 ms gives adPosition 12.
                     adPosition = (l_adPos != 0) ? (l_adPos / 1000) : 0;
                 }

            Timber.v("AD PLAYHEADPOS = " + adPosition);

            if (AppSdkPlay == false) {
                Timber.v("OnAdProgressListener: AppSdk loadmetadata is not yet completed, so return");
                return;
            }
            if (mAdState != adState.AD_PROGRESS) {
                    mAdState = adState.AD_PROGRESS;
            }
            loadMDDoneForAd = false;
            }
        }

    // "TRUE" starts the progress monitor for content if it is not running, and "FALSE" stops a
    // running one. The property must be present, since equals is called on it.
    private class OnNetworkAvailableChangeListener implements EventListener {
        @Override
        public void processEvent(Event event) {

            if (event == null) {
                Timber.e("OnNetworkAvailableChangeListener: event is NULL ");
                return;
            }

            Timber.v("OnNetworkAvailableChangeListener: " + event.properties);
            mNetworkAvailableChange = (String) event.properties.get("NETWORK_AVAILABLE_CHANGE");
            if (mNetworkAvailableChange.equals("TRUE")) {
                if (mAppMonitorRunning == false)
                    appMonitorProgressHead(true, videoPosition);
            }

            if (mNetworkAvailableChange.equals("FALSE")) {
                if (mAppMonitorRunning == true) {
                    Timber.v("OnNetworkAvailableListener: Stop monitoring");
                    // Holds the plugin lock for both steps: the call marks the monitor as not
                    // running, returning early because the timer exists, and the cancel then stops
                    // it.
                    synchronized (Plugin.this) {
                        appMonitorProgressHead(false, 0);
                        monitorHeadTimer.cancel();
                        monitorHeadTimer.purge();
                        monitorHeadTimer = null;
                    }
                }
            }
        }
    }

    // Loads the event's string as metadata exactly as given, without adding a type or length.
    private class OnStaticContentListener implements EventListener {
        @Override
        public void processEvent(Event event) {

            if (event == null) {
                Timber.e("OnStaticContentListener: event is NULL ");
                return;
            }

            Timber.v("OnStaticContentListener: " + event.properties);
            String staticContent = (String) event.properties.get("STATIC_CONTENT");
            if (mAppSdk != null && !staticContent.isEmpty() && !staticContent.equals("")) {
                mAppSdk.loadMetadata(staticContent);
            }
        }
    }

    // Stores the new configuration and calls initialisation again; an AppSdk that already exists
    // is kept, so only the device fields are read again.
    private class OnSettingsRequestListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnSettingsRequestListener: event is NULL");
                return;
            }

            mAppSdkConfig = (String) event.properties.get("SETTINGS_REQUEST");
            appInitializeAppSdk(mAppSdkConfig);
        }
    }


    // Only the exact text "TRUE" disables the AppSdk; any other value, including a missing one,
    // passes false.
    private class OnAppDisableListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnAppDisableListener: event is NULL");
                return;
            }

            Timber.v("APP_DISABLE event received " + event.properties);
            String appDisable = (String) event.properties.get("APP_DISABLE");
            Timber.v("appDisable value is " + appDisable);
            if (mAppSdk != null) {
                mAppSdk.appDisableApi("TRUE".equals(appDisable));
            }
        }
    }

    // Runs initialisation with the stored configuration, then passes a non-empty opt-in value to
    // userOptOut.
    private class OnOptInOutListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnOptInOutListener: event is NULL");
                return;
            }

            Timber.v("Opt In event recvd" + event.properties);
            String optInOut = (String) event.properties.get("OPT_IN");
            Timber.v("OptOut value changed: " + optInOut);
            appInitializeAppSdk(mAppSdkConfig);

            if ((mAppSdk != null) && (optInOut.isEmpty() == false)) {
                mAppSdk.userOptOut(optInOut);

            }
        }
    }

    // Restarts an ad after a pause. An event arriving while the ad is already in progress is
    // skipped. Otherwise it reloads cached content metadata if needed, keeps the ad type cached at
    // pause, loads ad metadata once, and returns to AD_PROGRESS so the counter resumes.
    private class OnAdResumedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnAdResumedListener: " + event.properties);

            if (mAdState == adState.AD_PROGRESS) {
                Timber.v("This is a duplicate AD_RESUME event ");
                return;
            }

            // When play has not been sent, this sends the cached content play JSON, because the
            // event type is adResumed.
            appStartMeteringVideo(event);

            Timber.v("OnAdResumedListener: loadMDDoneForContent = " + loadMDDoneForContent);

            if (loadMDDoneForContent == false) {
                appLoadCachedMetaData(cachedContentMetaData);
            }

            getAdContentType();

            if (!contentType.equals("content")) {
                 if (loadMDDoneForAd == false) {
                     appLoadMetaData(event);
                     loadMDDoneForAd = true;
                }
            }

            mAdState = adState.AD_PROGRESS;
            // Cleared so the next content progress loads content metadata again after the ad.
            loadMDDoneForContent = false;
        }
    }


    // AD_PAUSED stops the ad counter from advancing and makes getAdContentType keep the cached
    // type; metering itself is not stopped here.
    private class OnAdPausedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnAdPausedListener: mAdState = " + mAdState + "; properties = " + event.properties);

            if (mAdState == adState.AD_PROGRESS) {
                Timber.v("OnAdPauseListener - Ad is in Progress");
                mAdState = adState.AD_PAUSED;    // Just a temp. state
            }

            stopMonitorThread();
        }
    }

    // Reads the ad duration from the text of the adEvent property and, if it does not match the ad
    // counter, sends one more playhead before completing the ad.
    public class OnAdCompleteListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnAdCompletedListener called ");

            /*
             * Read the ad duration from the ad event; if it does not match the last
             * reported ad position, report one more playhead position.
             */
            String adEvent = event.properties.get("adEvent").toString();
            String duration = "0";
            if(adEvent.contains("duration")){
                // Keeps the text from the last "duration" up to the final character, then the
                // digits between "=" and the first ".": "...duration=30.0}" gives "30".
                adEvent = adEvent.substring(adEvent.lastIndexOf("duration"), adEvent.length()-1);
                adEvent = adEvent.substring(adEvent.indexOf("=")+1, adEvent.indexOf("."));
                System.out.println(adEvent);
                duration = adEvent;
            }

            // With duration 30, a counter of 31 sends nothing, and a counter of 28 sends 29; this
            // happens before trackingAdComplete stops the counter.
            if (Integer.valueOf(duration) != mCurrentAdPosition - 1) {
                mAppSdk.setPlayheadPosition(mCurrentAdPosition +1);
            }

            trackingAdComplete();
        }
    }

    // Handles the start of an ad: classifies it, stops content metering for a midroll, starts
    // metering, loads ad metadata once, and starts the ad counter last so the state set there is
    // AD_PROGRESS.
    public class OnAdStartListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnAdStartListener: event is NULL");
                return;
            }

             if (viewGroup == null) {
                 Timber.e("OnAdStartListener: BrightcoveExoPlayerVideoView is NULL");
                return;
            }

            Timber.v("OnAdStartListener called " + event.properties);

            int l_videoPos = ((BrightcoveExoPlayerVideoView)viewGroup).getCurrentPosition() / 1000;
            Timber.v("OnAdStartListener videoPos = " + videoPosition / 1000 + " videoDuration = " + videoDuration/1000 + " in secs");
            Timber.v("OnAdStartListener videoPos = " + l_videoPos);
            Timber.v("OnAdStartListener contentType = " + contentType);
            Timber.v("OnAdStartListener monitorAdHeadTimer = " + monitorAdHeadTimer);
            Timber.v("OnAdStartListener mAdState = " + mAdState);
            Timber.v("OnAdStartListener loadMDDoneForAd = " + loadMDDoneForAd);

            getAdContentType();

            if (contentType.equalsIgnoreCase("midroll")) {      // midroll ad is a part of the content
                appStopMeteringVideo();
            }

            // For an adStarted event with an adId, play is not sent; the call still sets
            // AppSdkPlay if it was clear.
            appStartMeteringVideo(event);

            if (loadMDDoneForAd == false) {
                appLoadMetaData(event);
                // Content metadata is marked for reload once the ad ends.
                loadMDDoneForContent = false;
                loadMDDoneForAd = true;
            }

            trackingAdStart();

            Timber.v("OnAdStartListener: loadMDDoneForContent set to false ");
        }
    }

    // Returns a buffering ad to AD_PROGRESS so the counter resumes; other states are left alone.
    public class OnBufferingCompletedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnBuffering Completed " + event);
            if (mAdState == adState.AD_BUFFERING) {
                mAdState = adState.AD_PROGRESS;
            }
        }
    }

    // Buffering during an ad stops the counter from advancing; content playback is unaffected.
    public class OnBufferingStartedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Timber.v("OnBuffering Started " + event);
            if (mAdState == adState.AD_PROGRESS) {
                mAdState = adState.AD_BUFFERING;
            }
        }
    }

    // Records a new content duration, starts metering if play has not been sent, and loads content
    // metadata once per video. Events repeating the same duration and URL after a load are
    // skipped, and so are events that arrive while an ad is in progress.
    private class OnVideoDurationChangedListener implements EventListener {
        @Override
        @Default
        public void processEvent(Event event) {
            if (event == null) {
                Timber.e("OnVideoDurationChangedListener: event is NULL");
                return;
            }

            // Live data is looked up on the first duration event, using the quarter current at
            // that moment.
            if (liveMetaData == null)
                liveMetaData = getLiveMetaData();

            Timber.v("OnVideoDurationChangedListener: " + event.properties);

            if (event.properties.containsKey("duration")) {
                // The old duration is kept to recognise a repeated event below.
                mLastDuration = videoDuration;
                contentType = "content";
                videoDuration = event.getIntegerProperty("duration");

                String videoURL = "";
                if (event.properties.containsKey(Event.SOURCE)) {
                    videoURL = ((Source) event.properties.get(Event.SOURCE)).getUrl();
                }

                if (AppSdkPlay == false) {
                    appStartMeteringVideo(event);
                }

                if ((loadMDDoneForContent == true) && (mLastDuration == videoDuration) && mLastVideoUrl.equals(videoURL)) {
                    Timber.v("OnVideoDurationChangedListener: Looks like a duplicate VIDEO_DURATION_CHANGED event");
                    return;
                }

                if (mAdState == adState.AD_PROGRESS) {
                    Timber.v("OnVideoDurationChangedListener: Ad is in progress, so ignore VIDEO_DURATION_CHANGED event");
                    return;
                }

                if (loadMDDoneForContent == false) {
                    appLoadMetaData(event);
                    loadMDDoneForContent = true;
                }
            }
        }
    }

    // Formats the current time as HHmm and picks the table entry whose "start-end" key contains
    // it. For example, 14:37 gives 1437, which falls in "1430-1444", so assetid becomes "live143"
    // and title "14.30-14.44". An empty map is returned when nothing matches.
    private Map<String, String> getLiveMetaData(){
        Timber.d("mui getLiveMetaData");
        Map<String, String> liveData = new HashMap<>();

        String timeNow;
        Date date = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm");
        timeNow  = timeFormat.format(date);
        Timber.d("mui time now "+timeNow);
        for (Map.Entry asset : assetId().entrySet()) {
            String key = asset.getKey().toString();
            String[] startend = key.split("-");
            String start = startend[0];
            String end = startend[1];
            // Keys and time are compared as integers, so "0037" is 37 and matches "0030-0044".
            if((Integer.parseInt(start) <= Integer.parseInt(timeNow)) && (Integer.parseInt(end) >= Integer.parseInt(timeNow))){
                Timber.d("mui getLiveMetaData "+timeNow);
                Timber.d("mui getLiveMetaData currentKey "+asset.getKey());
                try {
                    JSONObject contextJsonObject = new JSONObject(asset.getValue().toString());
                    liveData.put("assetid",contextJsonObject.getString("assertId"));
                    liveData.put("title",contextJsonObject.getString("title"));
                    Timber.d("mui put data "+liveData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return liveData;
    }

    private void startHourlyMonitoring() {
        Timber.d("mui startHourlyMonitoring "+ currentSectionHour);
        Timber.d("mui startHourlyMonitoring "+ isHourlyAveragingEnable);
        // Only the initial -1 takes this branch: it reads the quarter and the live metadata
        // without sending anything. Once a quarter is known, sendHourlyMetaData checks it at once.
        if (currentSectionHour < 0) {
            currentSectionHour = getCurrentSectionHour();
            liveMetaData = getLiveMetaData();
        } else if(currentSectionHour >=0){
            sendHourlyMetaData();
        }
        // The quarter timer is armed only while averaging is on.
        if (isHourlyAveragingEnable) {
                setHourMonitoringTimer();
        }
    }

    // Turning averaging off cancels an existing timer. In every other case the timer is re-armed,
    // including off with no timer, and that run then stops at the enabled check in
    // sendHourlyMetaData without re-arming.
    private void setHourlyAveragingEnable(boolean enable) {
        Timber.d("mui setHourlyAveragingEnable "+ enable);
        isHourlyAveragingEnable = enable;
        if (hourlyMonitoringTimer != null && !enable){
            hourlyMonitoringTimer.cancel();
            hourlyMonitoringTimer.purge();
            hourlyMonitoringTimer = null;
        }else {
            setHourMonitoringTimer();
        }
    }



    // Arms a one-shot timer for the next whole minute, replacing any existing one. At second 42
    // the delay is 18 s, and at second 0 it is a full 60 s.
    private void setHourMonitoringTimer() {
        if (hourlyMonitoringTimer != null){
            Timber.d("mui setHourMonitoringTimer clear");
            hourlyMonitoringTimer.cancel();
            hourlyMonitoringTimer.purge();
            hourlyMonitoringTimer = null;
        }

        int second = Calendar.getInstance().get(Calendar.SECOND);
        Timber.d("mui setHourMonitoringTimer second "+ second);
        int timeFreq = 60 - second;
        if (timeFreq == 0){
            timeFreq = 60;
        }
        timeFreq = timeFreq * 1000;   //msec
        Timber.d("mui setHourMonitoringTimer timeFreq "+ timeFreq/1000 +" *1000 = "+timeFreq);
        hourlyMonitoringTimer = new Timer();
        TimerTask timerTaskMonitoring = new TimerTask() {
            @Override
            public void run() {
                Timber.d("mui setHourMonitoringTimer sendHourlyMetaData");
                sendHourlyMetaData();
            }
        };
        hourlyMonitoringTimer.schedule(timerTaskMonitoring, timeFreq);
    }

    // Runs on the timer thread. When the quarter has changed it ends the session, sends play with
    // fresh play data for the saved event ("{}" if that is empty), refreshes live metadata and
    // loads metadata again. It then re-arms the timer while averaging stays on.
    private void sendHourlyMetaData() {
        Timber.d("mui sendHourlyMetaData");
        Timber.d("mui sendHourlyMetaData isHourlyAveragingEnable "+isHourlyAveragingEnable);
        if(!isHourlyAveragingEnable){
            return;
        }
        int hour = getCurrentSectionHour();
        Timber.d("mui sendHourlyMetaData hour "+hour);
        Timber.d("mui sendHourlyMetaData currentSectionHour "+currentSectionHour);
        // Only a change of quarter restarts the session; the same quarter just re-arms the timer.
        if(hour != currentSectionHour) {
            Timber.d("mui sendHourlyMetaData hour != currentSectionHour ");
            mAppSdk.end();
            HashMap<String, String> l_ChannelInfo = mImetaDataConsumer.getPlayData(liveHourlyEvent);
            Timber.d("mui sendHourlyMetaData liveHourlyEvent "+liveHourlyEvent);
            Timber.d("mui sendHourlyMetaData l_ChannelInfo "+l_ChannelInfo);
            String tagJson = constructJSON(l_ChannelInfo, "");
            if ((tagJson == null) || (tagJson.isEmpty())) {
                tagJson="{}";
            }
            mAppSdk.play(tagJson);
            Timber.d("mui sendHourlyMetaData send!!");
            currentSectionHour = hour;
            liveMetaData = getLiveMetaData();
            Timber.d("mui sendHourlyMetaData play sendHourlyMetaData "+tagJson);
            appLoadMetaData(liveHourlyEvent);
        }
        setHourMonitoringTimer();
    }

    // Gives the quarter of the hour: minutes 0 to 14 give 0, 15 to 29 give 1, 30 to 44 give 2 and
    // 45 to 59 give 3, so minute 37 gives 2.
    private int getCurrentSectionHour() {
        int m = Calendar.getInstance().get(Calendar.MINUTE);
        int currentSectionHour = (int) Math.floor(Double.parseDouble(""+m)/15);
        Timber.d("mui getCurrentSectionHour hour + "+currentSectionHour+"  minute "+m);
        return currentSectionHour;
    }

    // Cancels the timer only when averaging is already off; when it is on, the flag is cleared and
    // the next timer run returns without re-arming.
    private void stopHourlyAveraging(){
        if (!isHourlyAveragingEnable){
            hourlyMonitoringTimer.cancel();
            hourlyMonitoringTimer.purge();
            hourlyMonitoringTimer = null;
        }
        isHourlyAveragingEnable = false;
    }

    // Builds 96 entries in insertion order, one for each quarter of hours 2 to 25. Hours 24 and 25
    // are written as 00 and 01 in the keys, so the table covers the whole day. Each value holds an
    // "assertId" label and a "title" range.
    public LinkedHashMap<String, JSONObject> assetId(){
        LinkedHashMap<String, JSONObject> map = new LinkedHashMap<String, JSONObject>();
        String key;
        String calHour;
        for (int t=2; t<=25;t++) {
            for (int l=1;l<=4;l++){
                JSONObject jsonObject = new JSONObject();
                try {
                    String pattern = "live";
                    String hour = null;
                    if (t < 10) {
                        // Labels join "live", the two-digit hour and the quarter number: hour 2,
                        // quarter 1 gives "live021", and hour 14, quarter 3 gives "live143".
                        hour = pattern + (String.format("%02d", t)) + l;
                    } else {
                        hour = pattern + (t + "") + l;
                    }

                    switch (l) {
                        case 1:
                            if (t<10) {
                                calHour = (String.format("%02d", t)) + "." + "00" + "-" + (String.format("%02d", t)) + "." + "14";
                            }else{
                                calHour = t + "." + "00" + "-"  + t +  "." + "14"  ;
                            }
                            break;
                        case 2:
                            if (t<10) {
                                calHour = (String.format("%02d", t)) + "." + "15" + "-" + (String.format("%02d", t)) + "." + "29";
                            }else{
                                calHour = t + "." + "15" + "-" + t  +  ".29" ;
                            }
                            break;
                        case 3:
                            if (t<10) {
                                calHour = (String.format("%02d", t)) + "." + "30" + "-" + (String.format("%02d", t)) + "." + "44";
                            }else{
                                calHour = t + "." + "30" + "-" + t + ".44" ;
                            }
                            break;
                        case 4:
                            if (t<10) {
                                calHour = (String.format("%02d", t)) + ".45" + "-" + (String.format("%02d", t)) + ".59";
                            }else{
                                calHour = t + ".45" + "-" + t + ".59" ;
                            }
                            break;
                        default:
                            calHour = null;
                            break;
                    }
                    jsonObject.put("assertId", hour);
                    jsonObject.put("title", calHour);
                    // Hours 24 and 25 drop "24." or "25." and prefix 00 or 01 instead, so
                    // "24.00-24.14" becomes "0000-0014"; other hours just lose the dots, so
                    // "02.15-02.29" becomes "0215-0229".
                    if (t == 24) {
                        key = calHour.replace("24.","00");
                    } else if (t == 25) {
                        key =  calHour.replace("25.","01");
                    } else {
                        key = calHour.replace(".","");
                    }
                    map.put(key, jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Timber.d("mui all assets "+map);
        return map;
    }
}
