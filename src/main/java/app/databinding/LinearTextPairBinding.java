/*
 * Holds three views of a layout (a LinearLayout and two text views), set once by the protected
 * constructor so that a subclass can build it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LinearTextPairBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so their order in the call decides which field gets
     * which view.
     */
    protected LinearTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, DiscountFontTextView titleText,
        DiscountFontTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
