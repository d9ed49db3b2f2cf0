/*
 * Binds a layout with a ConstraintLayout root by finding nine child views by id and passing them,
 * cast to their types, to the PelvaToEnterIbanBinding base. The public constructor gathers the
 * views with mapBindings, and the private one casts each slot, tags the root and requests a first
 * rebind. A binding pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class IbanItemBinding extends PelvaToEnterIbanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map; the nine ids fill slots 1 to 9, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iban_num_layout, 1);
        sViewsWithIds.put(R.id.guideline_header_top, 2);
        sViewsWithIds.put(R.id.guideline_header_bottom, 3);
        sViewsWithIds.put(R.id.guideline_header_start, 4);
        sViewsWithIds.put(R.id.guideline_header_end, 5);
        sViewsWithIds.put(R.id.iban_number, 6);
        sViewsWithIds.put(R.id.il_symbol, 7);
        sViewsWithIds.put(R.id.dotted_green_line, 8);
        sViewsWithIds.put(R.id.iban_note, 9);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public IbanItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array length: one root slot plus nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IbanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: slot 8, the dotted line ImageView, comes first, and
        // the four guidelines in slots 2 to 5 are passed as 3, 5, 4, 2 (bottom, end, start, top).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (Guideline) bindings[3]
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            );
        // A ClassCastException here would mean the root view is not a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and calls requestRebind, so a fresh binding reports pending work
        // until the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With no expressions, clearing the flag is all the pass does.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
