/*
 * Holds the title and subtitle text views, an icon and the CardView of select_checkbook_layout.
 * inflate always builds the tree detached from any parent, and the constructor stores the four
 * views once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class SelectCheckbookLayoutBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText;

    public final android.widget.ImageView iconImage;

    public final androidx.cardview.widget.CardView cardView;

    /**
     * titleText and subtitleText share a type, so swapping them compiles but exchanges the two
     * views.
     */
    protected SelectCheckbookLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText, android.widget.ImageView iconImage, androidx.cardview.widget.CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static SelectCheckbookLayoutBinding inflate(android.view.LayoutInflater inflater) {
         return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the caller must attach the root, and its layout
     * attributes apply only once it is added to a container.
     */
    @Deprecated
    public static SelectCheckbookLayoutBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return ViewDataBinding.<SelectCheckbookLayoutBinding>inflateInternal(inflater, R.layout.select_checkbook_layout, null, false, component);
    }

}
