/*
 * Binds a selection row, a text and a line view, to typed superclass fields through a three-slot
 * array. The superclass receives only slots 1 and 2. The root ConstraintLayout at slot 0 is held
 * in this class's own rootLayout field. The dirty flag starts at -1, is set to 1 by invalidateAll,
 * and is cleared by executeBindings, the only work done there.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

public class SelectionLineBinding extends TaxSelectionHolderBinding {

    /**
     * Null since no included layouts exist.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // selection is slot 1 and line is slot 2; the root is not listed and takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selection, 1);
        sViewsWithIds.put(R.id.line, 2);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SelectionLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: one for the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectionLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The line view (slot 2) is passed before the selection text (slot 1).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // The cast requires the layout's root element to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
            // A single flag bit, since there is nothing to track per variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pass; no view properties are set.
            mDirtyFlags = 0L;
        }
    }
}
