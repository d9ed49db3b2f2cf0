package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

/**
 * Binding for the beneficiary details layout; it has no variables, so its whole job is to cast
 * each found view and pass it to the superclass.
 */
public class NewBeneficiaryFormBindingImpl extends NewBeneficiaryFormBinding {

    /**
     * Null because no included layouts carry their own bindings here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.worldGradientView, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(com.google.android.material.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.beneficiaryInformation, 5);
        sViewsWithIds.put(R.id.beneficiary_name, 6);
        sViewsWithIds.put(R.id.beneficiary_id, 7);
        sViewsWithIds.put(R.id.beneficiary_bank, 8);
        sViewsWithIds.put(R.id.beneficiary_branch, 9);
        sViewsWithIds.put(R.id.beneficiary_account_number, 10);
        sViewsWithIds.put(R.id.amount_to_transfer, 11);
        sViewsWithIds.put(R.id.grayLineSeperator, 12);
        sViewsWithIds.put(R.id.limitations, 13);
        sViewsWithIds.put(R.id.buttonsLayout, 14);
        sViewsWithIds.put(R.id.finish, 15);
        sViewsWithIds.put(R.id.addBeneficiary, 16);
        sViewsWithIds.put(R.id.mainOverlayFrame, 17);
        sViewsWithIds.put(R.id.loading_view, 18);
        sViewsWithIds.put(R.id.keyboardTopView, 19);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewBeneficiaryFormBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 20 slots: the root at 0 plus ids 1 to 19. Changing the id map without updating this
        // count leaves an index out of range or unfilled.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private NewBeneficiaryFormBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order; for example the first one is slot 16
        // (addBeneficiary) and the last is slot 1 (worldGradientView). Each cast must match the
        // view type in the layout or construction fails.
        super(
                bindingComponent,
                root,
                0,
                (DiscountFontButton) bindings[16],
                (NewBeneficiaryInfoView) bindings[11],
                (NewBeneficiaryInfoView) bindings[10],
                (NewBeneficiaryInfoView) bindings[8],
                (NewBeneficiaryInfoView) bindings[9],
                (NewBeneficiaryInfoView) bindings[7],
                (android.widget.LinearLayout) bindings[5],
                (NewBeneficiaryInfoView) bindings[6],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.ImageView) bindings[3],
                (DiscountFontButton) bindings[15],
                (android.view.View) bindings[12],
                (DiscountFontTextView) bindings[2],
                (KeyBoardTopView) bindings[19],
                (DiscountFontTextView) bindings[13],
                (DiscountColorLoadingView) bindings[18],
                (android.widget.FrameLayout) bindings[17],
                (androidx.core.widget.NestedScrollView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout is kept only here; clearing its tag marks it as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
