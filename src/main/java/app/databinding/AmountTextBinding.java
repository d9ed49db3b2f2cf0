/*
 * Abstract holder for one amount view and two text views; a subclass passes them into the
 * protected constructor, which stores them and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountTextBinding extends ViewDataBinding {
    public final DiscountAmountTextView amountText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;

    /**
     * Order here is amount, title, subtitle, unlike the field order.
     */
    protected AmountTextBinding(Object bindingComponent, View view, int varsLength, DiscountAmountTextView amountText2, DiscountFontTextView titleText2, DiscountFontTextView subtitleText2) {
        super(bindingComponent, view, varsLength);
        this.amountText = amountText2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
