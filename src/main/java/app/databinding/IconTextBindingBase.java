/*
 * Base holder for a layout made of one icon and one title text, both set once through a subclass's
 * constructor call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final DiscountFontTextView titleText;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which tracks that many observable
     * fields.
     */
    protected IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }
}
