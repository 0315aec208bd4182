// Stand-in for the Brightcove player SDK's BrightcoveExoPlayerVideoView: the BaseVideoView timeline, with a surface and
// a display component that carries ID3 listeners.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;

public class BrightcoveExoPlayerVideoView extends BaseVideoView {
    private final ExoPlayerVideoDisplayComponent videoDisplay = new ExoPlayerVideoDisplayComponent();
    private final SurfaceView surfaceView;

    public BrightcoveExoPlayerVideoView(Context context) {
        this(context, null);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
