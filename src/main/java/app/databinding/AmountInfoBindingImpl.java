/*
 * Binds a layout of five views: the ConstraintLayout root plus four views found by id, which are
 * passed to the superclass constructor. No expressions are bound here. The dirty flag only records
 * whether a rebind is pending: the constructor's invalidateAll sets it and executeBindings clears
 * it, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmountInfoBindingImpl extends ExpandGuaranteesHeaderBinding {

    /**
     * Null tells mapBindings that this layout includes no other layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the four
        // ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.google.firebase.R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.infoIcon, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.subtitle, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and zero means
     * nothing is pending.
     */
    private long dirtyFlags = -1L;

    public AmountInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 5 must exceed the highest slot in sViewsWithIds, which is 4, or that view
        // would have no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AmountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the order of the superclass's parameters, slots 3, 2, 0, 4, 1, not in
        // slot order; the leading 0 is the local field count.
        super(bindingComponent, root, 0
, (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3],
            (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        // Clears the tag that mapping used to find the root layout; the view is now reached
        // through the field.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the initial -1 included, counts as pending; there are no child
            // bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is in use, so 1 marks everything dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions there is nothing to write to views; clearing the flag is
            // the whole pass and makes hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }
}
