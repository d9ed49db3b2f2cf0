package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding with two roots: a ConstraintLayout at slot 0 and an inner one at slot 1, which holds the
 * included commission and details layouts.
 */
public class ForeignTransferSummaryBindingImpl extends ForeignTransferSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout secondRootLayout;

    public ForeignTransferSummaryBindingImpl(androidx.databinding.DataBindingComponent template, View root) {
        // There are 12 slots: the two roots, the two includes at 2 and 3, and the ids 4 to 11.
        this(template, root, ViewDataBinding.mapBindings(template, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.stepView);
        ViewDataBinding.executeBindingsOn(this.summaryView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepView.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 follows the two child bits, 0x1 and 0x2, that belong to the two included
            // bindings, and it marks a full rebind.
            mDirtyFlags = 0x4L;
        }
        stepView.invalidateAll();
        summaryView.invalidateAll();
        requestRebind();
    }
    private ForeignTransferSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 2 matches the two contained bindings passed at slots 2 and 3.
        super(bindingComponent, root, 2
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[6]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
        , (app.databinding.MultiTransferCommissionHolderBinding) bindings[2]
        , (app.databinding.DetailRowsBinding) bindings[3]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[4]
        );
        // Both included bindings are linked before the root tag is set and the first invalidation
        // runs.
        this.setContainedBinding(this.stepView);
        this.setContainedBinding(this.summaryView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(12);
        // The includes attach under slot 1, the inner layout, and not under the root at 0.
        sIncludes.setIncludes(1, new String[] {"multi_transfer_wizard_third_step_recycler_commision_holder", "foreign_transfer_details_holder"}, new int[] {2, 3}, new int[] {R.layout.multi_transfer_wizard_third_step_recycler_commision_holder, R.layout.foreign_transfer_details_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topCard, 4);
        sViewsWithIds.put(R.id.asked, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.beneficiary, 7);
        sViewsWithIds.put(com.google.android.material.R.id.image, 8);
        sViewsWithIds.put(R.id.grayLineSeperator, 9);
        sViewsWithIds.put(R.id.info_icon, 10);
        sViewsWithIds.put(R.id.note, 11);
    }

}
