/*
 * Holds final references to six views of a detail item layout: three text views, two
 * ConstraintLayouts and an icon. The class is abstract, has only a protected constructor and no
 * inflate factory, so a subclass must look up the views and hand them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ItemDetailsBinding extends ViewDataBinding {

    public final DiscountFontTextView captionText;

    public final ConstraintLayout contentLayout;

    public final DiscountFontTextView valueText;

    public final DiscountFontTextView titleText;

    public final ConstraintLayout footerLayout;

    public final ImageView badgeIcon;

    /**
     * Each view is stored as given, with no null check. The three text views share a type, so a
     * subclass must keep this parameter order or they end up bound to the wrong fields.
     */
    protected ItemDetailsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        DiscountFontTextView captionText,
        ConstraintLayout contentLayout,
        DiscountFontTextView valueText,
        DiscountFontTextView titleText,
        ConstraintLayout footerLayout,
        ImageView badgeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.badgeIcon = badgeIcon;
    }
}
