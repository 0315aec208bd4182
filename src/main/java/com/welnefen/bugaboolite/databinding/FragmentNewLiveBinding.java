/*
 * Holds typed references to the nine views of fragment_new_live and five bindable variables,
 * including a Result for the load state and a Utils object that the implementation calls to turn
 * that state into visibilities. The setters are abstract, so the implementation decides how a
 * change schedules a rebind. The inflate and bind factories pass through to ViewDataBinding with
 * R.layout.fragment_new_live, and the shorter forms supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.Utils;
import com.welnefen.bugaboolite.model.Entry;
import com.welnefen.bugaboolite.result.Result;

public abstract class FragmentNewLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout containnerView;

  @NonNull
  public final LinearLayout layoutLoadFail;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatImageView liveBanner;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView txtFail;

  @NonNull
  public final AppCompatTextView txtTryAgain;

  @Bindable
  protected Entry mEntry;

  /**
   * Here the initial state is a Result rather than a Boolean, and executeBindings reads it only
   * through the Utils methods.
   */
  @Bindable
  protected Result mInitialState;

  @Bindable
  protected LayoutManager mLayoutManager;

  @Bindable
  protected Adapter mAdapter;

  /**
   * If this is null, the implementation leaves both computed visibilities at 0, which equals
   * View.VISIBLE.
   */
  @Bindable
  protected Utils mUtils;

  /**
   * The implementation supplies the views already cast from its bindings array and passes 0 for
   * _localFieldCount, as it observes no fields.
   */
  protected FragmentNewLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, ConstraintLayout containnerView,
      LinearLayout layoutLoadFail, RecyclerView listView, AppCompatImageView liveBanner,
      ContentLoadingProgressBar progress, AppCompatTextView tvEmpty, AppCompatTextView txtFail,
      AppCompatTextView txtTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.containnerView = containnerView;
    this.layoutLoadFail = layoutLoadFail;
    this.listView = listView;
    this.liveBanner = liveBanner;
    this.progress = progress;
    this.tvEmpty = tvEmpty;
    this.txtFail = txtFail;
    this.txtTryAgain = txtTryAgain;
  }

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Abstract; in the implementation, setting utils recomputes the progress and empty-text
   * visibilities.
   */
  public abstract void setUtils(@Nullable Utils utils);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Result getInitialState() {
    return mInitialState;
  }

  /**
   * Abstract; a new Result recomputes both visibilities through Utils.
   */
  public abstract void setInitialState(@Nullable Result initialState);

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
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated hierarchy to root.
    return ViewDataBinding.<FragmentNewLiveBinding>inflateInternal(inflater, R.layout.fragment_new_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the layout's root element are ignored.
    return ViewDataBinding.<FragmentNewLiveBinding>inflateInternal(inflater, R.layout.fragment_new_live, null, false, component);
  }

  public static FragmentNewLiveBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_new_live layout for the cast to this type to
    // match.
    return (FragmentNewLiveBinding)bind(component, view, R.layout.fragment_new_live);
  }
}
