/*
 * Abstract binding holding a relative layout and a title text view; it declares no inflate
 * methods, so it is reached through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    public final RelativeLayout relativeLayout;
    public final DiscountFontTextView titleText;

    /**
     * Stores the two views after passing the first three arguments to ViewDataBinding.
     */
    protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout relativeLayout, DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
    }

}
