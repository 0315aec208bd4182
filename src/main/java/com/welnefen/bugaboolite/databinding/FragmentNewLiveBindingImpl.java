/*
 * Binds the fragment_new_live views to a Result, a Utils helper, an adapter, a layout manager and
 * an Entry. Setters other than setEntry store their value, set one bit in mDirtyFlags under the
 * lock and request a rebind. executeBindings asks Utils to turn the Result into two visibility
 * values, one for the progress bar and one for the empty text, and it updates the list only for
 * the bits that changed. The constructor maps a nine-slot array, clears the binding tags and
 * invalidates everything so the first pass writes all values.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.BR;
import com.welnefen.bugaboolite.R;

public class FragmentNewLiveBindingImpl extends FragmentNewLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids without expressions; slots 0 to 3 (containnerView, listView, progress, tvEmpty) are
        // located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveBanner, 4);
        sViewsWithIds.put(R.id.layoutLoadFail, 5);
        sViewsWithIds.put(R.id.appCompatImageView, 6);
        sViewsWithIds.put(R.id.txtFail, 7);
        sViewsWithIds.put(R.id.txtTryAgain, 8);
    }

    /**
     * Pending-change bits: 0x1 initialState, 0x2 adapter, 0x4 layoutManager, 0x8 utils, 0x20
     * everything; invalidateAll narrows the all-ones start value to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the four bound views.
        this.containnerView.setTag(null);
        this.listView.setTag(null);
        this.progress.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask below (0x22, 0x24, 0x29), so the next pass
                // refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Dispatches by BR id over five variables and returns false for any other id.
        boolean variableSet = true;
        if (BR.initialState == variableId) {
            setInitialState((com.welnefen.bugaboolite.result.Result) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.utils == variableId) {
            setUtils((com.welnefen.bugaboolite.Utils) variable);
        }
        else if (BR.entry == variableId) {
            setEntry((com.welnefen.bugaboolite.model.Entry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInitialState(@Nullable com.welnefen.bugaboolite.result.Result InitialState) {
        this.mInitialState = InitialState;
        synchronized(this) {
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
    public void setUtils(@Nullable com.welnefen.bugaboolite.Utils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            // Bit 0x8 forces both visibilities to be recomputed with the new helper.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }
    public void setEntry(@Nullable com.welnefen.bugaboolite.model.Entry Entry) {
        // Only stores the value: it sets no bit and requests no rebind, and executeBindings never
        // reads mEntry.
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
            // Taking and clearing the bits together under the lock keeps any bit set during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnefen.bugaboolite.result.Result initialState = mInitialState;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        // Both visibilities default to 0, which is View.VISIBLE; that value is used when utils is
        // null.
        int utilsLoadingStateInitialState = 0;
        int utilsEmptyStateInitialState = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.welnefen.bugaboolite.Utils utils = mUtils;

        // 0x29 = 0x1 | 0x8 | 0x20, so a new Result, a new Utils or a full invalidation recomputes
        // both values.
        if ((dirtyFlags & 0x29L) != 0) {

                // Example: with initialState set but utils still null, the values stay 0, so
                // progress and tvEmpty both end up VISIBLE.
                if (utils != null) {
                    // read utils.loadingState(initialState)
                    utilsLoadingStateInitialState = utils.loadingState(initialState);


                    // read utils.emptyState(initialState)
                    utilsEmptyStateInitialState = utils.emptyState(initialState);
                }
            }
        if ((dirtyFlags & 0x22L) != 0) {

            // Applied on bit 0x2 or the catch-all; null is passed through to the RecyclerView.
            this.listView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Applied on bit 0x4 or the catch-all, after any adapter update in the same pass.
            this.listView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The values from Utils go unchanged to setVisibility, which takes them as View
            // visibility constants.
            this.progress.setVisibility(utilsLoadingStateInitialState);
            this.tvEmpty.setVisibility(utilsEmptyStateInitialState);
        }
    }
}
