package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for transfer details: title, amount, info texts, icon, two dividers and two linear
 * layouts.
 */
public abstract class BeneficiariesListLayoutBinding extends ViewDataBinding {

    public final DiscountFontTextView titleText;
    public final DiscountAmountTextView amountText;
    public final LinearLayout linearLayout;
    public final DiscountFontTextView infoText;
    public final ImageView iconImage;
    public final View firstDividerView;
    public final View secondDividerView;
    public final LinearLayout secondLinearLayout;
    public final DiscountFontTextView footerText;
    public final ConstraintLayout rootLayout;

    /**
     * Several parameters share a type, so the order of views passed by a subclass must match this
     * order exactly.
     */
    protected BeneficiariesListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DiscountFontTextView titleText, DiscountAmountTextView amountText
        , LinearLayout linearLayout, DiscountFontTextView infoText, ImageView iconImage
        , View firstDividerView, View secondDividerView, LinearLayout secondLinearLayout
        , DiscountFontTextView footerText, ConstraintLayout rootLayout) {
        // Super runs first; the fields are then set and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.linearLayout = linearLayout;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.secondLinearLayout = secondLinearLayout;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }

}
