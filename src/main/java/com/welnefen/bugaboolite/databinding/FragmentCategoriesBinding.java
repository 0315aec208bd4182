/*
 * Abstract binding for the categories fragment layout. It exposes the layout's image, banner
 * frame, failure layout, progress bar, list and two failure texts as final fields, and it holds
 * three bindable variables: initialState, adapter and layoutManager. The getters return the stored
 * m-fields. The setters are abstract and left to the concrete binding, which must store the value
 * in the protected field for the getter to see it. The static inflate and bind methods reach the
 * concrete binding through R.layout.fragment_categories and DataBindingUtil's default component.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnefen.bugaboolite.R;

/**
 * Binding for R.layout.fragment_categories.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final FrameLayout frameBannerAds;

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
   * A boxed Boolean that stays null until setInitialState gives it a value, so "unset" stays
   * distinct from false.
   */
  @Bindable
  protected Boolean mInitialState;

  /**
   * The raw Adapter type lets an adapter of any view-holder type be bound.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Null until setLayoutManager is called. A RecyclerView without a layout manager lays out no
   * items.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * The concrete binding passes the seven views it found by id, in name order. _localFieldCount
   * counts the observable fields that the binding watches.
   */
  protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, FrameLayout frameBannerAds, LinearLayout layoutLoadFail, ContentLoadingProgressBar progress, RecyclerView recyclerView, AppCompatTextView txtFail, AppCompatTextView txtTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.frameBannerAds = frameBannerAds;
    this.layoutLoadFail = layoutLoadFail;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.txtFail = txtFail;
    this.txtTryAgain = txtTryAgain;
  }

  /**
   * Each setter is declared here but implemented by the concrete binding, which writes
   * mInitialState, mAdapter or mLayoutManager.
   */
  public abstract void setInitialState(@Nullable Boolean initialState);

  @Nullable
  public Boolean getInitialState() {
    // Returns whatever the concrete setter last stored, or null if the setter has not been called.
    return mInitialState;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mapper for the binding that matches its id.
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, null, false, component);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_categories layout. The mapper is chosen by that layout
    // id, and the result is cast to this type.
    return (FragmentCategoriesBinding)bind(component, view, R.layout.fragment_categories);
  }
}
