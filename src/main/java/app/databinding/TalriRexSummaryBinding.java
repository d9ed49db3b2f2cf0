/*
 * Binds a payment summary card built from ten copies of one included item layout, plus eight views
 * found by id. Slot 0 is a root LinearLayout, and slot 1 is the wrapper that holds the includes.
 * The constructor registers every included binding as a child and clears the mapping tags on the
 * wrapper and the root. The three binding methods each visit all ten children in the same fixed
 * order, so any invalidation or pass here reaches every item. No variables are bound at this
 * level; the dirty flag only marks that a pass is due.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TalriRexSummaryBinding extends DiscountCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    private final android.widget.LinearLayout mRoot;


    static {
        // 20 slots, matching the size later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // All ten includes use the same item layout and live inside slot 1, taking slots 2 to 11.
        // Each copy still gets its own binding object and field.
        sIncludes.setIncludes(
            1,
            new String[] {"gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item", "gov_elvevo_summary_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item, com.ideomobile.DiscountBusiness.R.layout.gov_elvevo_summary_item});
        // Views with ids take slots 12 to 19, after the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topCard, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.gov_elvevo_beneficiary, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.gov_elvevo_amount, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.gov_elvevo_future_date, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grey_line1, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grey_line2, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.gov_elvevo_disclaimer_icon, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.gov_elvevo_disclaimer, 19);
    }
    // fields
    private long mDirtyFlags = -1L;

    public TalriRexSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots: root 0, wrapper 1, includes 2 to 11, views 12 to 19.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TalriRexSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observed local fields, one for each included binding. The arguments follow the
        // parent's parameter order; for example, slot 3 comes first and the wrapper at slot 1
        // appears tenth.
        super(bindingComponent, root, 10
            , (TitleValueBinding) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (TitleValueBinding) bindings[6]
            , (TitleValueBinding) bindings[8]
            , (TitleValueBinding) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (TitleValueBinding) bindings[4]
            , (TitleValueBinding) bindings[11]
            , (TitleValueBinding) bindings[10]
            , (TitleValueBinding) bindings[5]
            , (TitleValueBinding) bindings[7]
            , (TitleValueBinding) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        // Makes this binding the container of each child, so a child's own rebind request goes
        // through this binding.
        setContainedBinding(this.talriRexLegalTerms);
        setContainedBinding(this.talriRexPaymentName);
        setContainedBinding(this.talriRexBusinessDate);
        setContainedBinding(this.talriRexSummaryStepFutureDate);
        // cardViewWrapper is slot 1, the container of the includes; clearing its tag marks it as
        // mapped.
        this.cardViewWrapper.setTag(null);
        // The remaining six children are registered here; all ten must be registered before
        // invalidateAll at the end.
        setContainedBinding(this.talriRexAccountNum);
        setContainedBinding(this.talriRexInstituteName);
        setContainedBinding(this.talriRexOrderNum);
        setContainedBinding(this.talriRexBillAmount);
        setContainedBinding(this.talriRexCommissions);
        setContainedBinding(this.talriRexPaymentType);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag and then links the root view to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag inside the lock before visiting the children means a change
                // made during the pass sets it again rather than being lost.
                this.mDirtyFlags = 0L;
        }
            // Runs each child's pending work outside the lock. The order matches
            // hasPendingBindings and invalidateAll.
            ViewDataBinding.executeBindingsOn(talriRexSummaryStepFutureDate);
            ViewDataBinding.executeBindingsOn(talriRexLegalTerms);
            ViewDataBinding.executeBindingsOn(talriRexAccountNum);
            ViewDataBinding.executeBindingsOn(talriRexBillAmount);
            ViewDataBinding.executeBindingsOn(talriRexPaymentName);
            ViewDataBinding.executeBindingsOn(talriRexCommissions);
            ViewDataBinding.executeBindingsOn(talriRexBusinessDate);
            ViewDataBinding.executeBindingsOn(talriRexPaymentType);
            ViewDataBinding.executeBindingsOn(talriRexOrderNum);
            ViewDataBinding.executeBindingsOn(talriRexInstituteName);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that is still dirty; the children after it are not checked.
        if (talriRexSummaryStepFutureDate.hasPendingBindings()) {
            return true;
        }
        if (talriRexLegalTerms.hasPendingBindings()) {
            return true;
        }
        if (talriRexAccountNum.hasPendingBindings()) {
            return true;
        }
        if (talriRexBillAmount.hasPendingBindings()) {
            return true;
        }
        if (talriRexPaymentName.hasPendingBindings()) {
            return true;
        }
        if (talriRexCommissions.hasPendingBindings()) {
            return true;
        }
        if (talriRexBusinessDate.hasPendingBindings()) {
            return true;
        }
        if (talriRexPaymentType.hasPendingBindings()) {
            return true;
        }
        if (talriRexOrderNum.hasPendingBindings()) {
            return true;
        }
        if (talriRexInstituteName.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all ten children are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // flag that forces a full rebind
            this.mDirtyFlags = 0x400L;
        }
        // Invalidating the children first means the pass scheduled by requestRebind redraws all
        // ten. The value 0x400 is 1 << 10 = 1024, the bit just past field ids 0 to 9.
        talriRexSummaryStepFutureDate.invalidateAll();
        talriRexLegalTerms.invalidateAll();
        talriRexAccountNum.invalidateAll();
        talriRexBillAmount.invalidateAll();
        talriRexPaymentName.invalidateAll();
        talriRexCommissions.invalidateAll();
        talriRexBusinessDate.invalidateAll();
        talriRexPaymentType.invalidateAll();
        talriRexOrderNum.invalidateAll();
        talriRexInstituteName.invalidateAll();
        // Schedules this binding's pass, which in turn runs each child.
        requestRebind();
    }

}
