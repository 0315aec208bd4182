// Stand-in for the Brightcove player SDK's BrightcoveMediaController: inflates the controller layout into the video
// view, and shows or hides it.
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.view.View;

import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController {
    private final View controlBar;
    private boolean showControllerEnable = true;
    private int showHideTimeout = 3000;

    public BrightcoveMediaController(BaseVideoView videoView, int layout) {
        controlBar = LayoutInflater.from(videoView.getContext()).inflate(layout, videoView, false);
        videoView.addView(controlBar);
    }

    public View getControlBar() {
        return controlBar;
    }

    public void show() {
        if (showControllerEnable) controlBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        controlBar.setVisibility(View.GONE);
    }

    public void setShowControllerEnable(boolean enable) {
        showControllerEnable = enable;
    }

    /**
     * The timeout is only stored in this stub and nothing hides the bar when it runs out, unlike
     * the SDK, whose controller hides itself after that time.
     */
    public void setShowHideTimeout(int timeout) {
        showHideTimeout = timeout;
    }
}
