package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step.ImmediateLoanConfirmationDetailsItem;

/**
 * Binding for the immediate loan confirmation screen, with a details item, an amount, ten labels,
 * four dividers and a ConstraintLayout Barrier.
 */
public abstract class FragmentImmediateLoanConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final ImmediateLoanConfirmationDetailsItem detailsItem;

    @NonNull
    public final DiscountAmountTextView amountText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final DiscountFontTextView label1;

    @NonNull
    public final DiscountFontTextView label2;

    @NonNull
    public final DiscountFontTextView label3;

    @NonNull
    public final DiscountFontTextView label4;

    @NonNull
    public final DiscountFontTextView label5;

    @NonNull
    public final DiscountFontTextView label6;

    @NonNull
    public final DiscountFontTextView label7;

    @NonNull
    public final DiscountFontTextView label8;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final DiscountFontTextView label9;

    @NonNull
    public final DiscountFontTextView label10;

    /**
     * The ten label arguments and four divider arguments have identical types. Only their position
     * ties each one to its view, so the subclass call must follow this order.
     */
    protected FragmentImmediateLoanConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImmediateLoanConfirmationDetailsItem detailsItem, DiscountAmountTextView amountText, Barrier barrier,
            DiscountFontTextView label1, DiscountFontTextView label2, DiscountFontTextView label3,
            DiscountFontTextView label4, DiscountFontTextView label5, DiscountFontTextView label6,
            DiscountFontTextView label7, DiscountFontTextView label8, View divider1, View divider2, View divider3,
            View divider4, DiscountFontTextView label9, DiscountFontTextView label10) {
        // Sets up the base binding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsItem = detailsItem;
        this.amountText = amountText;
        // Barrier is a layout helper from ConstraintLayout, not a visible widget, yet it is kept
        // like the other views.
        this.barrier = barrier;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.label9 = label9;
        this.label10 = label10;
    }

    @NonNull
    public static FragmentImmediateLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentImmediateLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // This overload is deprecated. It inflates fragment_immediate_loan_confirmation and casts
        // the result.
        return (FragmentImmediateLoanConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_immediate_loan_confirmation, root, attachToRoot, bindingComponent);
    }
}
