/*
 * Binds a scrollable credit-approval screen. A single mapping pass fills a 24-slot array with the
 * NestedScrollView root and 23 id-tagged views: images, separators, text views, two LinearLayouts
 * and the approve and cancel views. The constructor hands the 23 to the superclass and keeps the
 * root as rootLayout. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one flag under the instance lock, and requestRebind
 * schedules the pass that clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

@SuppressWarnings("unchecked")
public class ImmediateLoanApprovalBinding extends ImmediateLoanCreditApprovalBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Keys are view ids and values are slots 1 to 23. Each slot must stay unique, since two ids on
     * one slot would let one view overwrite the other in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, marking everything dirty until the constructor's invalidateAll writes 1.
     */
    private  long mDirtyFlags = -1L;
    
    /**
     * The root view, kept here because slot 0 is not among the superclass constructor's arguments.
     */
    private final androidx.core.widget.NestedScrollView rootLayout;

    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_main_layout, 1);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_purpose_img, 2);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_subtitle, 3);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_separator, 4);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_notice_img, 5);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_notice_text, 6);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_intro, 7);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_customer_details_layout, 8);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_customer_details, 9);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_text1, 10);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_separator2, 11);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_bullet2, 12);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_subtitle2, 13);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_text2, 14);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_separator3, 15);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_bullet3, 16);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_subtitle3, 17);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_text3, 18);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_separator4, 19);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_text4, 20);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_bottom_shadow, 21);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_approve_btn, 22);
        sViewsWithIds.put(R.id.immediate_loan_credit_approval_cancel_btn, 23);
    }

    public ImmediateLoanApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot, 23, plus one. Mapping an id to a slot above 23 requires raising
        // this size too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, sViewsWithIds));
    }
    private ImmediateLoanApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: approve view 22 and bottom shadow
        // 21 come first, and the four separators 4, 11, 15 and 19 arrive together. The casts check
        // only type, so swapping two DiscountFontTextView slots, such as subtitle 3 and text1 10,
        // would compile and attach the wrong views.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[23]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once it is mapped; the next line then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, after every field is assigned, because it schedules a pass over this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling does not hold the binding's
        // monitor.
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; resetting to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
