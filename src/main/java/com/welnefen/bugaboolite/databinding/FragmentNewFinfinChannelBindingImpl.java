/*
 * Binds the fragment_new_finfin_channel views to a Boolean that shows or hides the failure layout
 * and the progress bar together, a RecyclerView adapter, a layout manager and an Entry.
 * setInitialState, setAdapter and setLayoutManager each store their value, set one bit in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes those bits and updates
 * only the affected views. Hidden views here become INVISIBLE rather than GONE, so they keep their
 * space in the layout.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;
import com.welnefen.bugaboolite.R;

public class FragmentNewFinfinChannelBindingImpl extends FragmentNewFinfinChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids without binding expressions and their slots; slots 0 to 3 (root ConstraintLayout,
        // progress, recyclerView, layoutLoadFail) are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 4);
        sViewsWithIds.put(R.id.txtFail, 5);
        sViewsWithIds.put(R.id.txtTryAgain, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Pending-change bits: 0x1 initialState, 0x2 adapter, 0x4 layoutManager, 0x10 everything;
     * invalidateAll in the constructor replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewFinfinChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewFinfinChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // layoutLoadFail carries an expression in this layout, so its tag is cleared along with
        // the other bound views.
        this.layoutLoadFail.setTag(null);
        // Assigned after super() because Java allows no field assignment before the base
        // constructor returns.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass only after every view reference is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The catch-all bit is part of every mask in executeBindings, so all views refresh
                // on the next pass.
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
        // Dispatches by BR id and returns false for ids this layout does not use.
        boolean variableSet = true;
        if (BR.initialState == variableId) {
            setInitialState((java.lang.Boolean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.entry == variableId) {
            setEntry((com.welnefen.bugaboolite.model.Entry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInitialState(@Nullable java.lang.Boolean InitialState) {
        this.mInitialState = InitialState;
        synchronized(this) {
            // Bit 0x1 drives the visibility of both layoutLoadFail and progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.initialState);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setEntry(@Nullable com.welnefen.bugaboolite.model.Entry Entry) {
        // Only stores the value; with no dirty bit and no rebind, and with no read in
        // executeBindings, it changes no view.
        this.mEntry = Entry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean initialState = mInitialState;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        int initialStateViewVISIBLEViewINVISIBLE = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        boolean androidxDatabindingViewDataBindingSafeUnboxInitialState = false;

        // 0x11 covers an initialState change or a full invalidation; a null value is unboxed to
        // false.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(initialState)
                    androidxDatabindingViewDataBindingSafeUnboxInitialState = androidx.databinding.ViewDataBinding.safeUnbox(initialState);
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInitialState) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(initialState) ? View.VISIBLE : View.INVISIBLE
                    initialStateViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxInitialState) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both views share one computed value. Example: true makes layoutLoadFail and progress
            // VISIBLE together, while false or null makes both INVISIBLE.
            this.layoutLoadFail.setVisibility(initialStateViewVISIBLEViewINVISIBLE);
            this.progress.setVisibility(initialStateViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Applied on bit 0x2 or the catch-all; null is passed through to the RecyclerView.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Applied on bit 0x4 or the catch-all, after any adapter update in the same pass.
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
