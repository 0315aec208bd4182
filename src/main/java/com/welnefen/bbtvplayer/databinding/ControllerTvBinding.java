/*
 * Holds typed references to the views in the controller_tv layout that have ids, with the
 * Brightcove control bar as the layout root. Every static inflate and bind method ends in
 * ViewDataBinding and passes R.layout.controller_tv, so the layout and the binding class stay
 * matched. The returned object is the concrete subclass built from that layout. The fields are
 * final and set once in the constructor, so callers read views straight from them instead of
 * looking each one up.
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

public abstract class ControllerTvBinding extends ViewDataBinding {
  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageButton ivBitrate;

  @NonNull
  public final AppCompatButton ivExpand;

  @NonNull
  public final AppCompatImageButton ivShowList;

  @NonNull
  public final AppCompatImageButton ivTerm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button live;

  @NonNull
  public final View oneLineSpacer;

  @NonNull
  public final AppCompatButton play;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final LinearLayout seekContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass passes the views in this parameter order, casting each one from its slot, so any
   * reordering here must be repeated there. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ControllerTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightcoveControlBar brightcoveControlBar, AppCompatTextView currentTime,
      AppCompatTextView endTime, AppCompatImageButton ivBack, AppCompatImageButton ivBitrate,
      AppCompatButton ivExpand, AppCompatImageButton ivShowList, AppCompatImageButton ivTerm,
      LinearLayout linearLayout, Button live, View oneLineSpacer, AppCompatButton play,
      BrightcoveSeekBar seekBar, LinearLayout seekContainer, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightcoveControlBar = brightcoveControlBar;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.ivBack = ivBack;
    this.ivBitrate = ivBitrate;
    this.ivExpand = ivExpand;
    this.ivShowList = ivShowList;
    this.ivTerm = ivTerm;
    this.linearLayout = linearLayout;
    this.live = live;
    this.oneLineSpacer = oneLineSpacer;
    this.play = play;
    this.seekBar = seekBar;
    this.seekContainer = seekContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component, which may be null when none was registered. root supplies
   * layout parameters, and the inflated view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ControllerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerTvBinding>inflateInternal(inflater, R.layout.controller_tv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ControllerTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerTvBinding>inflateInternal(inflater, R.layout.controller_tv, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from controller_tv. The cast in the overload below
   * relies on the view having come from that layout.
   */
  public static ControllerTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControllerTvBinding)bind(component, view, R.layout.controller_tv);
  }
}
