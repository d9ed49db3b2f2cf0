/*
 * Binds a loan signing layout with seventeen id'd views and no bound variables. The constructor
 * maps an 18-slot array, hands all but the root to the superclass, keeps the root itself and marks
 * the binding dirty, which schedules a rebind. That rebind only clears the flags, so the binding
 * stays pending from construction or invalidateAll() until executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class LoanSigningBinding extends InstantLoanWizardThirdStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 17, and slot 0 is the root, which gives the array length of 18
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coordinateMainLayout, 1);
        sViewsWithIds.put(R.id.innerScrollView, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.header_separator, 5);
        sViewsWithIds.put(R.id.dischargeTable, 6);
        sViewsWithIds.put(R.id.loan_terms, 7);
        sViewsWithIds.put(R.id.button_separator, 8);
        sViewsWithIds.put(R.id.informationLayout, 9);
        sViewsWithIds.put(R.id.signingLayout, 10);
        sViewsWithIds.put(R.id.grayLineSeperator, 11);
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.account, 13);
        sViewsWithIds.put(R.id.creator, 14);
        sViewsWithIds.put(R.id.moreArabic, 15);
        sViewsWithIds.put(R.id.moreArabicArrow, 16);
        sViewsWithIds.put(R.id.arabicText, 17);
    }

    /**
     * Slot-0 root, kept here because the superclass constructor is not passed it.
     */
    private final LinearLayout rootLayout;
    /**
     * Starts as all bits set, so a new instance counts as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public LoanSigningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LoanSigningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order: slot 13 comes first
        // and slot 3 last.
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[13], (DiscountAmountTextView) bindings[4], (DiscountFontTextView) bindings[17], (View) bindings[8], (CoordinatorLayout) bindings[1], (DiscountFontTextView) bindings[14], (DiscountFontTextView) bindings[12], (DiscountFontTextView) bindings[6], (View) bindings[11], (View) bindings[5], (LinearLayout) bindings[9], (NestedScrollView) bindings[2], (DiscountFontTextView) bindings[7], (LinearLayout) bindings[15], (ImageView) bindings[16], (LinearLayout) bindings[10], (DiscountFontTextView) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the slot-0 view's tag before setRootTag(root) stores this binding on the root.
        rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first executeBindings().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings() instead of running it now; until it runs,
        // hasPendingBindings() returns true.
        requestRebind();
    }

}
