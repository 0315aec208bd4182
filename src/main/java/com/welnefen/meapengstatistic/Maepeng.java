/*
 * Tracks playback in a Brightcove player and posts viewing milestones to a statistics service
 * through Retrofit. The constructors keep the view and the application context and register
 * listeners for "progress" and "adStarted". A JSON config, passed to a constructor or to
 * appInitializeMaepeng, fills the site, entry, category and uuid fields that every post carries.
 * Progress events update the playhead; on every second event whose whole-second position has
 * changed, Send picks at most one milestone and hands it to PostToMeapang. The listener classes
 * share the instance's position, duration and ad-state fields, and the static timers are shared by
 * all instances.
 */
package com.welnefen.meapengstatistic;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.welnefen.meapengstatistic.dao.PostDto;
import com.welnefen.meapengstatistic.network.MeapengApi;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.Source;
import com.ch7.bbtvlibrary.utils.ServerSetting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Emits(events = { })
@ListensFor(events = 
		{ 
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
			"NETWORK_AVAILABLE_CHANGE",
			
		})
public class Maepeng extends AbstractComponent {

	public final static String TAG = "Maepeng";

	// Logged at construction only.
	private static String mPluginVersion = "1.0.3";
	private MaepengEventListener pluginEventListener;

	private String sdkVersion = "0.0";
	private boolean AppSdkPlay = false;
	private String mLastVideoUrl = "";
	private int mLastDuration = 0;

	// Static, so every instance shares it and each constructor that gets past its null check
	// overwrites it with the application context.
	private static Context mContext;
	private VideoView videoView;
	private ViewGroup viewGroup;
	private boolean mAppMonitorRunning = false;
	private long adPosition = 0;
	private boolean playDone = false;
	private boolean loadMDDoneForContent = false;
	private boolean loadMDDoneForAd = false;
	// Milliseconds, as read from a "duration" event property; -1 until one arrives.
	// OnProgressListener divides it by 1000 before Send.
	private int videoDuration = -1;
	// Milliseconds from the latest progress event, clamped to zero or more.
	private long videoPosition = 0;

	// Starts at AD_STOP and is moved only by the listener classes below.
	private adState mAdState = adState.AD_STOP;
	private boolean mStartMonitoringThr = false;
	// Both timers are static and are shared across instances. A non-null monitorHeadTimer means a
	// monitor is already running.
	private static Timer monitorHeadTimer;
	private static Timer monitorAdHeadTimer;


	// Last whole-second playhead passed to Send. It starts at -1 so that the first position, which
	// is never negative after clamping, always differs from it.
	private long mCurrentContentPlayhead = -1;
	// Duration in seconds as given to Send. Zero or less selects Send's counting path.
	private int mDuration = -1;

	private String mSite = "";
	private String mEntry_id = "";
	private String mCategory_id = "";
	private String mUUID = "";

	private String mAction = "";

	// Number of Send calls made while the duration is unknown; it drives the VIEW milestones on
	// that path.
	private int Count = 0;
	// One flag per milestone. Send sets each one as it posts, and only appInitializeMaepeng clears
	// them.
	private boolean is_view_0 = false;
	private boolean is_view_5 = false;
	private boolean is_view_10 = false;
	private boolean is_progress_25 = false;
	private boolean is_progress_50 = false;
	private boolean is_progress_75 = false;
	private boolean is_progress_complete = false;

