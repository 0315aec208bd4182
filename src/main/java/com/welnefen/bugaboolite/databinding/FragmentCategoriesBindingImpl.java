/*
 * Binds a categories screen layout to three values: a Boolean that shows or hides the progress
 * bar, plus the adapter and the layout manager for the list. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears every bit
 * under the object lock. It then pushes only the values whose own bit, or the full-rebind bit 0x8,
 * is set. The constructor picks the views out of the inflated root by slot index and calls
 * invalidateAll, so the first pass applies all three values.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;
import com.welnefen.bugaboolite.R;

public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 3 to 7. Slots 0 to 2 go to
        // the tagged root, progress bar and list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLoadFail, 3);
        sViewsWithIds.put(R.id.appCompatImageView, 4);
        sViewsWithIds.put(R.id.txtFail, 5);
        sViewsWithIds.put(R.id.txtTryAgain, 6);
        sViewsWithIds.put(R.id.frame_banner_ads, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot for each index from 0 to 7 that the
        // table and the tagged views use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that the layout used to locate these views, now that they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass starts with every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 is part of every mask in executeBindings
                // and so already forces a full pass.
                mDirtyFlags = 0x8L;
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
        // Picks the setter by the generated variable id. An id not listed returns false, and a
        // value of the wrong type fails on the cast.
        if (BR.initialState == variableId) {
            setInitialState((java.lang.Boolean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInitialState(@Nullable java.lang.Boolean InitialState) {
        this.mInitialState = InitialState;
        synchronized(this) {
            // Sets only the initialState bit, so the next pass leaves the adapter and the layout
            // manager untouched.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a setter that runs during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean initialState = mInitialState;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // 0x9 is the initialState bit 0x1 plus the full-rebind bit 0x8. For example, after only
        // setInitialState(true) the flags are 0x1, so this block runs, while 0xa & 0x1 and 0xc &
        // 0x1 are both 0 and the list is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // a null initial state counts as false and hides the progress bar
            this.progress.setVisibility(ViewDataBinding.safeUnbox(initialState) ? View.VISIBLE : View.GONE);
        }
        // 0xa is the adapter bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 0xc is the layout manager bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initialState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): null
    flag mapping end*/
}
