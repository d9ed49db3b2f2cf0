package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds the views of a card with a list. Every field is set once in the constructor.
 */
public abstract class ActivityCreditCardNabatFrameWorkCreditBinding extends ViewDataBinding {
    public final ImageView leadingIcon;

    public final CardView cardContainer;

    public final ConstraintLayout contentLayout;

    public final ImageView trailingIcon;

    public final DiscountFontTextView titleText;

    public final ConstraintLayout actionLayout;

    public final RecyclerView itemsList;

    public final DiscountFontTextView footerText;

    /**
     * The two ImageView parameters and the two ConstraintLayout parameters are told apart only by
     * position. Swapping them in a subclass call still compiles.
     */
    protected ActivityCreditCardNabatFrameWorkCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leadingIcon, CardView cardContainer, ConstraintLayout contentLayout, ImageView
        trailingIcon, DiscountFontTextView titleText, ConstraintLayout actionLayout, RecyclerView
        itemsList, DiscountFontTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.itemsList = itemsList;
        this.footerText = footerText;
    }
}
