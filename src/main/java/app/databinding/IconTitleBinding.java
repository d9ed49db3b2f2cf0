/*
 * Abstract binding holding final references to an icon and three text views (title, subtitle,
 * detail); it declares no inflate methods, so it is only obtained through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IconTitleBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView detailText;

    /**
     * Subclasses pass the four views in field order after the three ViewDataBinding arguments.
     */
    protected IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, DiscountFontTextView titleText, DiscountFontTextView subtitleText
        , DiscountFontTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

}
