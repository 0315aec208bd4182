/*
 * Declares the typed binding for the info layout: three text views and one bindable Entry. A
 * concrete subclass supplies setEntry. The static inflate and bind helpers all end in the data
 * binding library with this layout's resource id. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.welnefen.bugaboolite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.R;
import com.welnefen.bugaboolite.model.Entry;

/**
 * Binding for R.layout.fragment_info_new.
 */
public abstract class FragmentInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the last entry given to setEntry. getEntry returns it as is, and it may be null.
   */
  @Bindable
  protected Entry mEntry;

  /**
   * The subclass passes the views in the order of the parameters, already cast out of its bindings
   * array.
   */
  protected FragmentInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDate, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the entry and schedule a rebind of the three text views.
   */
  public abstract void setEntry(@Nullable Entry entry);

  @Nullable
  public Entry getEntry() {
    return mEntry;
  }

  @NonNull
  public static FragmentInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentInfoNewBinding>inflateInternal(inflater, R.layout.fragment_info_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached.
    return ViewDataBinding.<FragmentInfoNewBinding>inflateInternal(inflater, R.layout.fragment_info_new, null, false, component);
  }

  @NonNull
  public static FragmentInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast relies on that view coming from this
    // layout.
    return (FragmentInfoNewBinding)bind(component, view, R.layout.fragment_info_new);
  }
}
