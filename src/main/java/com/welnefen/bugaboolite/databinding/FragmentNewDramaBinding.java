/*
 * Declares the typed binding for the new-drama layout. It exposes ten views, among them a progress
 * bar, a list, a load-failure panel, a search-not-found panel and an ad container, plus four
 * bindable values. The concrete subclass supplies the setters. The getters return the stored
 * fields as they are, and the static inflate and bind helpers pass the layout's resource id to the
 * data binding library.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;

/**
 * Binding for R.layout.fragment_new_drama.
 */
public abstract class FragmentNewDramaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LinearLayout layoutLoadFail;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchNotFound;

  @NonNull
  public final ConstraintLayout startRoot;

  @NonNull
  public final AppCompatTextView txtFail;

  @NonNull
  public final AppCompatTextView txtSearchNotFound;

  @NonNull
  public final AppCompatTextView txtTryAgain;

  /**
   * Holds the last Boolean set. The getter may return null if none was set.
   */
  @Bindable
  protected Boolean mInitialState;

  /**
   * Holds the last adapter passed to setAdapter, or null.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Holds the last layout manager passed to setLayoutManager, or null.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Holds the last entry passed to setEntry, or null.
   */
  @Bindable
  protected Entry mEntry;

  /**
   * The subclass passes all ten views in this parameter order, cast from its bindings array.
   */
  protected FragmentNewDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, AppCompatImageView appCompatImageView, LinearLayout layoutLoadFail, ContentLoadingProgressBar progress, RecyclerView recyclerView, LinearLayout searchNotFound, ConstraintLayout startRoot, AppCompatTextView txtFail, AppCompatTextView txtSearchNotFound, AppCompatTextView txtTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appCompatImageView = appCompatImageView;
    this.layoutLoadFail = layoutLoadFail;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchNotFound = searchNotFound;
    this.startRoot = startRoot;
    this.txtFail = txtFail;
    this.txtSearchNotFound = txtSearchNotFound;
    this.txtTryAgain = txtTryAgain;
  }

  /**
   * The implementation stores the flag and schedules a rebind.
   */
  public abstract void setInitialState(@Nullable Boolean initialState);

  @Nullable
  public Boolean getInitialState() {
    return mInitialState;
  }

  /**
   * The implementation stores the adapter and schedules a rebind.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * The implementation stores the layout manager and schedules a rebind.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * The implementation decides whether a new entry triggers a rebind.
   */
  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  @NonNull
  public static FragmentNewDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentNewDramaBinding>inflateInternal(inflater, R.layout.fragment_new_drama, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached.
    return ViewDataBinding.<FragmentNewDramaBinding>inflateInternal(inflater, R.layout.fragment_new_drama, null, false, component);
  }

  @NonNull
  public static FragmentNewDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the new-drama layout.
    return (FragmentNewDramaBinding)bind(component, view, R.layout.fragment_new_drama);
  }
}
