/*
 * Declares the typed handle for the layout fragment_relate_new. It publishes six views as final
 * fields and keeps four bindable variables that a subclass sets through the abstract setters.
 * Instances come from the static inflate or bind factories, and the getters return whatever value
 * was last stored.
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

public abstract class FragmentRelateNewBinding extends ViewDataBinding {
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
   * Holds the stored values that the four getters return. Only a subclass writes them, through the
   * abstract setters.
   */
  @Bindable
  protected Boolean mInitialState;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected Entry mEntry;

  /**
   * Stores the views a subclass has already located. The base receives the binding component, the
   * root and the number of observable fields to track.
   */
  protected FragmentRelateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static FragmentRelateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelateNewBinding>inflateInternal(inflater, R.layout.fragment_relate_new, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and does not attach, so the caller places the root view.
   */
  @NonNull
  public static FragmentRelateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRelateNewBinding>inflateInternal(inflater, R.layout.fragment_relate_new, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_relate_new instead of creating one.
   */
  @NonNull
  public static FragmentRelateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited ViewDataBinding.bind(Object, View, int) because of the argument
    // order, then casts the result to this type.
    return (FragmentRelateNewBinding)bind(component, view, R.layout.fragment_relate_new);
  }
}
