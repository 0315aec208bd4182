/*
 * Binds an Entry to the item_live row: highlight state on the root layout, thumbnail and site on
 * the image, start and end times on the badge, the title text, and the start time on both the date
 * and time views. setEntry raises bit 0x1 and invalidateAll bit 0x2 in mDirtyFlags, and each
 * requests a rebind. executeBindings takes and clears the flags under the object lock, then
 * updates all six views if either bit was set. No observable fields are tracked, so onFieldChange
 * reports no change.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;

public class ItemLiveBindingImpl extends ItemLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings locates every view through its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped by tag: 0 the root, 1 the image, 2 the badge, 3 the title, 4 the
        // date and 5 the time. The private constructor reorders them to fit the superclass
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding markers; setRootTag then records this binding on
        // the root view.
        this.ivBadge.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtTime.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views show the empty-entry state straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; that still passes the 0x3 mask, so a pending entry
                // change is still bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entry is handled and other ids return false; a value that is not an Entry throws
        // ClassCastException.
        if (BR.entry == variableId) {
            setEntry((com.welnefen.bugaboolite.model.Entry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntry(@Nullable com.welnefen.bugaboolite.model.Entry Entry) {
        // The field is assigned before the dirty bit so the requested pass binds the new entry.
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setEntry during the pass set a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnefen.bugaboolite.model.Entry entry = mEntry;
        java.lang.String entryThumb = null;
        java.lang.String entrySite = null;
        java.lang.String entryTitle = null;
        // Defaults for a null entry: both times are 0 and highlight is false, and those values
        // still reach the adapters below.
        long entryStartTime = 0;
        long entryEndTime = 0;
        boolean entryHighlight = false;
        // Example: after setEntry the flags are 0x1 and 0x1 & 0x3 is nonzero, so every view is
        // rewritten, not only the ones whose data changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null entry binds nulls
            if (entry != null) {
                entryThumb = entry.getThumb();
                entrySite = entry.getSite();
                entryTitle = entry.getTitle();
                entryStartTime = entry.getStart_time();
                entryEndTime = entry.getEnd_time();
                entryHighlight = entry.getHighlight();
            }
            // The highlight flag goes to the root layout, not to a child view.
            com.welnefen.bugaboolite.BindingAdaptersKt.bindHighlight(this.mboundView0, entryHighlight);
            com.welnefen.bugaboolite.BindingAdaptersKt.bindLandscapeImage(this.ivImage, entryThumb, entrySite);
            // The badge is decided from both times together; with a null entry both are 0.
            com.welnefen.bugaboolite.BindingAdaptersKt.bindLiveMatchBadge(this.ivBadge, entryStartTime, entryEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, entryTitle);
            // The same start time feeds the date and the time views, differing only in the pattern
            // passed: "dd/MM/yyyy" here and "HH:mm" below.
            com.welnefen.bugaboolite.BindingAdaptersKt.bindDateNormal(this.txtDate, entryStartTime, "dd/MM/yyyy");
            com.welnefen.bugaboolite.BindingAdaptersKt.bindTimeNormal(this.txtTime, entryStartTime, "HH:mm");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
