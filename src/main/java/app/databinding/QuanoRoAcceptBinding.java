/*
 * Binds a confirmation screen with no variables to its parent binding's fields. The screen has a
 * shadowed title bar with an amount, a scroll area holding a custom info view, and a confirmation
 * group with dividers, an uploaded-files list, a commissions text and a terms button with its
 * value. The root ConstraintLayout is kept privately. The constructor maps 15 views by id, clears
 * the root's tag and calls invalidateAll. Because nothing is bound, the later pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class QuanoRoAcceptBinding extends QuanoRoAcceptInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0, held here only to clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;


    static {
        // Each id gets a slot from 1 to 15, in layout order. The title bar is 1, the title 2, the
        // amount 3, the scroll view 5, the custom info view 6, the confirmation group 7, and the
        // bottom divider 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_title_layout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_title, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_amount, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_divider, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_scrollview, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_custom_info, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_divider, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_uploaded_files, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_divider2, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_commissions, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_divider3, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_terms, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_confirmation_terms_value, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_receipts_accept_info_bottom_divider, 15);
    }
    // fields
    private long mDirtyFlags = -1;

    public QuanoRoAcceptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots, because the highest id slot is 15 and slot 0 is the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QuanoRoAcceptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in its own parameter order, which is not slot order. For
        // example, the custom info view (slot 6) comes first and the title bar (slot 1) last. Each
        // cast must match the view type in the layout, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoInfoCustomView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root now that it is stored.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so the binding counts as pending until the next pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions to evaluate, so the pass ends after marking the binding clean.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag is non-zero; this binding has no children to check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is used because the parent was given 0 observed fields.
            this.mDirtyFlags = 0x1L;
        }
        // Schedules the pass that resets this flag to 0.
        requestRebind();
    }

}
