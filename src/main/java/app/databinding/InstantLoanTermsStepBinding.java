/*
 * Gives typed access to the seven views of the instant loan wizard terms step layout. The
 * protected constructor, called by a concrete subclass, stores them once as public final fields.
 * inflate forwards to inflateWithComponent with the default component. inflateWithComponent has
 * ViewDataBinding inflate the layout with no parent and without attaching, so the caller must
 * place the returned root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class InstantLoanTermsStepBinding extends ViewDataBinding {

    public final ImageView termsIcon;
    public final LinearLayout termsContainer;
    public final DiscountFontTextView termsTitle;
    public final ConstraintLayout termsCard;
    public final DiscountFontTextView termsValue;
    public final LinearLayout termsActions;
    public final DiscountFontTextView termsLink;

    /**
     * Each view is assigned to the field with the same name after the base constructor has stored
     * the root and the component. The parameter order is the contract every subclass must follow.
     */
    protected InstantLoanTermsStepBinding(Object bindingComponent, View root, int mLocalFieldCount
            , ImageView termsIcon
            , LinearLayout termsContainer
            , DiscountFontTextView termsTitle
            , ConstraintLayout termsCard
            , DiscountFontTextView termsValue
            , LinearLayout termsActions
            , DiscountFontTextView termsLink
    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.termsIcon = termsIcon;
        this.termsContainer = termsContainer;
        this.termsTitle = termsTitle;
        this.termsCard = termsCard;
        this.termsValue = termsValue;
        this.termsActions = termsActions;
        this.termsLink = termsLink;
    }

    @Deprecated
    public static InstantLoanTermsStepBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // inflateInternal returns a generic type, so the layout must resolve to a subclass of this
        // binding; otherwise the implicit cast fails at run time.
        return ViewDataBinding.inflateInternal(inflater, R.layout.instant_loan_wizard_terms_step_layout, null, false, bindingComponent);
    }

    public static InstantLoanTermsStepBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
