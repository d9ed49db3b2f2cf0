/*
 * Binds a status row: a check image and three text views in a root ConstraintLayout, each found by
 * id and handed to the superclass, which holds them. The constructor maps the views, registers
 * this binding on the root and marks it dirty. executeBindings only resets the flag, because no
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckableStatusBinding extends UpdateSignerHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.id, 4);
    }

    public CheckableStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array of 5: the root is in slot 0 and the ids fill slots 1 to 4; each view must have the
        // type its cast below expects, or the cast throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckableStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example slot 4
        // (id) comes second and the root (slot 0) comes third.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (DiscountFontTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[2]
        );
        // rootLayout is the slot-0 ConstraintLayout passed to super; its tag is cleared so that
        // setRootTag can put this binding there.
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
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so the check sees their latest value.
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
