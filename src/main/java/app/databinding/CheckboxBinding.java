/*
 * Binds a selection row: a root ConstraintLayout holding an image view and two custom text views.
 * Mapping the view tree fills four slots. The private constructor passes slots 2, 1 and 3 to the
 * superclass, keeps the root from slot 0, and then invalidates to force the first pass. Because
 * nothing is bound, each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class CheckboxBinding extends CheckSelectionBinding {

    /**
     * No included layouts, so mapping relies on sViewsWithIds alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1 to 3, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.check_number, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.description, 3);
    }

    private final ConstraintLayout mRootView;
    /**
     * Starts with all bits set, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public CheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Setting 1 before requestRebind makes the binding pending until the scheduled
            // executeBindings sets it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is text view, image view, text view, so slot 2 comes before slot 1. A
        // slot with a different view type fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, root is tagged with this binding, and the first pass
        // is requested.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
