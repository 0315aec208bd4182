// Stand-in for the Brightcove player SDK's EventType: the event names this project uses.
package com.brightcove.player.event;

public final class EventType {
    public static final String ACTIVITY_PAUSED = "activityPaused";
    public static final String ACTIVITY_RESUMED = "activityResumed";
    public static final String ACTIVITY_STOPPED = "activityStopped";
    public static final String READY_TO_PLAY = "readyToPlay";
    public static final String ERROR = "error";
    public static final String BUFFERING_STARTED = "bufferingStarted";
    public static final String BUFFERING_COMPLETED = "bufferingCompleted";
    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
    public static final String STOP = "stop";
    public static final String COMPLETED = "completed";
    public static final String CONFIGURATION_CHANGED = "configurationChanged";
    public static final String AD_STARTED = "adStarted";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String FRAGMENT_DESTROYED = "fragmentDestroyed";

    private EventType() {
    }
}
