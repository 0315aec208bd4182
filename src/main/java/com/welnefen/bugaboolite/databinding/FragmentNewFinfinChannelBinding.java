/*
 * Declares typed view references and bindable variables for the fragment_new_finfin_channel layout
 * and leaves the setters abstract for the implementation that tracks changes. Every static inflate
 * and bind factory routes into ViewDataBinding with this layout id, and the single-argument forms
 * supply DataBindingUtil's default component. Getters return the protected fields that the
 * implementation's setters write.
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
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;

public abstract class FragmentNewFinfinChannelBinding extends ViewDataBinding {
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
   * Protected so the implementation's setters can assign them directly; the getters below read
   * them back without triggering any rebind.
   */
  @Bindable
  protected Entry mEntry;

  @Bindable
  protected Boolean mInitialState;

  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected Adapter mAdapter;

  /**
   * Receives views already located and cast by the implementation, which passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected FragmentNewFinfinChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  /**
   * Abstract so the implementation decides whether a change schedules a rebind.
   */
  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Boolean getInitialState() {
    return mInitialState;
  }

  public abstract void setInitialState(@Nullable Boolean initialState);

  @Nullable
  public LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable Adapter adapter);

  @NonNull
  public static FragmentNewFinfinChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFinfinChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated hierarchy is added to
    // root.
    return ViewDataBinding.<FragmentNewFinfinChannelBinding>inflateInternal(inflater, R.layout.fragment_new_finfin_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewFinfinChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form but with no container; the default component is filled in here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFinfinChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout params of the layout's root element.
    return ViewDataBinding.<FragmentNewFinfinChannelBinding>inflateInternal(inflater, R.layout.fragment_new_finfin_channel, null, false, component);
  }

  public static FragmentNewFinfinChannelBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewFinfinChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_new_finfin_channel layout for the returned
    // binding to match this type.
    return (FragmentNewFinfinChannelBinding)bind(component, view, R.layout.fragment_new_finfin_channel);
  }
}
