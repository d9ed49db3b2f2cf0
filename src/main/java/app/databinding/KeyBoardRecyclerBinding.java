/*
 * Exposes nine views of one layout: a card, a container, a divider, a keyboard top view, a
 * recycler list, two icons and two texts. There is no inflate helper here, so a concrete subclass
 * supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class KeyBoardRecyclerBinding extends ViewDataBinding {

    public final DiscountFontTextView actionText;
    public final CardView cardView;
    public final ConstraintLayout container;
    public final View divider;
    public final ImageView icon;
    public final KeyBoardTopView keyboardTopView;
    public final RecyclerView recyclerView;
    public final ImageView closeIcon;
    public final DiscountFontTextView titleText;

    /**
     * The parameter order differs from the field order. icon and closeIcon share a type, as do
     * titleText and actionText, so a swapped argument compiles and binds the wrong view.
     */
    protected KeyBoardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, CardView cardView, KeyBoardTopView keyboardTopView, RecyclerView recyclerView, ImageView closeIcon, DiscountFontTextView titleText, ImageView icon, ConstraintLayout container, DiscountFontTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.cardView = cardView;
        this.keyboardTopView = keyboardTopView;
        this.recyclerView = recyclerView;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.actionText = actionText;
    }
}
