/*
 * Gives typed access to the bbtvplayer layout's views: a BrightcoveExoPlayerVideoView, a
 * LinearLayout container, an image, a retry image button and a progress bar. The static inflate
 * and bind methods pass R.layout.bbtvplayer to the data binding library. The library builds the
 * concrete subclass and hands the already located views to the protected constructor. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. The root layout has no field here and is reached through
 * getRoot().
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public abstract class BbtvplayerBinding extends ViewDataBinding {
  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  @NonNull
  public final LinearLayout facebookInstreamContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageButton ivRetry;

  @NonNull
  public final ProgressBar progress;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pair each
   * argument with the right mapped slot. _localFieldCount is passed to ViewDataBinding as the
   * number of watched observable fields.
   */
  protected BbtvplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightcoveExoPlayerVideoView brightcoveVideoView, LinearLayout facebookInstreamContainer,
      AppCompatImageView imageView, AppCompatImageButton ivRetry, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightcoveVideoView = brightcoveVideoView;
    this.facebookInstreamContainer = facebookInstreamContainer;
    this.imageView = imageView;
    this.ivRetry = ivRetry;
    this.progress = progress;
  }

  @NonNull
  public static BbtvplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bbtvplayer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BbtvplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and creates the binding. If attachToRoot is false, root
    // lends only layout parameters.
    return ViewDataBinding.<BbtvplayerBinding>inflateInternal(inflater, R.layout.bbtvplayer, root, attachToRoot, component);
  }

  @NonNull
  public static BbtvplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bbtvplayer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BbtvplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated view without a parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<BbtvplayerBinding>inflateInternal(inflater, R.layout.bbtvplayer, null, false, component);
  }

  public static BbtvplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BbtvplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast is valid only if it was inflated from bbtvplayer.
    return (BbtvplayerBinding)bind(component, view, R.layout.bbtvplayer);
  }
}
