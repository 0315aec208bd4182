/*
 * Finds the controller_bugaboo views once by mapping the view tree into a fifteen-slot array and
 * casting each slot into the parent's fields. A dirty flag records whether a binding pass is
 * pending. With no variables or expressions, executeBindings just clears that flag. Construction
 * tags the root, records this binding on it and schedules a first pass through invalidateAll.
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;

public class ControllerBugabooBindingImpl extends ControllerBugabooBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.video_title, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.iv_playlist, 4);
        sViewsWithIds.put(R.id.iv_bitrate, 5);
        sViewsWithIds.put(R.id.iv_term, 6);
        sViewsWithIds.put(R.id.play, 7);
        sViewsWithIds.put(R.id.current_time, 8);
        sViewsWithIds.put(R.id.seek_container, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
        sViewsWithIds.put(R.id.end_time, 11);
        sViewsWithIds.put(R.id.one_line_spacer, 12);
        sViewsWithIds.put(R.id.live, 13);
        sViewsWithIds.put(R.id.full_screen, 14);
    }

    public ControllerBugabooBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = the root slot plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ControllerBugabooBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read from slots in alphabetical field order, e.g. currentTime from 8,
        // endTime from 11, fullScreen from 14, ivBack from 1.
        super(bindingComponent, root, 0
            , (com.brightcove.player.mediacontroller.BrightcoveControlBar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.brightcove.player.mediacontroller.BrightcoveSeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the marker tag used during mapping; setRootTag then stores this binding on the
        // root view.
        this.brightcoveControlBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings stays true until executeBindings runs and resets
                // the flag.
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
            // No variables exist; every id returns true and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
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
