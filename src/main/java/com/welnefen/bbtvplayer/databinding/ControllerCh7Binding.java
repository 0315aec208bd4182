/*
 * Gives typed access to the ten views of the controller_ch7 layout. These are a
 * BrightcoveControlBar root, a screen capture image, a play button, and a bottom RelativeLayout
 * with chat and expand images. They also include current and end time texts, and a seek container
 * holding a BrightcoveSeekBar. Static inflate and bind pass R.layout.controller_ch7 to the data
 * binding library, which creates the concrete subclass and fills these fields. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to those that accept
 * one.
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;
import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;

public abstract class ControllerCh7Binding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped array, which holds the layout's root view.
   */
  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final AppCompatImageView ivScreenCapture;

  @NonNull
  public final AppCompatButton play;

  /**
   * Layout container of the bottom controls; it is exposed so its visibility or layout can be
   * changed as a whole.
   */
  @NonNull
  public final RelativeLayout rlBottomController;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final LinearLayout seekContainer;

  /**
   * Parameters follow alphabetical field order, so the subclass maps each to its slot. For
   * example, ivScreenCapture is the sixth argument but slot 1. _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected ControllerCh7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightcoveControlBar brightcoveControlBar, AppCompatTextView currentTime,
      AppCompatTextView endTime, AppCompatImageView ivChat, AppCompatImageView ivExpand,
      AppCompatImageView ivScreenCapture, AppCompatButton play,
      RelativeLayout rlBottomController, BrightcoveSeekBar seekBar, LinearLayout seekContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightcoveControlBar = brightcoveControlBar;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.ivChat = ivChat;
    this.ivExpand = ivExpand;
    this.ivScreenCapture = ivScreenCapture;
    this.play = play;
    this.rlBottomController = rlBottomController;
    this.seekBar = seekBar;
    this.seekContainer = seekContainer;
  }

  @NonNull
  public static ControllerCh7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.controller_ch7, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ControllerCh7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates controller_ch7 and returns its binding. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ControllerCh7Binding>inflateInternal(inflater, R.layout.controller_ch7, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerCh7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.controller_ch7, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ControllerCh7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent until the caller adds getRoot() somewhere.
    return ViewDataBinding.<ControllerCh7Binding>inflateInternal(inflater, R.layout.controller_ch7, null, false, component);
  }

  public static ControllerCh7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ControllerCh7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that was inflated from controller_ch7.
    return (ControllerCh7Binding)bind(component, view, R.layout.controller_ch7);
  }
}
