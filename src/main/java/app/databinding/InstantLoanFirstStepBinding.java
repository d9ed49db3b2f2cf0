/*
 * Data binding for a screen built from a content container and six included layouts, with no
 * values bound locally. The constructor collects the twelve views from the inflated tree,
 * registers each included binding as a child, and marks everything dirty. executeBindings,
 * hasPendingBindings and invalidateAll then only forward to those children. mDirtyFlags tracks
 * this object's own pending state, and reads and writes of it are guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class InstantLoanFirstStepBinding extends BarrierSectionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    // views
    @NonNull
    private final ConstraintLayout container;

    static {
        // Twelve binding slots: index 0 is the root container, and the six includes are attached
        // under the view at index 1 and fill indices 2 to 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"instant_loan_first_step_choose_amount_item_layout", "instant_loan_first_step_built_in_item_layout", "instant_loan_first_step_built_in_item_layout", "instant_loan_first_step_built_in_item_layout", "instant_loan_first_step_edited_loan_item_layout", "instant_loan_first_step_built_in_item_layout"},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{R.layout.instant_loan_first_step_choose_amount_item_layout, R.layout.instant_loan_first_step_built_in_item_layout, R.layout.instant_loan_first_step_built_in_item_layout, R.layout.instant_loan_first_step_built_in_item_layout, R.layout.instant_loan_first_step_edited_loan_item_layout, R.layout.instant_loan_first_step_built_in_item_layout});

        // Views found by id rather than by tag, placed at indices 8 to 11 of the bindings array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll, 8);
        VIEWS_WITH_IDS.put(R.id.barrierEditLine, 9);
        VIEWS_WITH_IDS.put(R.id.errorMassageLayout, 10);
        VIEWS_WITH_IDS.put(R.id.errorMassageText, 11);
    }

    /**
     * Non-zero means a rebind is pending. It starts non-zero, and invalidateAll sets it again
     * before the first execute clears it.
     */
    private long mDirtyFlags = -1L;

    public InstantLoanFirstStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 12-slot Object array filled from the tags,
        // includes and id table above. The private constructor casts its entries to the typed
        // fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private InstantLoanFirstStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (Barrier) bindings[9], (InstantLoanFirstStepChooseAmountItemLayoutBinding) bindings[2], (InstantLoanFirstStepEditedLoanItemLayoutBinding) bindings[6], (LinearLayout) bindings[10], (DiscountFontTextView) bindings[11], (SummaryCardsBinding) bindings[3], (ConstraintLayout) bindings[1], (ScrollView) bindings[8], (SummaryCardsBinding) bindings[4], (SummaryCardsBinding) bindings[5], (SummaryCardsBinding) bindings[7]);

        setContainedBinding(headerSection);
        setContainedBinding(bodySection);
        setContainedBinding(sectionOne);
        // These tags were needed only by mapBindings to find the views, so they are cleared once
        // mapping is done.
        contentLayout.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setContainedBinding(sectionTwo);
        setContainedBinding(sectionThree);
        setContainedBinding(sectionFour);
        setRootTag(root);
        // Marks this binding and every child dirty, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so an invalidation that arrives during
            // execution sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerSection);
        ViewDataBinding.executeBindingsOn(sectionOne);
        ViewDataBinding.executeBindingsOn(sectionTwo);
        ViewDataBinding.executeBindingsOn(sectionThree);
        ViewDataBinding.executeBindingsOn(bodySection);
        ViewDataBinding.executeBindingsOn(sectionFour);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        if (bodySection.hasPendingBindings()) {
            return true;
        }
        if (sectionFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        headerSection.invalidateAll();
        sectionOne.invalidateAll();
        sectionTwo.invalidateAll();
        sectionThree.invalidateAll();
        bodySection.invalidateAll();
        sectionFour.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }
}
