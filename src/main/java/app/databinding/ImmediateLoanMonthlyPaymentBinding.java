/*
 * Gives a monthly loan payment screen typed access to its eighteen views, among them a SeekBar, a
 * CardView and many text views, and inflates the layout into an optional parent. Calls go from
 * inflate to inflateWithComponent with the library's default component, then to
 * ViewDataBinding.inflateInternal. That returns a concrete subclass that has passed each view to
 * the protected constructor. From then on, code reads and writes the screen only through the
 * public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Generated binding class for fragment_immediate_loan_monthly_payment.xml.
 */
public abstract class ImmediateLoanMonthlyPaymentBinding extends ViewDataBinding {

    public final DiscountFontTextView principalText;

    public final CardView summaryCard;

    public final DiscountFontTextView detailText;

    public final DiscountFontTextView remainingText;

    public final ImageView loanIcon;

    public final View separator;

    public final DiscountFontTextView statusText;

    public final DiscountFontTextView interestText;

    public final DiscountFontTextView dueDateText;

    public final LinearLayout scheduleLayout;

    public final DiscountAmountTextView amountText;

    public final DiscountFontTextView feeText;

    public final DiscountFontTextView footerText;

    public final DiscountFontTextView monthlyPaymentText;

    public final DiscountFontTextView titleText;

    /**
     * The field is typed as SeekBar, so the user can drag it. This class registers no change
     * listener, so reading its progress is up to the caller.
     */
    public final SeekBar progressBar;

    public final View bottomDivider;

    public final DiscountFontTextView installmentText;

    /**
     * The eighteen view arguments follow the field order above, and a subclass must pass them in
     * exactly this order. Eleven are DiscountFontTextView, so a swap among them would compile yet
     * bind the wrong view.
     */
    protected ImmediateLoanMonthlyPaymentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DiscountFontTextView principalText,
        CardView summaryCard,
        DiscountFontTextView detailText,
        DiscountFontTextView remainingText,
        ImageView loanIcon,
        View separator,
        DiscountFontTextView statusText,
        DiscountFontTextView interestText,
        DiscountFontTextView dueDateText,
        LinearLayout scheduleLayout,
        DiscountAmountTextView amountText,
        DiscountFontTextView feeText,
        DiscountFontTextView footerText,
        DiscountFontTextView monthlyPaymentText,
        DiscountFontTextView titleText,
        SeekBar progressBar,
        View bottomDivider,
        DiscountFontTextView installmentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.principalText = principalText;
        this.summaryCard = summaryCard;
        this.detailText = detailText;
        this.remainingText = remainingText;
        this.loanIcon = loanIcon;
        this.separator = separator;
        this.statusText = statusText;
        this.interestText = interestText;
        this.dueDateText = dueDateText;
        this.scheduleLayout = scheduleLayout;
        this.amountText = amountText;
        this.feeText = feeText;
        this.footerText = footerText;
        this.monthlyPaymentText = monthlyPaymentText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.bottomDivider = bottomDivider;
        this.installmentText = installmentText;
    }

    /**
     * The root is added to parent only when parent is non-null and attachToParent is true.
     * Otherwise parent, if present, just supplies layout params for the root.
     */
    public static ImmediateLoanMonthlyPaymentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImmediateLoanMonthlyPaymentBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The layout id and this class must match, because the generated binding that
        // inflateInternal returns is cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_immediate_loan_monthly_payment,
            parent, attachToParent, bindingComponent);
    }
}
