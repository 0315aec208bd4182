/*
 * Gives typed access to the views of the activity_detail_new layout and holds one bindable Entry.
 * A subclass, such as ActivityDetailNewBindingImpl, turns that Entry into text and images. All
 * static inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.activity_detail_new, and both bind overloads go through the base bind. Callers get an
 * instance from inflate or bind, then call setEntry. The view fields are assigned once in the
 * constructor and never change after that.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;
import com.ch7.bbtvlibrary.views.CustomTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Its view fields point at views in one inflated hierarchy, so an instance stays tied to the root
 * it was built from.
 */
public abstract class ActivityDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNextVideo;

  @NonNull
  public final FrameLayout frameBannerAdsDetail;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final CustomTextView nextTitle;

  @NonNull
  public final RelativeLayout rlNextVideo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCountdownTimer;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected Entry mEntry;

  /**
   * _localFieldCount tells the base class how many observable objects it must keep listeners for.
   * The view arguments are stored as given, in the exact order the subclass passes them from its
   * mapped view array.
   */
  protected ActivityDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnNextVideo, FrameLayout frameBannerAdsDetail,
      FrameLayout frameLayout, AppCompatImageView imgThumb, AppCompatImageView ivCancel,
      AppCompatImageView ivImage, AppCompatImageView ivPlay, ConstraintLayout mainConstraintLayout,
      CustomTextView nextTitle, RelativeLayout rlNextVideo, TabLayout tabLayout,
      AppCompatTextView tvCountdownTimer, CustomTextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNextVideo = btnNextVideo;
    this.frameBannerAdsDetail = frameBannerAdsDetail;
    this.frameLayout = frameLayout;
    this.imgThumb = imgThumb;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nextTitle = nextTitle;
    this.rlNextVideo = rlNextVideo;
    this.tabLayout = tabLayout;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value in mEntry and mark it dirty, so the views are updated on the
   * next binding pass rather than at once. Null is accepted; the title and images are then bound
   * with null values.
   */
  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Entry getEntry() {
    // Returns the stored field without any lookup, so it shows what was last set even if the views
    // have not been rebound yet.
    return mEntry;
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was installed with
    // setDefaultComponent, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<ActivityDetailNewBinding>inflateInternal(inflater, R.layout.activity_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return ViewDataBinding.<ActivityDetailNewBinding>inflateInternal(inflater, R.layout.activity_detail_new, null, false, component);
  }

  public static ActivityDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view that must be the root of activity_detail_new. The cast assumes
    // the binding returned for that layout is of this class.
    return (ActivityDetailNewBinding)bind(component, view, R.layout.activity_detail_new);
  }
}
