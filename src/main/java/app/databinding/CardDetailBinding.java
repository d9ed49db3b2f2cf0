/*
 * Holds the views of a card: a CardView, a content LinearLayout, three text views and two icons.
 * It declares no inflate method and is abstract, so instances come only through a concrete
 * subclass. The constructor stores every view once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {

    public final android.widget.ImageView firstIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.ImageView secondIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText;

    public final androidx.cardview.widget.CardView cardView;

    /**
     * Icons and text views repeat types, so a swapped argument compiles but binds the wrong view.
     * Note that firstIcon comes before titleText, while secondIcon follows contentLayout.
     */
    protected CardDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView firstIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText, android.widget.LinearLayout contentLayout, android.widget.ImageView secondIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText, androidx.cardview.widget.CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.secondIcon = secondIcon;
        this.footerText = footerText;
        this.cardView = cardView;
    }

}
