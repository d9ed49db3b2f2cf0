/*
 * Binds a one-line holder layout made of a root ConstraintLayout and one custom text view. Mapping
 * fills two slots, slot 1 goes to the superclass, and slot 0 is kept as the root. No expressions
 * are bound, so invalidateAll just marks the binding pending and the pass clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PurposeBinding extends PurposeHolderBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single id takes slot 1, and with the root in slot 0 the array size is 2.
        sViewsWithIds.put(R.id.purpose, 1);
    }

    private final ConstraintLayout mRootView;
    /**
     * Every bit starts set, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public PurposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending until executeBindings sets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PurposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        // Slot 0 is the root ConstraintLayout. Its mapping tag is cleared before root is tagged
        // with this binding.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Invalidating last ensures a first pass is scheduled once all fields are set.
        invalidateAll();
    }
}
