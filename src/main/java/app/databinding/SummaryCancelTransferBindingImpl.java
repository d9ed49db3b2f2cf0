package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the single transfer details screen, which has five included layouts whose state is tracked
 * along with its own.
 */
public class SummaryCancelTransferBindingImpl extends SummaryCancelTransferBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private long dirtyFlags = -1;

    public SummaryCancelTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root, the content layout, five includes at 2 to 6, and twelve id-mapped
        // views at 7 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private SummaryCancelTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of locally observed fields handed to the base class, and it does not
        // match the count of includes.
        super(bindingComponent, root, 5
                , (DiscountAmountTextView) bindings[10]
                , (DiscountFontTextView) bindings[9]
                , (DiscountFontTextView) bindings[11]
                , (IconTitleBinding) bindings[3]
                , (IconTitleBinding) bindings[6]
                , (SevenItemSlotsBinding) bindings[5]
                , (View) bindings[16]
                , (View) bindings[18]
                , (View) bindings[15]
                , (View) bindings[17]
                , (ScrollView) bindings[8]
                , (ImageView) bindings[12]
                , (InfoSingleTransferBinding) bindings[2]
                , (SingleTransferWizardReferenceBinding) bindings[4]
                , (ScrollView) bindings[13]
                , (CardView) bindings[7]
                , (View) bindings[14]
        );
        // Each include must be registered as contained so its bindings run through this parent and
        // are not scheduled on their own.
        this.setContainedBinding(this.firstSection);
        this.setContainedBinding(this.secondSection);
        this.setContainedBinding(this.footerLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The content layout at slot 1 is the parent that the static block names for all five
        // includes.
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.headerLayout);
        this.setContainedBinding(this.listLayout);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Its size must equal the 19 given to mapBindings, or the include slots will not line up.
        includes = new IncludedLayouts(19);
        // the five included layouts sit inside the view at index 1
        includes.setIncludes(1
                , new String[]{"info_single_transfer", "cancel_trans_commission", "single_transfer_wizard_reference_layout", "cancel_transfer_details_holder", "cancel_trans_commission"}
                , new int[]{2, 3, 4, 5, 6}
                , new int[]{com.ideomobile.DiscountBusiness.R.layout.info_single_transfer, com.ideomobile.DiscountBusiness.R.layout.cancel_trans_commission, com.ideomobile.DiscountBusiness.R.layout.single_transfer_wizard_reference_layout, com.ideomobile.DiscountBusiness.R.layout.cancel_transfer_details_holder, com.ideomobile.DiscountBusiness.R.layout.cancel_trans_commission});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topCard, 7);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header_scrollview, 8);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.asked, 9);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 10);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary, 11);
        // The image id comes from the Material library's R class, not the app's own, so a view
        // with the same id in this layout matches it.
        viewsWithIds.put(com.google.android.material.R.id.image, 12);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.scrollview, 13);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.view_holder, 14);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator_info, 15);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 16);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperatorRef, 17);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator2, 18);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The included bindings are run after the flag is cleared, in their layout order, so each
        // include rebinds within this one pass.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.firstSection);
        executeBindingsOn(this.listLayout);
        executeBindingsOn(this.footerLayout);
        executeBindingsOn(this.secondSection);
    }

    /**
     * Reports pending work if this binding or any of its five includes has some, and stops at the
     * first that does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.firstSection.hasPendingBindings()) {
            return true;
        }
        if (this.listLayout.hasPendingBindings()) {
            return true;
        }
        if (this.footerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.secondSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is the bit just above the five observed-field bits (0x1 to 0x10), which
            // marks a full rebind.
            this.dirtyFlags = 0x20;
        }
        // The includes are invalidated before requestRebind so that the scheduled pass finds them
        // dirty too.
        this.headerLayout.invalidateAll();
        this.firstSection.invalidateAll();
        this.listLayout.invalidateAll();
        this.footerLayout.invalidateAll();
        this.secondSection.invalidateAll();
        requestRebind();
    }

}
