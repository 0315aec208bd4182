/*
 * Fills an item_original_content_new row from an Entry: category_image and site feed the landscape
 * image adapter, and title feeds the text view. Two dirty bits drive the rebind: setEntry ORs in
 * 0x1 and invalidateAll sets 0x2, and each then schedules a rebind. executeBindings swaps the bits
 * for zero under the lock and writes both views if either bit was set, using nulls when no entry
 * is held. No date is read, and the image comes from category_image rather than thumb.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;

public class ItemOriginalContentNewBindingImpl extends ItemOriginalContentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOriginalContentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOriginalContentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.ivImage.setTag(null);
        this.mboundView0.setTag(null);
        // Clears the mapping tag on each bound view; setRootTag then stores this binding on the
        // root.
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so the first binding pass sees 0x2 (or 0x3 if
                // setEntry came first) and writes both views even if no entry was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entry == variableId) {
            // The cast throws ClassCastException for a non-Entry value passed under BR.entry; any
            // other id returns false and changes nothing.
            setEntry((com.welnefen.bugaboolite.model.Entry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntry(@Nullable com.welnefen.bugaboolite.model.Entry Entry) {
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
            dirtyFlags = mDirtyFlags;
            // Because the word is zeroed inside the lock, a setEntry that runs after this point
            // sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.welnefen.bugaboolite.model.Entry entry = mEntry;
        java.lang.String entryImage = null;
        java.lang.String entrySite = null;
        java.lang.String entryTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // a null entry binds nulls
            if (entry != null) {
                entryImage = entry.getCategory_image();
                entrySite = entry.getSite();
                entryTitle = entry.getTitle();
            }
            com.welnefen.bugaboolite.BindingAdaptersKt.bindLandscapeImage(this.ivImage, entryImage, entrySite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, entryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
