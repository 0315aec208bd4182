/*
 * Gives typed access to the thirteen views of activity_live_tv and four bindable variables: a
 * RecyclerView adapter, a layout manager, an Entry and a Boolean initial state. Each abstract
 * setter is implemented by a subclass, such as ActivityLiveTvBindingImpl, which stores the value
 * and schedules a rebind. The getters here only return the stored fields. The static inflate and
 * bind overloads resolve R.layout.activity_live_tv through ViewDataBinding and cast the result to
 * this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;

public abstract class ActivityLiveTvBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imgLiveTv;

  @NonNull
  public final LinearLayout layoutLoadFail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewLiveTv;

  @NonNull
  public final AppCompatTextView txtFail;

  @NonNull
  public final AppCompatTextView txtLiveNow;

  @NonNull
  public final AppCompatTextView txtNextProgram;

  @NonNull
  public final AppCompatTextView txtProgramLiveNow;

  @NonNull
  public final AppCompatTextView txtTryAgain;

  /**
   * The adapter to install on recyclerViewLiveTv at the next binding pass. It is a raw type, so
   * any RecyclerView.Adapter fits.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Supplies the thumb and site for the live image. It is null until setEntry runs.
   */
  @Bindable
  protected Entry mEntry;

  /**
   * It is boxed so it can be null. When the binding runs, null is treated as false, which hides
   * the progress bar.
   */
  @Bindable
  protected Boolean mInitialState;

  /**
   * Applied to recyclerViewLiveTv under its own dirty bit, separate from the adapter's.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Every view argument is stored as given. The subclass passes them in this exact order from its
   * mapped array.
   */
  protected ActivityLiveTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout,
      AppCompatImageView imgLiveTv, LinearLayout layoutLoadFail, LinearLayout linearLayout,
      ConstraintLayout mainLayout, ContentLoadingProgressBar progress,
      RecyclerView recyclerViewLiveTv, AppCompatTextView txtFail, AppCompatTextView txtLiveNow,
      AppCompatTextView txtNextProgram, AppCompatTextView txtProgramLiveNow,
      AppCompatTextView txtTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.constraintLayout = constraintLayout;
    this.imgLiveTv = imgLiveTv;
    this.layoutLoadFail = layoutLoadFail;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.recyclerViewLiveTv = recyclerViewLiveTv;
    this.txtFail = txtFail;
    this.txtLiveNow = txtLiveNow;
    this.txtNextProgram = txtNextProgram;
    this.txtProgramLiveNow = txtProgramLiveNow;
    this.txtTryAgain = txtTryAgain;
  }

  /**
   * Implementations store the adapter and request a rebind rather than calling into the
   * RecyclerView directly. Null is accepted.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Changing the Entry rebinds only the live image, not the list or the progress bar.
   */
  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  /**
   * When bindings run, true shows the progress indicator, while false or null sets it to
   * View.GONE.
   */
  public abstract void setInitialState(@Nullable Boolean initialState);

  @Nullable
  public Boolean getInitialState() {
    return mInitialState;
  }

  /**
   * Null is accepted and is handed to the RecyclerView as given.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityLiveTvBinding>inflateInternal(inflater, R.layout.activity_live_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityLiveTvBinding>inflateInternal(inflater, R.layout.activity_live_tv, null, false, component);
  }

  public static ActivityLiveTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_live_tv. The cast assumes the
    // binding found for that layout is of this class.
    return (ActivityLiveTvBinding)bind(component, view, R.layout.activity_live_tv);
  }
}
