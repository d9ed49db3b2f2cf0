/*
 * Gives typed access to the title text and the holder ConstraintLayout of
 * beneficiary_info_adapter_holder. inflate builds the view tree detached from any parent, and the
 * constructor stores both views once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BeneficiaryInfoAdapterHolderBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    public final androidx.constraintlayout.widget.ConstraintLayout holderLayout;

    /**
     * Both views are stored as given and never replaced, so a caller may keep the references for
     * the binding's lifetime.
     */
    protected BeneficiaryInfoAdapterHolderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText, androidx.constraintlayout.widget.ConstraintLayout holderLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.holderLayout = holderLayout;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static BeneficiaryInfoAdapterHolderBinding inflate(android.view.LayoutInflater inflater) {
         return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root to a
     * container itself.
     */
    @Deprecated
    public static BeneficiaryInfoAdapterHolderBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return ViewDataBinding.<BeneficiaryInfoAdapterHolderBinding>inflateInternal(inflater, com.ideomobile.DiscountBusiness.R.layout.beneficiary_info_adapter_holder, null, false, component);
    }

}
