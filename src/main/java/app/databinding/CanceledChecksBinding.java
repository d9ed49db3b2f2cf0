/*
 * Binds the canceled-checks layout, a header with guidelines and a list, to typed fields by
 * mapping ten slots from the root view and casting them into the superclass. mDirtyFlags starts at
 * -1 so work is pending until the first pass. invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings only resets it, since no data expressions exist.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

public class CanceledChecksBinding extends CheckCancellationSingleCheckBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for tagged views: ids fill slots 1 to 9, and slot 0 stays for the root
     * ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_header_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.guideline_center_line, 5);
        sViewsWithIds.put(R.id.check_number, 6);
        sViewsWithIds.put(R.id.dotted_green_line, 7);
        sViewsWithIds.put(R.id.header_bottom_note, 8);
        sViewsWithIds.put(R.id.canceledChecksRecyclerView, 9);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public CanceledChecksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids in the table, whose highest slot is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CanceledChecksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. The RecyclerView at slot 9 comes first, and
        // the three Guidelines are passed in reverse slot order (5, 4, 3).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows) bindings[1]
            );
        // Clears the tag on this superclass view field once super() has assigned it.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
