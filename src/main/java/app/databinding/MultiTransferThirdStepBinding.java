/*
 * Binds a multi-step transfer summary made of nine included layouts and ten views found by id.
 * Slot 0 holds an outer ConstraintLayout and slot 1 an inner ConstraintLayout that contains the
 * includes. The constructor registers each included binding as a child of this one.
 * executeBindings, hasPendingBindings and invalidateAll all walk the same nine children in one
 * fixed order, so work on this binding also reaches every child. This binding binds no variables
 * of its own; its dirty flag only tracks whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MultiTransferThirdStepBinding extends ForeignTransSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, kept so its mapping tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    /**
     * Slot 1, the view whose included layouts are listed in the static block.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout secondLayout;


    static {
        // Sized to 21 slots to match the array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Declares that the includes inside slot 1 fill slots 2 to 10. Some layout names repeat
        // and give separate bindings: the commission holder fills 2 and 10, the title-value layout
        // 3 and 4, and the summary holder 6 and 7.
        sIncludes.setIncludes(
            1,
            new String[] {"multi_transfer_wizard_third_step_recycler_commision_holder", "summary_title_value", "summary_title_value", "foreign_abroad_trans_details", "ext_transfer_summary_holder", "ext_transfer_summary_holder", "ext_transfer_purposes_holder", "foreign_ext_transfer_extra_info", "multi_transfer_wizard_third_step_recycler_commision_holder"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.ideomobile.DiscountBusiness.R.layout.multi_transfer_wizard_third_step_recycler_commision_holder, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.foreign_abroad_trans_details, com.ideomobile.DiscountBusiness.R.layout.ext_transfer_summary_holder, com.ideomobile.DiscountBusiness.R.layout.ext_transfer_summary_holder, com.ideomobile.DiscountBusiness.R.layout.ext_transfer_purposes_holder, com.ideomobile.DiscountBusiness.R.layout.foreign_ext_transfer_extra_info, com.ideomobile.DiscountBusiness.R.layout.multi_transfer_wizard_third_step_recycler_commision_holder});
        // Slots 11 to 20 are plain views found by id after the includes; one id comes from another
        // package's R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topCard, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header_scrollview, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.asked, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary, 15);
        sViewsWithIds.put(com.google.android.material.R.id.image, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.scrollview, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.barrierComissinsLayout, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator5, 20);
    }
    // fields
    private long mDirtyFlags = -1;

    public MultiTransferThirdStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots: root 0, inner layout 1, nine includes 2 to 10, and views 11 to 20.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MultiTransferThirdStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, one for each included binding. The casts
        // follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 9
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (MultiTransferCommissionHolderBinding) bindings[2]
            , (ItemRowBinding) bindings[6]
            , (ItemRowBinding) bindings[7]
            , (GridCellsBinding) bindings[5]
            , (MultiItemBinding) bindings[9]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (MultiTransferCommissionHolderBinding) bindings[10]
            , (ItemListBinding) bindings[8]
            , (SummaryTitleValueBinding) bindings[3]
            , (android.widget.ScrollView) bindings[17]
            , (SummaryTitleValueBinding) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Registers this binding as the child's container, so a rebind the child asks for is
        // routed through this binding.
        setContainedBinding(this.sectionOne);
        setContainedBinding(this.sectionTwo);
        setContainedBinding(this.sectionThree);
        setContainedBinding(this.sectionFour);
        setContainedBinding(this.sectionFive);
        setContainedBinding(this.sectionSix);
        this.firstLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on both layouts now that they are stored in fields.
        this.firstLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondLayout.setTag(null);
        // The last three children are registered after the layouts are stored. The order does not
        // matter as long as all nine are registered before invalidateAll runs.
        setContainedBinding(this.sectionSeven);
        setContainedBinding(this.sectionEight);
        setContainedBinding(this.sectionNine);
        // Ties the root view to this binding before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flag is cleared under the lock before the children run, so a change during
                // the pass sets it again instead of being lost.
                this.mDirtyFlags = 0L;
        }
            // Each child's pending work runs outside the lock, in the same order that
            // hasPendingBindings and invalidateAll use.
            ViewDataBinding.executeBindingsOn(sectionOne);
            ViewDataBinding.executeBindingsOn(sectionEight);
            ViewDataBinding.executeBindingsOn(sectionNine);
            ViewDataBinding.executeBindingsOn(sectionFour);
            ViewDataBinding.executeBindingsOn(sectionTwo);
            ViewDataBinding.executeBindingsOn(sectionThree);
            ViewDataBinding.executeBindingsOn(sectionSeven);
            ViewDataBinding.executeBindingsOn(sectionFive);
            ViewDataBinding.executeBindingsOn(sectionSix);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child that still has work, so the later children are not queried
        // once one is found.
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionEight.hasPendingBindings()) {
            return true;
        }
        if (sectionNine.hasPendingBindings()) {
            return true;
        }
        if (sectionFour.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        if (sectionSeven.hasPendingBindings()) {
            return true;
        }
        if (sectionFive.hasPendingBindings()) {
            return true;
        }
        if (sectionSix.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all nine children are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // flag that forces a full rebind
            this.mDirtyFlags = 0x200L;
        }
        // Each child is invalidated before requestRebind, so the scheduled pass finds every child
        // dirty and redraws it. The value 0x200 is 1 << 9 = 512, the bit just above field ids 0 to
        // 8.
        sectionOne.invalidateAll();
        sectionEight.invalidateAll();
        sectionNine.invalidateAll();
        sectionFour.invalidateAll();
        sectionTwo.invalidateAll();
        sectionThree.invalidateAll();
        sectionSeven.invalidateAll();
        sectionFive.invalidateAll();
        sectionSix.invalidateAll();
        requestRebind();
    }

}
