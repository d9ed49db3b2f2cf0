package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the beneficiary info screen with five info fields, action buttons, a loading overlay
 * and a keyboard top view; it binds no variables.
 */
public class NewOwnerLayoutBindingImpl extends NewOwnerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.worldGradientView, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        // The scroll view id comes from the Material library's R class, not the app's, so it must
        // match the id used in the layout.
        sViewsWithIds.put(com.google.android.material.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.beneficiaryInformation, 5);
        sViewsWithIds.put(R.id.first_name, 6);
        sViewsWithIds.put(R.id.last_name, 7);
        sViewsWithIds.put(R.id.id_number, 8);
        sViewsWithIds.put(R.id.phone_number, 9);
        sViewsWithIds.put(R.id.account_number, 10);
        sViewsWithIds.put(R.id.buttonsLayout, 11);
        sViewsWithIds.put(R.id.finish, 12);
        sViewsWithIds.put(R.id.addOwner, 13);
        sViewsWithIds.put(R.id.mainOverlayFrame, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
        sViewsWithIds.put(R.id.keyboardTopView, 16);
    }

    private final ConstraintLayout mRootView;
    /**
     * Starting at -1 marks every flag dirty, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NewOwnerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 is the array size: the root at 0 plus the sixteen id views at 1 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private NewOwnerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the casts rely on each index matching its view type,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
                , (com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView) bindings[8]
                , (com.evnovia.discount_business.ui.views.KeyBoardTopView) bindings[16]
                , (com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView) bindings[7]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[15]
                , (android.widget.FrameLayout) bindings[14]
                , (com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // The root is held here, not in the base class, and its tag is cleared so it is not taken
        // for a bound view.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
