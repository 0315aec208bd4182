/*
 * Declares the typed handle for the layout fragment_new_series. It exposes its six views as public
 * final fields and keeps four bindable variables whose storage and view updates the subclass
 * supplies. An instance comes from a static inflate or bind factory, gets its data through the
 * abstract setters, and returns the last stored values through the getters.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;

public abstract class FragmentNewSeriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LinearLayout layoutLoadFail;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtFail;

  @NonNull
  public final AppCompatTextView txtTryAgain;

  /**
   * Null counts as false in the subclass, so the progress bar is hidden until true arrives.
   */
  @Bindable
  protected Boolean mInitialState;

  /**
   * Both RecyclerView values reach recyclerView unchanged when bound, including null.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected Entry mEntry;

  /**
   * The subclass passes in views it has already found in the inflated hierarchy, together with the
   * number of observable fields to track.
   */
  protected FragmentNewSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, LinearLayout layoutLoadFail,
      ContentLoadingProgressBar progress, RecyclerView recyclerView, AppCompatTextView txtFail,
      AppCompatTextView txtTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.layoutLoadFail = layoutLoadFail;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.txtFail = txtFail;
    this.txtTryAgain = txtTryAgain;
  }

  public abstract void setInitialState(@Nullable Boolean initialState);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  @Nullable
  public Boolean getInitialState() {
    return mInitialState;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setEntry(@Nullable Entry entry);

  /**
   * Falls back to the default binding component. With attachToRoot false, the caller must add the
   * returned root view to root itself.
   */
  @NonNull
  public static FragmentNewSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewSeriesBinding>inflateInternal(inflater, R.layout.fragment_new_series, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is detached from any container.
   */
  @NonNull
  public static FragmentNewSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewSeriesBinding>inflateInternal(inflater, R.layout.fragment_new_series, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_series without inflating again.
   */
  @NonNull
  public static FragmentNewSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order selects the inherited ViewDataBinding.bind(Object, View, int). Its result
    // is cast to this type.
    return (FragmentNewSeriesBinding)bind(component, view, R.layout.fragment_new_series);
  }
}
