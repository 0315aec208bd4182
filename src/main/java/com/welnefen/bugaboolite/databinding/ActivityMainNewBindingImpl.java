/*
 * Binds the views of activity_main_new without binding any data. Four slots are mapped: the root
 * CoordinatorLayout in slot 0, found by its tag, and the toolbar, navigation host and banner frame
 * in slots 1 to 3. With no variables and no expressions, invalidateAll only sets a single
 * catch-all bit and requests a rebind. executeBindings only clears that bit, so hasPendingBindings
 * reports true just until that pass runs.
 */
package com.welnefen.bugaboolite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R here is the imported com.welnefen.bbtvplayer class. The other two ids use the
        // app's own R. Slot 0 is the root CoordinatorLayout, found by tag.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.welnefen.bugaboolite.R.id.nav_host_fragment, 2);
        sViewsWithIds.put(com.welnefen.bugaboolite.R.id.frameBannerAds, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The superclass has no field for the root, so it is kept here, and its lookup tag is
        // reset to null.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and has no views tied to it; it only marks a pass as
                // pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets the flags. It takes the same lock as
        // invalidateAll, so the reset and an invalidation cannot interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
