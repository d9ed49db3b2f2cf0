/*
 * Holds the key, value and amount text views, an icon and a ConstraintLayout Barrier of
 * sample_discount_key_value_text_view. inflate builds the tree, optionally into a parent, and the
 * constructor stores each view once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class SampleDiscountKeyValueTextViewBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView amountText;

    /**
     * A ConstraintLayout Barrier is not drawn. It sits at the outer edge of the views it
     * references, so views constrained to it move as those views change size.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;

    public final android.widget.ImageView iconImage;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView keyText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueText;

    /**
     * keyText and valueText share a type, so swapping them compiles but shows keys where values
     * belong. amountText has its own type and cannot be swapped with them.
     */
    protected SampleDiscountKeyValueTextViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView amountText, androidx.constraintlayout.widget.Barrier barrier, android.widget.ImageView iconImage, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView keyText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.barrier = barrier;
        this.iconImage = iconImage;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static SampleDiscountKeyValueTextViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated tree to root; false uses root only for layout
     * parameters.
     */
    @Deprecated
    public static SampleDiscountKeyValueTextViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<SampleDiscountKeyValueTextViewBinding>inflateInternal(inflater, R.layout.sample_discount_key_value_text_view, root, attachToRoot, component);
    }

}
