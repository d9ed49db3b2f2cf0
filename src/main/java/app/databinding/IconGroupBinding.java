/*
 * Binds an icon group row: an icon area with full and finished markers, a main text and a subtext,
 * and an info icon, under a root ConstraintLayout. Each view is found by id and passed to the
 * superclass. The constructor then clears the root's tag, registers this binding on it and marks
 * it dirty. executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class IconGroupBinding extends SyncStampItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iconLayout, 1);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 2);
        sViewsWithIds.put(R.id.full_icon, 3);
        sViewsWithIds.put(R.id.group_finished, 4);
        sViewsWithIds.put(com.google.firebase.R.id.text, 5);
        sViewsWithIds.put(R.id.subtext, 6);
        sViewsWithIds.put(R.id.info_icon, 7);
    }

    public IconGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root is slot 0 and the seven ids take slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IconGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // full_icon (slot 3) and icon (slot 2) are cast only to View, so any view type fits there,
        // while group_finished (4) and info_icon (7) must be ImageViews and iconLayout (1) must be
        // a LinearLayout.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[2]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[6]
            , (DiscountFontTextView) bindings[5]
        );
        // rootLayout is the slot-0 ConstraintLayout from super; its tag is cleared before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock as the writers in invalidateAll and
        // executeBindings, so a write from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;

        }
    }
}
