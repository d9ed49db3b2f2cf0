/*
 * Binds a large card-summary layout that contains one included layout, whose binding is nested
 * inside this one. The constructor maps 39 slots, passes the views to the superclass, links the
 * include as a contained binding and marks both bindings dirty. Rebind requests from either
 * binding end in executeBindings() here, which clears this binding's flags and then runs the
 * include's pending bindings at once. hasPendingBindings() is true while either binding has work
 * left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AllCardsBinding extends BankCreditCardExpandBinding {

    /**
     * Sized 39 to match the bindings array; setIncludes(0, ...) says the view in slot 0 contains
     * the named include, whose binding goes into slot 1 and is inflated from the given layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
    /**
     * Ids take slots 2 through 38; slots 0 and 1 go to the root and the include, so the 37 ids
     * plus those two give the array length of 39.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"bank_credit_card_extra_info"}, new int[]{1}, new int[]{R.layout.bank_credit_card_extra_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.contextual, 5);
        sViewsWithIds.put(R.id.rootCardView, 6);
        sViewsWithIds.put(R.id.all_cards_background, 7);
        sViewsWithIds.put(R.id.all_cards_icon, 8);
        sViewsWithIds.put(R.id.all_cards_title, 9);
        sViewsWithIds.put(R.id.all_cards_amount_ils, 10);
        sViewsWithIds.put(R.id.all_cards_amount_eur, 11);
        sViewsWithIds.put(R.id.seperator, 12);
        sViewsWithIds.put(R.id.all_cards_amount_usd, 13);
        sViewsWithIds.put(R.id.card_background, 14);
        sViewsWithIds.put(R.id.holder_name, 15);
        sViewsWithIds.put(R.id.family_logo, 16);
        sViewsWithIds.put(R.id.card_number, 17);
        sViewsWithIds.put(R.id.key_icon, 18);
        sViewsWithIds.put(R.id.company, 19);
        sViewsWithIds.put(R.id.currencyIcon, 20);
        sViewsWithIds.put(R.id.currencyText, 21);
        sViewsWithIds.put(R.id.charge_date, 22);
        sViewsWithIds.put(R.id.amount_ils, 23);
        sViewsWithIds.put(R.id.amount_eur, 24);
        sViewsWithIds.put(R.id.amount_usd, 25);
        sViewsWithIds.put(R.id.logo_big, 26);
        sViewsWithIds.put(R.id.more_info, 27);
        sViewsWithIds.put(R.id.more_info_text, 28);
        sViewsWithIds.put(R.id.shadow1, 29);
        sViewsWithIds.put(R.id.shadow2, 30);
        sViewsWithIds.put(R.id.lobbies_layout, 31);
        sViewsWithIds.put(R.id.all_cards_info, 32);
        sViewsWithIds.put(R.id.all_cards_info_icon, 33);
        sViewsWithIds.put(R.id.all_cards_info_text, 34);
        sViewsWithIds.put(R.id.lobbies_frame, 35);
        sViewsWithIds.put(R.id.recycler, 36);
        sViewsWithIds.put(R.id.no_results, 37);
        sViewsWithIds.put(R.id.loading_animation, 38);
    }

    /**
     * Root view from slot 0, kept here because the superclass constructor is not passed it.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AllCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private AllCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The local field count
        // is 1 here, against 0 in the bindings that have no include.
        super(bindingComponent, root, 1, (DiscountAmountTextView) bindings[11], (DiscountAmountTextView) bindings[10], (DiscountAmountTextView) bindings[13], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[32], (ImageView) bindings[33], (DiscountFontTextView) bindings[34], (DiscountFontTextView) bindings[9], (DiscountAmountTextView) bindings[24], (DiscountAmountTextView) bindings[23], (DiscountAmountTextView) bindings[25], (ImageView) bindings[4], (ConstraintLayout) bindings[14], (DiscountFontTextView) bindings[17], (DiscountFontTextView) bindings[22], (DiscountFontTextView) bindings[19], (ImageView) bindings[5], (ImageView) bindings[20], (DiscountFontTextView) bindings[21], (ChartSectionBinding) bindings[1], (ImageView) bindings[16], (ConstraintLayout) bindings[2], (DiscountFontTextView) bindings[3], (DiscountFontTextView) bindings[15], (ImageView) bindings[18], (DiscountColorLoadingView) bindings[38], (FrameLayout) bindings[35], (ConstraintLayout) bindings[31], (ImageView) bindings[26], (ConstraintLayout) bindings[27], (DiscountFontTextView) bindings[28], (FrameLayout) bindings[37], (RecyclerView) bindings[36], (ShadowWithRadiusLayout) bindings[6], (View) bindings[12], (ShadowWithRadiusLayout) bindings[29], (ConstraintLayoutWithShadows) bindings[30]);

        // detailsInclude is set by super() from slot 1 and is passed to setContainedBinding() before the root is
        // read.
        setContainedBinding(detailsInclude);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag(root) below then stores this binding on
        // the root view so it can be looked up from the view.
        rootLayout.setTag(null);

        setRootTag(root);
        // Called last, after the include is linked, because invalidateAll() also invalidates
        // detailsInclude.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings now instead of waiting for its own rebind, so both
        // bindings are current when this returns.
        ViewDataBinding.executeBindingsOn(detailsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent with a dirty include still counts as pending, so anything waiting on
        // hasPendingBindings() also waits for the include.
        if (detailsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, not 0x1, then calls invalidateAll() on the include so both are dirty before requestRebind()
            // runs.
            mDirtyFlags = 0x2L;
        }
        detailsInclude.invalidateAll();
        // Schedules executeBindings() for this binding, which also brings the include up to date
        // through executeBindingsOn.
        requestRebind();
    }

}
