package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds the views of an amounts summary layout. A subclass constructor fills every field once, so
 * each is fixed for the life of the binding.
 */
public abstract class IntermediateExpandCreditCardsHeaderBinding extends ViewDataBinding {
    public final DiscountAmountTextView amountCurrent;

    public final DiscountAmountTextView amountTotal;

    public final LinearLayout amountsLayout;

    public final DiscountAmountTextView balanceAmount;

    public final View bottomDivider;

    public final DiscountFontTextView dateText;

    public final DiscountFontTextView descriptionText;

    public final ImageView iconImage;

    public final LinearLayout footerLayout;

    public final ConstraintLayout summaryLayout;

    public final DiscountFontTextView subtitleText;

    public final View topDivider;

    public final DiscountFontTextView titleText;

    /**
     * The parameter order differs from the field order. Subclasses pass views by position, so
     * reordering the parameters silently swaps same-typed views such as the three amount fields.
     */
    protected IntermediateExpandCreditCardsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountAmountTextView amountCurrent, DiscountFontTextView dateText, DiscountFontTextView
        descriptionText, DiscountFontTextView subtitleText, DiscountAmountTextView amountTotal,
        DiscountAmountTextView balanceAmount, LinearLayout amountsLayout, ConstraintLayout
        summaryLayout, DiscountFontTextView titleText, LinearLayout footerLayout, ImageView
        iconImage, View bottomDivider, View topDivider) {
        // The superclass must be built before the fields are set. The local field count is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountCurrent = amountCurrent;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.amountTotal = amountTotal;
        this.balanceAmount = balanceAmount;
        this.amountsLayout = amountsLayout;
        this.summaryLayout = summaryLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }
}
