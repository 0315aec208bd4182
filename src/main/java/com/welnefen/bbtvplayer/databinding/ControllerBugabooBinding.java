/*
 * Gives typed access to the fifteen views of the controller_bugaboo layout. These are a
 * BrightcoveControlBar root with back, playlist, bitrate and term image buttons, a title, a play
 * button, and current and end time texts. They also include a seek container with a
 * BrightcoveSeekBar, a spacer, and live and full-screen buttons. The static inflate and bind
 * methods send R.layout.controller_bugaboo to the data binding library, which builds the concrete
 * subclass that fills these fields. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to those that take one.
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;
import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;

public abstract class ControllerBugabooBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped array, the slot that holds the layout's root.
   */
  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final Button fullScreen;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageButton ivBitrate;

  @NonNull
  public final AppCompatImageButton ivPlaylist;

  @NonNull
  public final AppCompatImageButton ivTerm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button live;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View oneLineSpacer;

  @NonNull
  public final AppCompatButton play;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final LinearLayout seekContainer;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * The fifteen view parameters follow alphabetical field order, not layout order. The subclass
   * must match each to its slot; for example, fullScreen is the fourth argument but comes from
   * slot 14. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ControllerBugabooBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrightcoveControlBar brightcoveControlBar,
      AppCompatTextView currentTime, AppCompatTextView endTime, Button fullScreen,
      AppCompatImageButton ivBack, AppCompatImageButton ivBitrate, AppCompatImageButton ivPlaylist,
      AppCompatImageButton ivTerm, LinearLayout linearLayout, Button live, View oneLineSpacer,
      AppCompatButton play, BrightcoveSeekBar seekBar, LinearLayout seekContainer,
      AppCompatTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightcoveControlBar = brightcoveControlBar;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.fullScreen = fullScreen;
    this.ivBack = ivBack;
    this.ivBitrate = ivBitrate;
    this.ivPlaylist = ivPlaylist;
    this.ivTerm = ivTerm;
    this.linearLayout = linearLayout;
    this.live = live;
    this.oneLineSpacer = oneLineSpacer;
    this.play = play;
    this.seekBar = seekBar;
    this.seekContainer = seekContainer;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static ControllerBugabooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.controller_bugaboo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ControllerBugabooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates controller_bugaboo and returns its binding. With attachToRoot
    // false, root gives only layout parameters.
    return ViewDataBinding.<ControllerBugabooBinding>inflateInternal(inflater, R.layout.controller_bugaboo, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerBugabooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.controller_bugaboo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ControllerBugabooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result's root view is not attached to anything; the caller must add getRoot() to a
    // parent.
    return ViewDataBinding.<ControllerBugabooBinding>inflateInternal(inflater, R.layout.controller_bugaboo, null, false, component);
  }

  public static ControllerBugabooBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ControllerBugabooBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which is valid only for a view inflated from controller_bugaboo.
    return (ControllerBugabooBinding)bind(component, view, R.layout.controller_bugaboo);
  }
}
