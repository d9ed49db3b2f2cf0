/*
 * Holds a row of two icons and three label texts inside a LinearLayout, filled once by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TwoValueRowBinding extends ViewDataBinding {

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final DiscountFontTextView labelFirst;

    public final DiscountFontTextView labelSecond;

    public final DiscountFontTextView labelThird;

    public final LinearLayout rowLayout;

    /**
     * Same-typed icons and labels are told apart only by position. The order is the two icons,
     * then labelFirst, the row layout, and finally labelSecond and labelThird.
     */
    protected TwoValueRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconFirst,
        ImageView iconSecond, DiscountFontTextView labelFirst, LinearLayout rowLayout, DiscountFontTextView labelSecond,
        DiscountFontTextView labelThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.labelFirst = labelFirst;
        this.rowLayout = rowLayout;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
