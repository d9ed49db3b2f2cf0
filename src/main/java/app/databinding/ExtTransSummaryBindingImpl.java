package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a summary screen whose inner ConstraintLayout (slot 1) holds nine included layouts in
 * slots 2 to 10, plus ten id-mapped views in slots 11 to 20.
 */
public class ExtTransSummaryBindingImpl extends ExtTransSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 21 must equal the count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Includes sit under slot 1; the three arrays are parallel, so the name, slot and layout
        // at each position must match.
        sIncludes.setIncludes(
            1, new String[] {"multi_transfer_wizard_third_step_recycler_commision_holder", "summary_title_value", "summary_title_value", "foreign_ext_transfer_details_holder", "ext_transfer_summary_holder", "ext_transfer_summary_holder", "ext_transfer_purposes_holder", "foreign_ext_transfer_extra_info", "multi_transfer_wizard_third_step_recycler_commision_holder"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.ideomobile.DiscountBusiness.R.layout.multi_transfer_wizard_third_step_recycler_commision_holder, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.foreign_ext_transfer_details_holder, com.ideomobile.DiscountBusiness.R.layout.ext_transfer_summary_holder, com.ideomobile.DiscountBusiness.R.layout.ext_transfer_summary_holder, com.ideomobile.DiscountBusiness.R.layout.ext_transfer_purposes_holder, com.ideomobile.DiscountBusiness.R.layout.foreign_ext_transfer_extra_info, com.ideomobile.DiscountBusiness.R.layout.multi_transfer_wizard_third_step_recycler_commision_holder});
        sViewsWithIds = new SparseIntArray();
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
    // views
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;
    public ExtTransSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ExtTransSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of included child bindings; the argument order follows the superclass
        // fields, not slot order.
        super(bindingComponent, root, 9
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (MultiTransferCommissionHolderBinding) bindings[2]
            , (ItemRowBinding) bindings[6]
            , (ItemRowBinding) bindings[7]
            , (ItemGridBinding) bindings[5]
            , (MultiItemBinding) bindings[9]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (MultiTransferCommissionHolderBinding) bindings[10]
            , (ItemListBinding) bindings[8]
            , (SummaryTitleValueBinding) bindings[4]
            , (android.widget.ScrollView) bindings[17]
            , (SummaryTitleValueBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Each included binding is registered as a child so that its lifecycle owner and rebinds
        // follow this binding.
        this.setContainedBinding(this.summaryFirstPanel);
        this.setContainedBinding(this.summaryFirstButton);
        this.setContainedBinding(this.summarySecondButton);
        this.setContainedBinding(this.summaryFirstRow);
        this.setContainedBinding(this.summarySecondRow);
        this.setContainedBinding(this.summarySecondPanel);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner container is the parent of the includes, so its tag is cleared too.
        mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        this.setContainedBinding(this.summaryFooter);
        this.setContainedBinding(this.summaryNote);
        this.setContainedBinding(this.summaryNoteCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the highest flag; the lower bits 0x1 to 0x100 presumably track the
                // nine child bindings, so setting only 0x200 still makes hasPendingBindings true.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated separately because the own flag does not reach into them.
        summaryFirstPanel.invalidateAll();
        summaryNoteCard.invalidateAll();
        summaryNote.invalidateAll();
        summaryFirstRow.invalidateAll();
        summaryFirstButton.invalidateAll();
        summarySecondButton.invalidateAll();
        summaryFooter.invalidateAll();
        summarySecondRow.invalidateAll();
        summarySecondPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The view is reported dirty if it or any included child has work pending; the first one
        // found ends the check.
        if (summaryFirstPanel.hasPendingBindings()) {
            return true;
        }
        if (summaryNoteCard.hasPendingBindings()) {
            return true;
        }
        if (summaryNote.hasPendingBindings()) {
            return true;
        }
        if (summaryFirstRow.hasPendingBindings()) {
            return true;
        }
        if (summaryFirstButton.hasPendingBindings()) {
            return true;
        }
        if (summarySecondButton.hasPendingBindings()) {
            return true;
        }
        if (summaryFooter.hasPendingBindings()) {
            return true;
        }
        if (summarySecondRow.hasPendingBindings()) {
            return true;
        }
        if (summarySecondPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children are bound after the own flags are cleared; with no variables here, this is
        // the whole of the binding pass.
        ViewDataBinding.executeBindingsOn(summaryFirstPanel);
        ViewDataBinding.executeBindingsOn(summaryNoteCard);
        ViewDataBinding.executeBindingsOn(summaryNote);
        ViewDataBinding.executeBindingsOn(summaryFirstRow);
        ViewDataBinding.executeBindingsOn(summaryFirstButton);
        ViewDataBinding.executeBindingsOn(summarySecondButton);
        ViewDataBinding.executeBindingsOn(summaryFooter);
        ViewDataBinding.executeBindingsOn(summarySecondRow);
        ViewDataBinding.executeBindingsOn(summarySecondPanel);
    }
}
