/*
 * Holds two text views and a ConstraintLayout of a layout, set once in the protected constructor.
 * It has no inflate method of its own, so only a subclass creates it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TwoTextConstraintLayoutBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;
    public final ConstraintLayout containerLayout;

    /**
     * The two DiscountFontTextView parameters are told apart only by their position in the call.
     */
    protected TwoTextConstraintLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
        ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
    }
}
