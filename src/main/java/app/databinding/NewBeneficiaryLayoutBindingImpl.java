package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

public class NewBeneficiaryLayoutBindingImpl extends NewBeneficiaryLayoutBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public NewBeneficiaryLayoutBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root) {
        // The count 10 is the root plus nine ids mapped to slots 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, NewBeneficiaryLayoutBindingImpl.sIncludes, NewBeneficiaryLayoutBindingImpl.sViewsWithIds));
    }

    private NewBeneficiaryLayoutBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The six NewBeneficiaryInfoView arguments are not in slot order; for example, city at
        // slot 7 comes first and county at slot 6 second, so matching relies on these indices.
        super(bindingComponent, root, 0, (NewBeneficiaryInfoView)bindings[7], (NewBeneficiaryInfoView)bindings[6], (LinearLayout)bindings[2], (NewBeneficiaryInfoView)bindings[3], (NewBeneficiaryInfoView)bindings[5], (NewBeneficiaryInfoView)bindings[8], (NewBeneficiaryInfoView)bindings[4], (View)bindings[9], (ConstraintLayout)bindings[0], (NestedScrollView)bindings[1]);
        this.mDirtyFlags = -1;
        // rootLayout is the slot 0 ConstraintLayout set by the superclass, so it is available here
        // after super returns.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.scrollView, 1);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiaryInformation, 2);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_name, 3);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_type, 4);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_status, 5);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_county, 6);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_city, 7);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiary_street, 8);
        NewBeneficiaryLayoutBindingImpl.sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 9);
    }
}
