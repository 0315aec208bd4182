/*
 * Holds typed references to the badge, image, date, time and title views of item_live plus the
 * bound Entry, and offers static factories that inflate or attach that layout. Overloads without a
 * component argument read DataBindingUtil's default component and forward to deprecated overloads
 * that pass it, giving ViewDataBinding the item_live layout id. The subclass fills these fields,
 * stores entries through setEntry and rewrites the views when a rebind runs.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;

/**
 * Binding for R.layout.item_live.
 */
public abstract class ItemLiveBinding extends ViewDataBinding {
  /**
   * Receives the result of bindLiveMatchBadge, which is given the entry's start and end times.
   */
  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The date and time views are both formatted from the same start time, each with its own
   * pattern.
   */
  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected Entry mEntry;

  /**
   * The view parameters are in alphabetical order, not the order mapBindings finds them in; the
   * subclass reorders its slots to match.
   */
  protected ItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBadge, AppCompatImageView ivImage, AppCompatTextView txtDate, AppCompatTextView txtTime, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.ivImage = ivImage;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, null, false, component);
  }

  /**
   * The view must have been inflated from item_live or the cast fails.
   */
  @NonNull
  public static ItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveBinding)bind(component, view, R.layout.item_live);
  }
}
