/*
 * Exposes five views of the fragment_immeidate_loan_amount layout (three text views, an amount
 * text view and a CardView) and inflates that layout into a binding. The short inflate fills in
 * DataBindingUtil's default component and passes root and attachToRoot unchanged to the deprecated
 * overload, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImmediateLoanAmountBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView descriptionText;
    public final DiscountAmountTextView amountText;
    public final CardView cardView;

    /**
     * The three DiscountFontTextView parameters are matched by position only, so swapping
     * titleText and descriptionText would compile and bind each to the other's field.
     */
    protected ImmediateLoanAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountFontTextView titleText, DiscountFontTextView subtitleText,
        DiscountFontTextView descriptionText, DiscountAmountTextView amountText,
        CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.cardView = cardView;
    }

    @Deprecated
    public static ImmediateLoanAmountBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the view is added to root here. Otherwise root, when not null,
        // only supplies layout params for the returned view.
        return ViewDataBinding.<ImmediateLoanAmountBinding>inflateInternal(inflater, R.layout.fragment_immeidate_loan_amount, root, attachToRoot, component);
    }

    public static ImmediateLoanAmountBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
