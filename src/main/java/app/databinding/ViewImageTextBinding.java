/*
 * Abstract holder for a divider, an icon and a label text view; a subclass supplies them through
 * the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ViewImageTextBinding extends ViewDataBinding {
    public final View dividerView;
    public final ImageView iconImage;
    public final DiscountFontTextView labelText;

    /**
     * Order is divider, icon, label.
     */
    protected ViewImageTextBinding(Object component, View root, int localFieldCount, View dividerView2, ImageView iconImage2, DiscountFontTextView labelText2) {
        super(component, root, localFieldCount);
        this.dividerView = dividerView2;
        this.iconImage = iconImage2;
        this.labelText = labelText2;
    }
}
