/*
 * Gives typed access to a title text framed by top and bottom divider views; a concrete subclass
 * supplies the three views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DividedTextBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final DiscountFontTextView titleText;
    public final View topDivider;

    /**
     * The dividers are plain Views, so only their position in the argument list tells top from
     * bottom.
     */
    protected DividedTextBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscountFontTextView titleText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
