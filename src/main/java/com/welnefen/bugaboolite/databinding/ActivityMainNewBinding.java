/*
 * Gives typed access to three views of activity_main_new: the banner FrameLayout, the navigation
 * host container and the toolbar. The layout declares no bindable variables, so the class only
 * offers typed view access. All static inflate overloads resolve R.layout.activity_main_new
 * through ViewDataBinding.inflateInternal, and both bind overloads go through the base bind, using
 * the default component when none is passed.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welnefen.bugaboolite.R;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameBannerAds;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three views are stored as given. The subclass supplies them from slots 3, 2 and 1 of its
   * mapped array.
   */
  protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameBannerAds, FragmentContainerView navHostFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBannerAds = frameBannerAds;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and gets no layout params from a container.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
  }

  public static ActivityMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of activity_main_new. The cast assumes the binding
    // returned for that layout is of this class.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
