/*
 * Abstract holder for a layout with three text views and an icon; the protected constructor stores
 * the views a subclass passes and forwards the rest to ViewDataBinding. No inflate method is
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TextAndImageBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final DiscountFontTextView primaryText;
    public final DiscountFontTextView secondaryText;
    public final DiscountFontTextView tertiaryText;

    /**
     * Order is primary, secondary, tertiary text, then icon.
     */
    protected TextAndImageBinding(Object component, View root, int localFieldCount, DiscountFontTextView primaryText2, DiscountFontTextView secondaryText2, DiscountFontTextView tertiaryText2, ImageView iconImage2) {
        super(component, root, localFieldCount);
        this.primaryText = primaryText2;
        this.secondaryText = secondaryText2;
        this.tertiaryText = tertiaryText2;
        this.iconImage = iconImage2;
    }
}
