/*
 * Binds a one-line item layout, made of a text and a dot view under a ConstraintLayout root, to
 * typed superclass fields. It uses a three-slot array, with the root at slot 0. The dirty flag
 * follows the usual cycle: -1 at start, 1 after invalidateAll, 0 after executeBindings, which
 * binds nothing else.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

public class ItemTextDotBinding extends CheckDepositTermsItemBinding {

    /**
     * No included layouts for this item.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The text goes to slot 1 and the dot to slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemText, 1);
        sViewsWithIds.put(R.id.dot, 2);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ItemTextDotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, itemText and dot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextDotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parameter order: the dot (slot 2) first, then the text (slot 1), then the root
        // (slot 0).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on the root view, which the superclass holds as itemLayout.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Schedules the initial rebind so executeBindings runs once.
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
            // One bit covers the whole binding, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; the item's text and dot are not set here.
            mDirtyFlags = 0L;
        }
    }
}
