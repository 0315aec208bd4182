/*
 * Binds a fragment layout's views to a Boolean that switches the progress bar between visible and
 * gone, a RecyclerView adapter, a layout manager and an Entry. setInitialState, setAdapter and
 * setLayoutManager each store their value, OR one bit into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the changed
 * values to the views. The constructor maps the inflated hierarchy into a ten-slot array, hands
 * the typed views to the superclass, then calls invalidateAll so the first pass writes every
 * value.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;
import com.welnefen.bugaboolite.R;

public class FragmentNewDramaBindingImpl extends FragmentNewDramaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array;
        // slots 0 to 2 (root, progress, recyclerView) are not listed because mapBindings finds
        // them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 3);
        sViewsWithIds.put(R.id.layoutLoadFail, 4);
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.txtFail, 6);
        sViewsWithIds.put(R.id.txtTryAgain, 7);
        sViewsWithIds.put(R.id.searchNotFound, 8);
        sViewsWithIds.put(R.id.txtSearchNotFound, 9);
    }

    /**
     * Pending-change bits: 0x1 initialState, 0x2 adapter, 0x4 layoutManager, 0x10 everything. It
     * starts as all ones, but the constructor's invalidateAll narrows it to 0x10 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewDramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, covering the root, the two tagged views and the seven ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the binding tags on the views that carry expressions, now that mapBindings has
        // located them.
        this.progress.setTag(null);
        this.recyclerView.setTag(null);
        this.startRoot.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned, so the first rebind can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask in executeBindings includes it, so the
                // next pass updates all three view properties.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the catch-all, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for an id this layout does not declare, so the
        // caller can tell that the variable was not used.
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
            // executeBindings tests bit 0x1, together with 0x10, before it touches the progress
            // bar.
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
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mEntry, so no view changes.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean initialState = mInitialState;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        int initialStateViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        boolean androidxDatabindingViewDataBindingSafeUnboxInitialState = false;

        // 0x11 is the initialState bit or the invalidate-all bit.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(initialState)
                    androidxDatabindingViewDataBindingSafeUnboxInitialState = androidx.databinding.ViewDataBinding.safeUnbox(initialState);
                if((dirtyFlags & 0x11L) != 0) {
                    // safeUnbox turns a null initialState into false, so null takes the same
                    // branch as false.
                    if(androidxDatabindingViewDataBindingSafeUnboxInitialState) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(initialState) ? View.VISIBLE : View.GONE
                    initialStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxInitialState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: setInitialState(true) sets 0x1, 0x1 & 0x11 is nonzero, and progress becomes
            // VISIBLE; setInitialState(null) unboxes to false and gives GONE.
            this.progress.setVisibility(initialStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs when the adapter bit 0x2 or the catch-all 0x10 is set; a null adapter is passed
            // straight to the RecyclerView.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs on the layoutManager bit 0x4 or the catch-all; the manager and adapter are
            // applied independently, in this order, within one pass.
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
