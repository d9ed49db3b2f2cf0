/*
 * Binds a layout with a ConstraintLayout root by finding six child views by id and passing them,
 * cast to their types, to the IndexingLayoutBinding base. mapBindings collects the views into an
 * array, and the private constructor unpacks it, clears the root's tag, stores this binding on the
 * root and invalidates. Only the dirty flag changes during a pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class IndexingItemBinding extends IndexingLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 6 of the mapBindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.no_indexing, 2);
        sViewsWithIds.put(R.id.grayLineSeperator, 3);
        sViewsWithIds.put(R.id.indexing, 4);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 5);
        sViewsWithIds.put(com.google.firebase.R.id.info, 6);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public IndexingItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root slot plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IndexingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base-constructor order: slot 3 (separator View), 5 (icon ImageView), 4, 6, 1
        // (main ConstraintLayout), then 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass runs without an explicit
        // call.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions, so the pass only zeroes the flag.
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits with 1, which is still non-zero, so hasPendingBindings
            // turns true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
