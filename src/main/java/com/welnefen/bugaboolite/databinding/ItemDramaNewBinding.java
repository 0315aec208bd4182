/*
 * Holds typed references to the image and title views of the item_drama_new layout plus the bound
 * Entry, and offers static factories that inflate or attach that layout. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload, which passes the layout id to ViewDataBinding. The subclass stores the entry and
 * refreshes the views through setEntry; getEntry returns what it stored.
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
 * Binding for R.layout.item_drama_new.
 */
public abstract class ItemDramaNewBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from the view array that mapBindings builds.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected Entry mEntry;

  /**
   * The local field count is the number of observable fields the base class watches for changes;
   * the subclass passes 0.
   */
  protected ItemDramaNewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivImage, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.txtTitle = txtTitle;
  }

  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemDramaNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaNewBinding>inflateInternal(inflater, R.layout.item_drama_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaNewBinding>inflateInternal(inflater, R.layout.item_drama_new, null, false, component);
  }

  /**
   * Expects a view inflated from item_drama_new; any other layout fails the cast.
   */
  @NonNull
  public static ItemDramaNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDramaNewBinding)bind(component, view, R.layout.item_drama_new);
  }
}
