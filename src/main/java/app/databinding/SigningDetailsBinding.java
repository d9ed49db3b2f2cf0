/*
 * Binds a details screen made of label-value rows. One mapping pass collects the ConstraintLayout
 * root and fifty id-tagged views. The constructor passes the fifty to DetailRowsBinding's
 * constructor and keeps the root itself. Most rows have a layout id, a value id and a title id; a
 * few have no title, and the last-due-to-approval pair sits in a ConstraintLayout container. No
 * expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one flag under the instance lock, with requestRebind scheduling the pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

@SuppressWarnings("unchecked")
public class SigningDetailsBinding extends DetailRowsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a new binding reads as pending before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = -1L;
    
    /**
     * The root from slot 0, kept here since the superclass constructor does not receive it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run one by one from 1 to 50 in put order. Each id needs its own slot, as a
        // repeated slot would let one view overwrite another in the array.
        sViewsWithIds.put(R.id.signingLayout, 1);
        // date and charged_account, slots 2 and 3, are single text views with no layout or title
        // id of their own.
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.charged_account, 3);
        sViewsWithIds.put(R.id.creator_layout, 4);
        sViewsWithIds.put(R.id.creator, 5);
        sViewsWithIds.put(R.id.client_owner_name_layout, 6);
        sViewsWithIds.put(R.id.client_owner_name, 7);
        sViewsWithIds.put(R.id.last_due_to_approval_container, 8);
        sViewsWithIds.put(R.id.last_due_to_approval, 9);
        sViewsWithIds.put(R.id.last_due_to_approval_title, 10);
        sViewsWithIds.put(R.id.date_value_layout, 11);
        sViewsWithIds.put(R.id.date_value, 12);
        sViewsWithIds.put(R.id.date_title, 13);
        sViewsWithIds.put(R.id.charge_account_layout, 14);
        sViewsWithIds.put(R.id.charge_account, 15);
        sViewsWithIds.put(R.id.charge_account_title, 16);
        sViewsWithIds.put(R.id.beneficiary_name_layout, 17);
        sViewsWithIds.put(R.id.beneficiary_name, 18);
        sViewsWithIds.put(R.id.beneficiary_name_title, 19);
        sViewsWithIds.put(R.id.bank_layout, 20);
        sViewsWithIds.put(R.id.bank, 21);
        sViewsWithIds.put(R.id.bank_title, 22);
        sViewsWithIds.put(R.id.branch_layout, 23);
        sViewsWithIds.put(R.id.branch, 24);
        sViewsWithIds.put(R.id.branch_title, 25);
        sViewsWithIds.put(R.id.account_layout, 26);
        sViewsWithIds.put(R.id.account, 27);
        sViewsWithIds.put(R.id.account_title, 28);
        sViewsWithIds.put(R.id.purpose_layout, 29);
        sViewsWithIds.put(R.id.purpose, 30);
        sViewsWithIds.put(R.id.purpose_title, 31);
        sViewsWithIds.put(R.id.deal_rate_layout, 32);
        sViewsWithIds.put(R.id.deal_rate, 33);
        sViewsWithIds.put(R.id.deal_rate_title, 34);
        sViewsWithIds.put(R.id.perk_layout, 35);
        sViewsWithIds.put(R.id.perk, 36);
        sViewsWithIds.put(R.id.perk_title, 37);
        sViewsWithIds.put(R.id.rate_after_perk_layout, 38);
        sViewsWithIds.put(R.id.rate_after_perk, 39);
        sViewsWithIds.put(R.id.rate_after_perk_title, 40);
        sViewsWithIds.put(R.id.translated_amount_layout, 41);
        sViewsWithIds.put(R.id.translated_amount, 42);
        sViewsWithIds.put(R.id.translated_amount_title, 43);
        sViewsWithIds.put(R.id.reference_layout, 44);
        // Here the title id comes before the value id, giving reference_title slot 45 and
        // reference slot 46. The rows above number the value first and the title second.
        sViewsWithIds.put(R.id.reference_title, 45);
        sViewsWithIds.put(R.id.reference, 46);
        // The due-date and approval-date rows have a layout and a value but no title id.
        sViewsWithIds.put(R.id.due_date_layout, 47);
        sViewsWithIds.put(R.id.due_date, 48);
        sViewsWithIds.put(R.id.approval_date_layout, 49);
        sViewsWithIds.put(R.id.approval_date, 50);
    }

    public SigningDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 51 must be one more than the highest slot in sViewsWithIds (50) so the
        // root at 0 and every mapped view fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includedLayouts, sViewsWithIds));
    }
    private SigningDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailRowsBinding's parameter order, not slot order: account's value,
        // layout and title arrive as 27, 26, 28, while the date row arrives as 13, 12, 11. Slot 1
        // appears near the end as a LinearLayout, and slot 8 is the only ConstraintLayout. Most
        // arguments are DiscountFontTextViews, so the casts cannot catch a swapped pair; swapping
        // 27 and 28 would compile and put the title view where the superclass expects the value
        // view.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[25]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[34]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[37]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[31]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[45]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[50]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Last step, so the pass it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing else is tracked and the value is only ever
                // compared with 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set; no child binding state is folded in.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes no view properties; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
