package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds four resolved views; it is built only through a subclass, since the constructor is
 * protected.
 */
public abstract class GuaranteesViewHolderBinding extends ViewDataBinding {

    public final DiscountAmountTextView amountText;

    public final ConstraintLayout contentLayout;

    public final CardView amountCard;

    public final DiscountFontTextView labelText;

    protected GuaranteesViewHolderBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DiscountAmountTextView amountText,
        ConstraintLayout contentLayout,
        CardView amountCard,
        DiscountFontTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.amountCard = amountCard;
        this.labelText = labelText;
    }
}
