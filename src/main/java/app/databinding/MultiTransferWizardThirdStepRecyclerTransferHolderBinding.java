/*
 * Exposes ten views of multi_transfer_wizard_third_step_recycler_transfer_holder: eight
 * DiscountFontTextView fields, one DiscountAmountTextView and the root ConstraintLayout. inflate
 * always builds the tree without a parent, so the caller must attach the returned root. The
 * constructor stores each view once, and the class keeps no other state.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Abstract; inflateInternal returns the concrete subclass that supplies the views.
 */
public abstract class MultiTransferWizardThirdStepRecyclerTransferHolderBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fourthText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fifthText;

    /**
     * This is the only field typed DiscountAmountTextView. It sits between fifthText and sixthText
     * in both the fields and the constructor, so the text numbering runs past it.
     */
    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView amountText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView sixthText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView seventhText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView eighthText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Eight parameters share DiscountFontTextView, so a subclass that misorders them compiles but
     * shows, for example, the third value in secondText. The order must match the field list
     * exactly.
     */
    protected MultiTransferWizardThirdStepRecyclerTransferHolderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fourthText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fifthText, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView amountText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView sixthText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView seventhText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView eighthText, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // _localFieldCount is the number of observable fields the binding tracks; it is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.amountText = amountText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static MultiTransferWizardThirdStepRecyclerTransferHolderBinding inflate(android.view.LayoutInflater inflater) {
         return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the root's layout attributes stay unresolved until a container adds it.
     */
    @Deprecated
    public static MultiTransferWizardThirdStepRecyclerTransferHolderBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return ViewDataBinding.<MultiTransferWizardThirdStepRecyclerTransferHolderBinding>inflateInternal(inflater, R.layout.multi_transfer_wizard_third_step_recycler_transfer_holder, null, false, component);
    }

}
