/*
 * Declares the typed handle for the layout fragment_new_original_content. It holds six view
 * references, covering the failure panel, the progress bar and the recycler view, and four
 * bindable variables that the concrete subclass stores and applies to those views. Callers get an
 * instance from one of the static inflate or bind factories and then feed it data through the
 * abstract setters. The getters only read back the last stored value.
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

public abstract class FragmentNewOriginalContentBinding extends ViewDataBinding {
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
   * Read back by getInitialState. In the subclass, true shows the progress bar, while false or
   * null hides it.
   */
  @Bindable
  protected Boolean mInitialState;

  /**
   * Handed to recyclerView as is when bound, so a null adapter is passed on too.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected Entry mEntry;

  /**
   * Receives views the subclass has already located in the inflated hierarchy. _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected FragmentNewOriginalContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView, LinearLayout layoutLoadFail,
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

  public abstract void setLayoutManager(
      @Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setEntry(@Nullable Entry entry);

  /**
   * Uses the app-wide default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentNewOriginalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOriginalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewOriginalContentBinding>inflateInternal(inflater, R.layout.fragment_new_original_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the returned root view sits in no container.
   */
  @NonNull
  public static FragmentNewOriginalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOriginalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewOriginalContentBinding>inflateInternal(inflater, R.layout.fragment_new_original_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static FragmentNewOriginalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOriginalContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Because of the argument order, this resolves to the inherited ViewDataBinding.bind(Object,
    // View, int), and the result is cast to this type.
    return (FragmentNewOriginalContentBinding)bind(component, view, R.layout.fragment_new_original_content);
  }
}
