/*
 * Holds typed references to the time and title views of item_live_schedule plus the bound
 * ScheduleEntry, and offers static factories that inflate or attach that layout. Each overload
 * without a component argument reads DataBindingUtil's default component and forwards to the
 * deprecated overload that passes it, giving ViewDataBinding the layout id. The subclass stores
 * entries through setEntry and refreshes the two views; getEntry returns the stored value.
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
import com.welnefen.bugaboolite.model.ScheduleEntry;

/**
 * Binding for R.layout.item_live_schedule.
 */
public abstract class ItemLiveScheduleBinding extends ViewDataBinding {
  /**
   * Set by the subclass constructor from slot 1 of the mapped views; filled from the entry date.
   */
  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected ScheduleEntry mEntry;

  /**
   * The local field count sets how many observable fields the base class tracks; the subclass
   * passes 0.
   */
  protected ItemLiveScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtTime, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  public abstract void setEntry(@Nullable ScheduleEntry entry);

  @Nullable
  public ScheduleEntry getEntry() {
    return mEntry;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not attached.
   */
  @NonNull
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveScheduleBinding>inflateInternal(inflater, R.layout.item_live_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveScheduleBinding>inflateInternal(inflater, R.layout.item_live_schedule, null, false, component);
  }

  /**
   * Fails with a cast error unless the view came from item_live_schedule.
   */
  @NonNull
  public static ItemLiveScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveScheduleBinding)bind(component, view, R.layout.item_live_schedule);
  }
}
