/*
 * Locates the controller_ch7 views once by mapping the view tree into a ten-slot array and casting
 * each slot into a parent field. A dirty flag marks pending work, and since no variables exist,
 * executeBindings only clears it. Construction clears the root's marker tag, links this binding to
 * the root and schedules an initial pass.
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;

public class ControllerCh7BindingImpl extends ControllerCh7Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_screen_capture, 1);
        sViewsWithIds.put(R.id.play, 2);
        sViewsWithIds.put(R.id.rl_bottom_controller, 3);
        sViewsWithIds.put(R.id.iv_chat, 4);
        sViewsWithIds.put(R.id.iv_expand, 5);
        sViewsWithIds.put(R.id.current_time, 6);
        sViewsWithIds.put(R.id.end_time, 7);
        sViewsWithIds.put(R.id.seek_container, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
    }

    public ControllerCh7BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = one root slot plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ControllerCh7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots in alphabetical field order, e.g. currentTime 6, endTime 7, ivChat 4,
        // ivExpand 5, play 2.
        super(bindingComponent, root, 0
            , (com.brightcove.player.mediacontroller.BrightcoveControlBar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.brightcove.player.mediacontroller.BrightcoveSeekBar) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Drops the tag used to find the root, then setRootTag records this binding on the root
        // view.
        this.brightcoveControlBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings returns true from now until executeBindings zeroes the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variables are declared, so any id is accepted and its value ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
