/*
 * Binds an Entry's title, thumbnail and site to the activity_detail_new views. The constructor
 * maps the view hierarchy into a 15-slot array: slots 0 to 3 are the views the layout binds, and
 * slots 4 to 14 are id-only views listed in sViewsWithIds. setEntry and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and, if bit 0 or bit 1 is set, reads the Entry once and pushes its values to imgThumb,
 * ivImage and tvTitle.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;
import com.welnefen.bugaboolite.R;

public class ActivityDetailNewBindingImpl extends ActivityDetailNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to bind, so mapBindings gets no include table.
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 to 3 are not listed here
        // because mapBindings finds the bound views by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.rlNextVideo, 5);
        sViewsWithIds.put(R.id.tvCountdownTimer, 6);
        sViewsWithIds.put(R.id.ivCancel, 7);
        sViewsWithIds.put(R.id.nextTitle, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnNextVideo, 10);
        sViewsWithIds.put(R.id.ivPlay, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.frameBannerAdsDetail, 14);
    }

    public ActivityDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 through 14, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each cast matches a
        // superclass parameter to a slot; for example btnCancel is slot 9, tvTitle slot 3 and the
        // root ConstraintLayout slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ch7.bbtvlibrary.views.CustomTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.ch7.bbtvlibrary.views.CustomTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // These views were found by their layout tags; setting each tag to null leaves it unset
        // for other code.
        this.imgThumb.setTag(null);
        this.ivImage.setTag(null);
        this.mainConstraintLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding on that root
        // returns this instance.
        setRootTag(root);
        // Ensures the first pass binds the current Entry even if setEntry is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the catch-all bit. executeBindings tests mask 0x3, so this alone makes
                // every binding run.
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
        // Lets generic code set the variable by its BR id. Any other id returns false and changes
        // nothing, while a non-Entry value under BR.entry throws ClassCastException at the cast.
        boolean variableSet = true;
        // entry
        if (BR.entry == variableId) {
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
            // OR keeps any bit still pending, such as the bit from invalidateAll before the first
            // pass has run.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks are told about the change first, then a pass is scheduled. Several setEntry
        // calls before that pass bind only the last value.
        notifyPropertyChanged(BR.entry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock as the setters means a setEntry that races
            // with this method sets a fresh bit and causes another pass, instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnefen.bugaboolite.model.Entry entry = mEntry;
        java.lang.String entrySite = null;
        java.lang.String entryTitle = null;
        java.lang.String entryThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Entry, site, title and thumb stay null and are still written to the
                // views below.
                if (entry != null) {
                    // read entry.site
                    entrySite = entry.getSite();
                    // read entry.title
                    entryTitle = entry.getTitle();
                    // read entry.thumb
                    entryThumb = entry.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both image views get the same thumb and site pair, so they always show the same
            // image source.
            com.welnefen.bugaboolite.BindingAdaptersKt.bindLandscapeImage(this.imgThumb, entryThumb, entrySite);
            com.welnefen.bugaboolite.BindingAdaptersKt.bindLandscapeImage(this.ivImage, entryThumb, entrySite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
