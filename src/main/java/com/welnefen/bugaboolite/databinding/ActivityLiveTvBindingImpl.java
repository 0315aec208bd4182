/*
 * Pushes four variables into activity_live_tv: the Boolean initial state controls the progress
 * bar, the Entry feeds the live image, and the adapter and layout manager go to the RecyclerView.
 * Each setter ORs in its own bit of mDirtyFlags and requests a rebind, and invalidateAll sets bit
 * 4 as a catch-all. executeBindings takes and clears the flags under the lock, then runs each
 * binding whose bit, or bit 4, is set. So a change to one variable touches only the views that
 * depend on it.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;
import com.welnefen.bugaboolite.R;

public class ActivityLiveTvBindingImpl extends ActivityLiveTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 4 to 12. The four bound views take slots 0 to 3 and are found
        // by their layout tags.
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.txtLiveNow, 5);
        sViewsWithIds.put(R.id.txtProgramLiveNow, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.txtNextProgram, 8);
        sViewsWithIds.put(R.id.layoutLoadFail, 9);
        sViewsWithIds.put(R.id.appCompatImageView, 10);
        sViewsWithIds.put(R.id.txtFail, 11);
        sViewsWithIds.put(R.id.txtTryAgain, 12);
    }

    public ActivityLiveTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLiveTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a superclass parameter; for example the root mainLayout is
        // slot 0, progress slot 2 and recyclerViewLiveTv slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // These views were located by their layout tags, which are reset to null once found.
        this.imgLiveTv.setTag(null);
        this.mainLayout.setTag(null);
        this.progress.setTag(null);
        this.recyclerViewLiveTv.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18) includes 0x10, so
                // this one bit reruns all four bindings.
                mDirtyFlags = 0x10L;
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
        // Routes a BR id to the typed setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        // initialState
        if (BR.initialState == variableId) {
            setInitialState((java.lang.Boolean) variable);
        }
        // layoutManager
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        // entry
        else if (BR.entry == variableId) {
            setEntry((com.welnefen.bugaboolite.model.Entry) variable);
        }
        // adapter
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInitialState(@Nullable java.lang.Boolean InitialState) {
        this.mInitialState = InitialState;
        synchronized(this) {
            // Bit 0 selects only the progress-visibility binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.initialState);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 1 selects only the setLayoutManager binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setEntry(@Nullable com.welnefen.bugaboolite.model.Entry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Bit 2 selects only the live-image binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entry);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 3 selects only the setAdapter binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // Taking the flags and zeroing them under one lock means a setter racing with this
            // pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean initialState = mInitialState;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.welnefen.bugaboolite.model.Entry entry = mEntry;
        boolean initialStateBoolean = false;
        int initialStateViewVISIBLEViewGONE = 0;
        java.lang.String entrySite = null;
        java.lang.String entryThumb = null;

        // Runs for bit 0 or the catch-all bit. For example, after setInitialState(true) the flags
        // are 0x1, the value unboxes to true, and the visibility becomes View.VISIBLE.
        if (((dirtyFlags & 0x11L) != 0)) {


                // safeUnbox is skipped for null, so a null state keeps the false default.
                if (initialState != null) {
                    // read safeUnbox(initialState)
                    initialStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(initialState);
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (initialStateBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read initialState ? View.VISIBLE : View.GONE
                initialStateViewVISIBLEViewGONE = ((initialStateBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for bit 2 or the catch-all bit. With a null Entry, null thumb and site are passed
        // to bindLandscapeImage.
        if ((dirtyFlags & 0x14L) != 0) {

                if (entry != null) {
                    // read entry.thumb
                    entryThumb = entry.getThumb();
                    // read entry.site
                    entrySite = entry.getSite();
                }


                com.welnefen.bugaboolite.BindingAdaptersKt.bindLandscapeImage(this.imgLiveTv, entryThumb, entrySite);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Applies the visibility computed above. It is guarded by the same mask, so the value
            // is never the unset 0.
            this.progress.setVisibility(initialStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null adapter is still passed to the RecyclerView, which removes any adapter that
            // was set before.
            this.recyclerViewLiveTv.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // When both are dirty, setAdapter has already run before the layout manager is set.
            this.recyclerViewLiveTv.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initialState
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): entry
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
