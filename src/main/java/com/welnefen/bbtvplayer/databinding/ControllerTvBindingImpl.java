/*
 * Builds the binding for controller_tv by locating fifteen views once and casting them into the
 * parent's fields. sViewsWithIds maps each child id to a slot from 1 to 14, and mapBindings fills
 * a 15-slot array with the root at slot 0. The layout declares no variables and no observable
 * fields, so the dirty-flag cycle only goes from set to cleared and never touches a view.
 */
package com.welnefen.bbtvplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.R;

public class ControllerTvBindingImpl extends ControllerTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions in the bindings array, and each must match its cast in the
        // private constructor; for example, iv_back at slot 1 feeds ivBack from bindings[1].
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.ivShowList, 4);
        sViewsWithIds.put(R.id.iv_bitrate, 5);
        sViewsWithIds.put(R.id.iv_term, 6);
        sViewsWithIds.put(R.id.play, 7);
        sViewsWithIds.put(R.id.current_time, 8);
        sViewsWithIds.put(R.id.seek_container, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
        sViewsWithIds.put(R.id.end_time, 11);
        sViewsWithIds.put(R.id.one_line_spacer, 12);
        sViewsWithIds.put(R.id.live, 13);
        sViewsWithIds.put(R.id.iv_expand, 14);
    }

    public ControllerTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ControllerTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brightcove.player.mediacontroller.BrightcoveControlBar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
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
        // Clears the tag the layout left on the root so that setRootTag can store this binding
        // there for later lookups.
        this.brightcoveControlBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as the single full-invalidation flag. During construction
                // this replaces the all-ones value from the field initializer, which has already
                // run by then.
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
        // No variable ids exist for this layout, so any id and value are reported as set and
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only resets the flags, which
            // makes hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
