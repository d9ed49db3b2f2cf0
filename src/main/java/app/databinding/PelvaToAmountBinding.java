/*
 * Abstract binding for an amount-entry fragment layout, exposing fifteen views: main and content
 * layouts, amount and actions layouts, amount, currency, min, max and total texts, a balance
 * label, an icon and four guidelines. Each view arrives through the constructor and stays in a
 * final field. The inflate methods create the binding from the gold transfer amount layout with no
 * parent and unattached, using either a given component or the default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToAmountBinding extends ViewDataBinding {
    public final ConstraintLayout mainLayout;

    public final LinearLayout actionsLayout;

    /**
     * amount, maxAmount, minAmount and total share the amount text view type, while currency and
     * balanceLabel use the plain font text view.
     */
    public final DiscountAmountTextView amount;

    public final DiscountFontTextView currency;

    public final LinearLayout amountLayout;

    public final DiscountFontTextView balanceLabel;

    public final DiscountAmountTextView maxAmount;

    public final DiscountAmountTextView minAmount;

    public final ImageView icon;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final DiscountAmountTextView total;

    public final ConstraintLayout contentLayout;

    /**
     * Parameters map one to one onto the fields. Views of the same type, such as minAmount and
     * maxAmount, would still compile if swapped, so the argument order a subclass uses decides
     * which view each field holds.
     */
    protected PelvaToAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout mainLayout, LinearLayout actionsLayout, DiscountAmountTextView amount, DiscountFontTextView currency, LinearLayout amountLayout, DiscountFontTextView balanceLabel, DiscountAmountTextView maxAmount, DiscountAmountTextView minAmount, ImageView icon, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, DiscountAmountTextView total, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.actionsLayout = actionsLayout;
        this.amount = amount;
        this.currency = currency;
        this.amountLayout = amountLayout;
        this.balanceLabel = balanceLabel;
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
        this.icon = icon;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.total = total;
        this.contentLayout = contentLayout;
    }

    /**
     * With a null parent and false attach, the returned root is detached and has no parent layout
     * params until it is added.
     */
    @Deprecated
    public static PelvaToAmountBinding inflate(LayoutInflater inflater, Object component) {
        return (PelvaToAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gold_transfer_amount, null, false, component);
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static PelvaToAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
