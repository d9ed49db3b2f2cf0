/*
 * Holds final references to two LinearLayouts and a DiscountFontTextView from one layout. With no
 * inflate method or layout id declared, instances come only from a subclass calling the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TripleRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final DiscountFontTextView labelText;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Both LinearLayout parameters are matched to firstLayout and secondLayout by position alone.
     */
    protected TripleRowBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull LinearLayout firstLayout,
        @NonNull DiscountFontTextView labelText, @NonNull LinearLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.labelText = labelText;
        this.secondLayout = secondLayout;
    }
}
