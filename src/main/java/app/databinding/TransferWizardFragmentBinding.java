/*
 * Binds a transfer wizard screen that has plain views found by id and six included layouts, each
 * with its own child binding, and hands all of them to CyclicTransferSummaryBinding. The child
 * bindings are attached to this one as contained bindings, and every operation fans out to them:
 * invalidateAll invalidates each child, executeBindings runs each child's pending bindings at
 * once, and hasPendingBindings is true if this binding or any child has work left. Its own state
 * is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TransferWizardFragmentBinding extends CyclicTransferSummaryBinding {

    /**
     * Nineteen slots: slot 0 is the root, slot 1 holds the includes, slots 2 to 7 hold the
     * included bindings, and slots 8 to 18 hold the views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray viewsWithIds;

    static {
        // Registers the includes inside the view at slot 1, pairing each include tag with a slot
        // and a layout; info_single_transfer is included twice, at slots 6 and 7, so each copy
        // gets its own binding.
        includes.setIncludes(1, new String[]{"transfer_type_holder_layout",
                        "multi_transfer_wizard_third_step_recycler_commision_holder",
                        "single_transfer_wizard_reference_layout", "cyclic_transfer_details",
                        "info_single_transfer", "info_single_transfer"},
                new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.transfer_type_holder_layout,
                        R.layout.multi_transfer_wizard_third_step_recycler_commision_holder,
                        R.layout.single_transfer_wizard_reference_layout,
                        R.layout.cyclic_transfer_details, R.layout.info_single_transfer,
                        R.layout.info_single_transfer});
        // Ids start at slot 8 because slots 2 to 7 are already taken by the includes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_scrollview, 8);
        viewsWithIds.put(R.id.topCard, 9);
        viewsWithIds.put(R.id.header, 10);
        viewsWithIds.put(R.id.asked, 11);
        viewsWithIds.put(R.id.amount, 12);
        viewsWithIds.put(R.id.beneficiary, 13);
        viewsWithIds.put(com.google.android.material.R.id.image, 14);
        viewsWithIds.put(R.id.scrollview, 15);
        viewsWithIds.put(R.id.grayLineSeperator, 16);
        viewsWithIds.put(R.id.grayLineSeperatorRef, 17);
        viewsWithIds.put(R.id.grayLineSeperator2, 18);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds slot 1, the ConstraintLayout that contains the included layouts; it is kept so its tag
     * can be cleared after mapping.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;

    /**
     * All bits set, so pending is reported until invalidateAll narrows the flags to 0x40.
     */
    private long dirtyFlags = -1L;

    public TransferWizardFragmentBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private TransferWizardFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 is the local field count, one per included binding; the view and binding arguments
        // follow the superclass's order, not the slot order.
        super(bindingComponent, root, 6
                , (DiscountAmountTextView) bindings[12], (DiscountFontTextView) bindings[11]
                , (DiscountFontTextView) bindings[13]
                , (MultiTransferCommissionHolderBinding) bindings[3]
                , (MultiRowDetailBinding) bindings[5], (View) bindings[16], (View) bindings[18]
                , (View) bindings[17], (ConstraintLayout) bindings[10], (ScrollView) bindings[8]
                , (ImageView) bindings[14], (InfoSingleTransferBinding) bindings[6]
                , (InfoSingleTransferBinding) bindings[7]
                , (SingleTransferWizardReferenceBinding) bindings[4]
                , (ScrollView) bindings[15], (CardView) bindings[9]
                , (TransferTypeHolderBinding) bindings[2]
        );
        // Attaches each child binding to this one, so a child's rebind requests go through this
        // binding instead of being scheduled on their own.
        this.setContainedBinding(toolbar);
        this.setContainedBinding(actionsPanel);
        this.setContainedBinding(rowsPanel);
        this.setContainedBinding(detailsPanel);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is cleared like the root because mapBindings tagged it for the includes it holds.
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        this.setContainedBinding(footerPanel);
        this.setContainedBinding(headerPanel);
        // setRootTag runs only after all six children are attached, so invalidateAll below reaches
        // a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each child's pending bindings run now, inside this binding's pass, rather than in a
        // separate pass of their own.
        ViewDataBinding.executeBindingsOn(headerPanel);
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(footerPanel);
        ViewDataBinding.executeBindingsOn(actionsPanel);
        ViewDataBinding.executeBindingsOn(rowsPanel);
        ViewDataBinding.executeBindingsOn(detailsPanel);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is bit 6, one past the six bits 0 to 5 that the six local fields counted in the
            // constructor can use.
            dirtyFlags = 0x40L;
        }
        // Each child is invalidated before requestRebind, so the pass it schedules also rebinds
        // all six children through executeBindings.
        headerPanel.invalidateAll();
        toolbar.invalidateAll();
        footerPanel.invalidateAll();
        actionsPanel.invalidateAll();
        rowsPanel.invalidateAll();
        detailsPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn after this binding's own flag, and the first one with
        // pending work ends the check with true.
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        if (actionsPanel.hasPendingBindings()) {
            return true;
        }
        if (rowsPanel.hasPendingBindings()) {
            return true;
        }
        if (detailsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
