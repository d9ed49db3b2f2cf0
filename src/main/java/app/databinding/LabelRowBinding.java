/*
 * Holds two label text views and their ConstraintLayout row, set once by a subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LabelRowBinding extends ViewDataBinding {

    public final DiscountFontTextView labelFirst;

    public final DiscountFontTextView labelSecond;

    public final ConstraintLayout rootLayout;

    /**
     * Both labels share a type, so passing them in swapped order compiles yet exposes each under
     * the other's name.
     */
    protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountFontTextView labelFirst, DiscountFontTextView labelSecond, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.rootLayout = rootLayout;
    }
}