	// Parses the config string as JSON. On a parse error the stack trace is printed and the
	// identifiers stay empty, while the listeners are already registered, so tracking still runs
	// with empty fields.
	public Maepeng(EventEmitter emitter, Context context,
			ViewGroup brightcoveExoPlayerVideoView, String appMeapengConfig) {
		super(emitter, Maepeng.class);
		// Returning here leaves viewGroup null and registers no listeners, so this instance will
		// never post.
		if (emitter == null || context == null || brightcoveExoPlayerVideoView == null || appMeapengConfig == null || appMeapengConfig.equals("")) {
			Timber.e("Plugin parameter is NULL");
			sendPluginEvent(MaepengEventListener.MaePengEvent.FAIL);
			return;
		}
		this.viewGroup = brightcoveExoPlayerVideoView;
		this.videoView = new VideoView(context);
		Timber.d("Initializing " + TAG + " version " + mPluginVersion);
		Timber.d("Initializing " + TAG + " appMaePengConfig " + appMeapengConfig);
		
		// Listeners go on before the config is applied, so a progress event arriving first would
		// post with whatever identifiers are set at that moment.
		initializeListeners();
		Maepeng.mContext = context.getApplicationContext();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(appMeapengConfig);
			appInitializeMaepeng(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public Maepeng(EventEmitter emitter, Context context, ViewGroup brightcoveExoPlayerVideoView, JSONObject appMeapengConfig) {
		super(emitter, Maepeng.class);
		if (emitter == null || context == null || brightcoveExoPlayerVideoView == null ||appMeapengConfig == null || appMeapengConfig.equals("")) {
			Timber.e("Plugin parameter is NULL");
			sendPluginEvent(MaepengEventListener.MaePengEvent.FAIL);
			return;
		}
		this.viewGroup = brightcoveExoPlayerVideoView;
		this.videoView = new VideoView(context);
		Timber.d("Initializing " + TAG + " version " + mPluginVersion);
		Timber.d("Initializing " + TAG + " appMaePengConfig " + appMeapengConfig);
		initializeListeners();
		Maepeng.mContext = context.getApplicationContext();
		appInitializeMaepeng(appMeapengConfig);
	}

	// Leaves the identifiers empty until appInitializeMaepeng or the setters fill them.
	public Maepeng(EventEmitter emitter, Context context, ViewGroup brightcoveExoPlayerVideoView) {
		super(emitter, Maepeng.class);
		if (emitter == null || context == null || brightcoveExoPlayerVideoView == null) {
			Timber.e("Plugin parameter is NULL");
			sendPluginEvent(MaepengEventListener.MaePengEvent.FAIL);
			return;
		}
		this.viewGroup = brightcoveExoPlayerVideoView;
		this.videoView = new VideoView(context);
		Timber.d("Initializing " + TAG + " version " + mPluginVersion);
		initializeListeners();
		Maepeng.mContext = context.getApplicationContext();

	}

	// Keys that are absent become empty strings. Calling this again replaces all four fields and
	// starts the milestones again for the new video.
	public void appInitializeMaepeng(JSONObject appMeapengConfig) {
		Timber.v("appInitializeMaePeng " + appMeapengConfig.toString());
		try {
			mSite = appMeapengConfig.has("site") ? appMeapengConfig.getString("site"):"";
			mCategory_id = appMeapengConfig.has("category_id") ? appMeapengConfig.getString("category_id"):"";
			mEntry_id = appMeapengConfig.has("entry") ? appMeapengConfig.getString("entry"):"";
			mUUID = appMeapengConfig.has("uuid") ? appMeapengConfig.getString("uuid"):"";
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Count = 0;
		is_view_0 = is_view_5 = is_view_10 = false;
		is_progress_25 = is_progress_50 = is_progress_75 = is_progress_complete = false;
		// Clearing these makes the next progress event read the duration again, and lets its
		// playhead count as new, so VIEW_0 goes out for the new video.
		loadMDDoneForContent = false;
		mCurrentContentPlayhead = -1;
	}

	// Only these two events get listeners; the other listener classes below take no part unless
	// something registers them.
	private void initializeListeners() {
		Timber.v("Initializing Listeners");
		addListener("progress", new OnProgressListener());
		addListener("adStarted", new OnAdStartListener());
	}

	private boolean isAdPlaying() {
		return (mAdState == adState.AD_PROGRESS);
	}

	private boolean isAdPaused() {
		return (mAdState == adState.AD_PAUSED);
	}

	// Acts only when a monitor timer exists and mStartMonitoringThr is false, so callers must
	// clear that flag first. Its call to appMonitorProgressHead only records that content is not
	// playing, because the timer is still non-null at that point.
	private void stopMonitorThread() {
		if ((monitorHeadTimer != null) && !mStartMonitoringThr) {
			appMonitorProgressHead(false, 0);
			monitorHeadTimer.cancel();
			monitorHeadTimer.purge();
			monitorHeadTimer = null;
		}
	}

	// Synchronized on the instance. It records the running flag and returns early if a timer
	// already exists, so at most one monitor runs at a time. Otherwise it snapshots the ad
	// position or the video position as the baseline for the task.
	private synchronized void appMonitorProgressHead(boolean isContentPlaying,
			final int contentPosition) {
		long l_contentPosition;

		if (isContentPlaying)
			mAppMonitorRunning = true;
		else
			mAppMonitorRunning = false;

		if (monitorHeadTimer != null) {
			Timber.v("STOPPED appMonitorProgressHead thread ");
			return;
		}

		if (isAdPlaying())
			l_contentPosition = adPosition;
		else
			l_contentPosition = videoPosition;
		Timber.v("START appMonitorProgressHead thread with contentPosition = "+ l_contentPosition);
		mStartMonitoringThr = true;
		monitorHeadTimer = new Timer();
		final long l_contentPosition2 = l_contentPosition;

		// Every fifth tick checks whether the playhead advanced; if not, monitoring stops
		class IntervalCancelTask extends TimerTask {
			long contentPosition = l_contentPosition2;
			int ticks = 0;

			@Override
			public void run() {
				// The ad branch is checked first. isContentPlaying is the value captured when the
				// timer started, not a live value.
				if (isAdPlaying()) {
					ticks++;
					if ((ticks % 5) == 0) {
						Timber.d("contentPosition = " + contentPosition
								+ ", adPosition = " + adPosition);
						if (contentPosition != adPosition) {
							Timber.d("appMonitorProgressHead: adPosition is advancing ");
							contentPosition = adPosition;
						} else {
							Timber.d("appMonitorProgressHead: adPosition is stopped. Emit PAUSE event so that AppSdk can be called. ");
							// Cleared before stopMonitorThread, because that method does nothing
							// while the flag is still true.
							mStartMonitoringThr = false;
							loadMDDoneForContent = false;
							loadMDDoneForAd = false;
							stopMonitorThread();
						}
					}
				} else if (isContentPlaying) {
					// While the ad is paused the tick count does not move, so a pause is never
					// taken for a stalled playhead.
					if (isAdPaused()) {
						return;
					}

					// With a 500 ms period, every fifth tick comes 2.5 s after the previous check.
					ticks++;

					if ((ticks % 5) == 0) {
						Timber.d("contentPosition = " + contentPosition
								+ ", videoPosition = " + videoPosition);
						if (contentPosition != videoPosition) {
							Timber.d("appMonitorProgressHead: videoPosition is advancing ");
							contentPosition = videoPosition;
						} else {
							Timber.d("appMonitorProgressHead: videoPosition is stopped. Emit STOP event so that AppSdk can be called. ");
							mStartMonitoringThr = false;
							loadMDDoneForContent = false;
							loadMDDoneForAd = false;
							stopMonitorThread();
						}
					}
				}
			}
		}

		// First run immediately, then every 500 ms on the timer's own thread, apart from the
		// player's event thread.
		monitorHeadTimer.scheduleAtFixedRate(new IntervalCancelTask(), 0, 500);
	}

	// The else-if chain posts at most one milestone per call. If the playhead jumps past several
	// milestones, they go out on later calls, one per call, in this order. Each flag is set once
	// and cleared only by appInitializeMaepeng, so each milestone is posted once per video. Example: duration 200
	// gives PROGRESS_25 at 50, PROGRESS_50 at 100, PROGRESS_75 at 150 and COMPLETE at 190.
	private void Send(long playhead, int duration) {
		// A duration of zero or less, such as an unknown duration of -1 ms turned into 0 s, takes
		// the counting path below.
		if (duration > 0) {
			// On the first call with a known duration, playhead is always at least 0, so VIEW_0
			// goes out first.
			if (playhead >= 0 && !is_view_0) {
				PostToMeapang(MaepengEventListener.MaePengEvent.VIEW_0);
				is_view_0 = true;
			} else if (playhead >= 5 && !is_view_5) {
				PostToMeapang(MaepengEventListener.MaePengEvent.VIEW_5);
				is_view_5 = true;
			} else if (playhead >= 10 && !is_view_10) {
				PostToMeapang(MaepengEventListener.MaePengEvent.VIEW_10);
				is_view_10 = true;
			} else if (playhead >= (Math.floor(duration * 0.25))
					&& !is_progress_25) {
				PostToMeapang(MaepengEventListener.MaePengEvent.PROGRESS_25);
				is_progress_25 = true;
			} else if (playhead >= (Math.floor(duration * 0.5))
					&& !is_progress_50) {
				PostToMeapang(MaepengEventListener.MaePengEvent.PROGRESS_50);
				is_progress_50 = true;
			} else if (playhead >= (Math.floor(duration * 0.75))
					&& !is_progress_75) {
				PostToMeapang(MaepengEventListener.MaePengEvent.PROGRESS_75);
				is_progress_75 = true;
			} else if (playhead >= (Math.floor(duration * 0.95))
					&& !is_progress_complete) {
				PostToMeapang(MaepengEventListener.MaePengEvent.COMPLETE);
				is_progress_complete = true;
			} else {
				Timber.v(TAG, "live not send");
			}

		} else {
			// Trace: the call with Count 0 posts VIEW_0, Count 5 posts VIEW_5 and Count 10 posts
			// VIEW_10. After that Count is 11, and every later call returns here without posting.
			if (Count>10)
				return;
			if (Count == 0)
				PostToMeapang(MaepengEventListener.MaePengEvent.VIEW_0);
			else if (Count == 5)
				PostToMeapang(MaepengEventListener.MaePengEvent.VIEW_5);
			else if (Count == 10)
				PostToMeapang(MaepengEventListener.MaePengEvent.VIEW_10);
			Count++;
		}
	}

	// Formats epoch milliseconds as local HH:mm:ss, using a new formatter on each call.
	public static String getDateFromMillis(long d) {
		return new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
				.format(new Date(d));
	}

	// Records the action, builds the five form fields, sets the User-Agent header and queues the
	// request asynchronously. It returns before the request finishes.
	public void PostToMeapang(MaepengEventListener.MaePengEvent event) {
		mAction = event.name();
		HashMap<String, String> params = getMetadata(mAction);
		String userAgent = System.getProperty("http.agent");
		HashMap<String, String> headers = new HashMap<String, String>();
		// Swaps the runtime token in the system agent string for the app's own token before
		// sending it.
		userAgent = userAgent.replace("Dalvik/2.1.0", "BBTVCH7/4.0.0");
		Timber.v("PostToMeapang: userAgent = " + userAgent);
		headers.put("User-Agent", userAgent);
		Timber.v("PostToMeapang: params = " + params);
		Call<PostDto> call = MeapengApi.Companion.create().setEvent(
				ServerSetting.url("http://stats-service.example/api/v1/Ms/"),
				headers, params);
		// The callbacks only log. A failed post is not retried, and no SUCCESS or FAIL reaches
		// pluginEventListener from here.
		call.enqueue(new Callback<PostDto>() {
			@Override
			public void onResponse(Call<PostDto> call,
					Response<PostDto> response) {
				Timber.d("response " + response);
				Timber.d("response isSuccessful " + response.isSuccessful());
			}

			@Override
			public void onFailure(Call<PostDto> call, Throwable t) {
				Timber.e("PostToMeapang Throwable " + t.getMessage());
			}
		});
	}

	// The action is lowercased, so PROGRESS_25 is sent as "progress_25". The other four values
	// come from the fields at call time, so setter changes apply to the next post.
	private HashMap<String, String> getMetadata(String action) {
		HashMap<String, String> metadata = new HashMap<String, String>();
		
			metadata.put("site", mSite);
		
			metadata.put("entry", mEntry_id);
		
			metadata.put("action", action.toLowerCase());
		
			metadata.put("category_id", mCategory_id);
		
			metadata.put("uuid", mUUID);
		
		return metadata;
	}

	public MaepengEventListener getPluginEventListener() {
		return pluginEventListener;
	}

	public void setPluginEventListener(
			MaepengEventListener pluginEventListener) {
		this.pluginEventListener = pluginEventListener;
	}

	// Does nothing when no listener has been set.
	private void sendPluginEvent(MaepengEventListener.MaePengEvent event) {
		if (pluginEventListener != null) {
			pluginEventListener.onMaePengEvent(event);
		}
	}

	private void sendPluginEvent(MaepengEventListener.MaePengEvent event,
			String msg) {
		if (pluginEventListener != null) {
			pluginEventListener.onMaePengEvent(event, msg);
		}
	}

	public String getSite() {
		return mSite;
	}

	public void setSite(String mSite) {
		this.mSite = mSite;
	}

	public String getEntry_id() {
		return mEntry_id;
	}

	public void setEntry_id(String mEntry_id) {
		this.mEntry_id = mEntry_id;
	}

	public String getCategory_id() {
		return mCategory_id;
	}

	public void setCategory_id(String mCategory_id) {
		this.mCategory_id = mCategory_id;
	}

	public String getUUID() {
		return mUUID;
	}

	public void setUUID(String mUUID) {
		this.mUUID = mUUID;
	}

	// Keeps l_adPos across events, so an event without "playheadPosition" reuses the last one. The
	// milliseconds are converted to seconds, for example 15300 to 15.
	private class OnAdProgressListener implements EventListener {
		long l_adPos = 0;

		@Override
		@Default
		public void processEvent(Event event) {
			if (event == null) {
				Timber.e("OnAdProgressListener: event is NULL");
				return;
			}
			if (mAdState == adState.AD_PROGRESS) {
				if (event.properties.get("playheadPosition") != null) {
					l_adPos = (long) event.properties.get("playheadPosition");
				}
				adPosition = (l_adPos != 0) ? (l_adPos / 1000) : 0;
			}
			Timber.v("AD PLAYHEADPOS = " + adPosition);
			// While AppSdkPlay is false, the handler returns here after updating adPosition and
			// leaves mAdState unchanged.
			if (!AppSdkPlay) {
				Timber.v("OnAdProgressListener: AppSdk loadmetadata is not yet completed, so return");
				return;
			}
			if (mAdState != adState.AD_PROGRESS) {
				mAdState = adState.AD_PROGRESS;
			}
			loadMDDoneForAd = false;
		}
	}

	// ticks is counted per listener instance and is never reset, even when a new video starts.
	private class OnProgressListener implements EventListener {
		int ticks = 0;

		@Override
		@Default
		public void processEvent(Event event) {

			if (event == null) {
				Timber.e("OnProgressListener: event is NULL");
				return;
			}
			Timber.v(TAG, "OnProgressListener: " + event.properties);

			Timber.d("Playhead position "+ event.properties.get("playheadPosition"));

			if (event.properties.get("playheadPosition") != null)
                try{
                    // Parsing from toString accepts the position whether it arrives boxed as an
                    // Integer or as a Long.
                    String play_head = event.properties.get("playheadPosition").toString();
                    videoPosition = Long.parseLong(play_head);
                }catch(NullPointerException e){

                }
			Timber.v(TAG, "OnProgressListener PLAYHEADPOS = " + videoPosition+ " duration = " + videoDuration);

			if (videoPosition < 0)
				videoPosition = 0;
			// Only the first progress event after construction or appInitializeMaepeng reads
			// "duration" and forces a running ad state to AD_STOP.
			if (!loadMDDoneForContent) {
				Timber.v("Received a PROGRESS without DID_SET_SOURCE or VIDEO_CHANGE_DURATION");
				if (mAdState == adState.AD_PROGRESS) {
					mAdState = adState.AD_STOP;
				}
				loadMDDoneForContent = true;

				if (event.properties.containsKey("duration"))
                {
                    videoDuration = (int) event.properties
                            .get("duration");
                }

				Timber.v("OnProgressListener: VideoDuration = "+videoDuration);
			}
			long l_videoPosition = videoPosition;
			Timber.v("OnProgressListener l_videoPosition = " + l_videoPosition);
			// Only even-numbered events continue, which halves how often Send can be reached.
			ticks++;
			if (ticks % 2 != 0)
				return;
			Timber.v("OnProgressListener mCurrentContentPlayhead = "+ mCurrentContentPlayhead);
			Timber.v("OnProgressListener videoDuration = "+videoDuration);
			// Milliseconds to whole seconds, for example 12345 to 12.
			long new_playhead = l_videoPosition / 1000;
			if (new_playhead == mCurrentContentPlayhead) {
				Timber.v("OnProgressListener l_videoPosition / 1000 mCurrentContentPlayhead = "+ mCurrentContentPlayhead);
				return;
			}
			// Both branches set the same values. An unknown duration of -1 ms becomes 0 s by
			// integer division, which sends Send to its counting path.
			if (videoDuration <= 0) {
				long current_time;
				Calendar currentTime = Calendar.getInstance();
				if (currentTime != null) {
					current_time = currentTime.getTimeInMillis() / 1000L;
				}
				mDuration = videoDuration / 1000;
				mCurrentContentPlayhead = new_playhead;
			} else {
				mDuration = videoDuration / 1000;
				mCurrentContentPlayhead = new_playhead;
			}
			Send(mCurrentContentPlayhead, mDuration);
		}
	}

	// Marks playback as done when the playhead is within one unit of the duration. For example, a
	// duration of 10000 and a playhead of 9999 set playDone and reset videoPosition to 0.
	private class OnCompletedListener implements EventListener {
		@Override
		@Default
		public void processEvent(Event event) {
			if (event == null) {
				return;
			}
			Timber.v("OnCompletedListener: " + event.properties);

			long duration = 0;
			long playheadPosition = 0;
			if (event.properties.containsKey("duration")) {
                duration = (int) event.properties.get("duration");
            }
			if (event.properties.containsKey("playheadPosition")) {
				if (event.properties.get("playheadPosition") instanceof Integer) {
					Timber.v("Playheadposition is of type Integer");
					playheadPosition = ((Integer)event.properties.get("playheadPosition"));
				}
				else{
					Timber.v("Playheadposition is of type Long");
					playheadPosition = (long) event.properties.get("playheadPosition");
				}
			}
			if (playheadPosition >= (duration - 1)) {
				playDone = true;
				videoPosition = 0;
			}
			Timber.v("OnCompletedListener: playDone = " + playDone);

		}
	}

	// videoDuration is overwritten before the duplicate and ad checks, so even an event ignored
	// below changes the duration seen by later progress events. The duplicate test compares the
	// previous duration, saved in mLastDuration, with the new one.
	public class OnVideoDurationChangedListener implements EventListener {
		@Override
		@Default
		public void processEvent(Event event) {
			if (event == null) {
				Timber.e("OnVideoDurationChangedListener: event is NULL");
				return;
			}
			Timber.v("OnVideoDurationChangedListener: " + event.properties);

			if (event.properties.containsKey("duration")) {
				mLastDuration = videoDuration;
				videoDuration = event.getIntegerProperty("duration");
				String videoUrl = "";
				if (event.properties.containsKey(Event.SOURCE)) {
					Source source = (Source) event.properties.get(Event.SOURCE);
					videoUrl = source.getUrl();
				}
				Timber.v("OnVideoDurationChangedListener: videoDuration = "
								+ videoDuration);
				if (loadMDDoneForContent && (mLastDuration == videoDuration)
						&& (mLastVideoUrl.equals(videoUrl))) {
					Timber.v("OnVideoDurationChangedListener: Looks like a duplicate VIDEO_DURATION_CHANGED event");
					return;
				}
				if (mAdState == adState.AD_PROGRESS) {
					Timber.v("OnVideoDurationChangedListener: Ad is in progress, so ignore VIDEO_DURATION_CHANGED event");
					return;
				}
				if (!loadMDDoneForContent) {
					loadMDDoneForContent = true;
				}

				Timber.v("OnVideoDurationChangedListener: loadMDDoneForContent set to true ");
			}

		}
	}

	// Only an ad that is playing moves to AD_BUFFERING; content buffering leaves the ad state as
	// it is.
	public class OnBufferingStartedListener implements EventListener {
		public void processEvent(Event event) {
			Timber.v("OnBuffering Started " + event);

			if (mAdState == adState.AD_PROGRESS)
				mAdState = adState.AD_BUFFERING;
		}
	}

	// Undoes only the AD_BUFFERING step, so buffering that started in any other state changes
	// nothing here.
	public class OnBufferingCompletedListener implements EventListener {
		public void processEvent(Event event) {
			Timber.v("OnBuffering Completed " + event);
			if (mAdState == adState.AD_BUFFERING)
				mAdState = adState.AD_PROGRESS;
		}
	}

	// Posts ADS_START on every ad start, with no once-per-video flag, and cancels the shared ad
	// timer if one exists.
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

			PostToMeapang(MaepengEventListener.MaePengEvent.ADS_START);
			if (monitorAdHeadTimer != null) {
				monitorAdHeadTimer.cancel();
				monitorAdHeadTimer.purge();
				monitorAdHeadTimer = null;
			}
		}
	}

	private enum adState {
		AD_PROGRESS, AD_BUFFERING, AD_PAUSED, AD_STOP
	}

}
