/*
 * Exposes nine views of the deposits_inner_screen_view_holder layout as public final fields and
 * creates instances by inflating that layout. The one-argument inflate fills in DataBindingUtil's
 * default component and passes through to the deprecated overload. That overload hands the layout
 * id to inflateInternal, which builds the view tree and the binding for it. The protected
 * constructor stores each view exactly as passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositsInnerScreenViewHolderBinding extends ViewDataBinding {
    public final DiscountFontTextView labelText;
    public final ImageView iconImage;
    public final DiscountAmountTextView amountText;
    public final View dividerView;
    public final DiscountFontTextView detailText;
    public final DiscountFontTextView secondaryText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final DiscountFontTextView trailingText;

    /**
     * Several parameters share a type (four DiscountFontTextView, three ImageView), so argument
     * order alone decides which view lands in which field.
     */
    protected DepositsInnerScreenViewHolderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscountFontTextView labelText, ImageView iconImage,
        DiscountAmountTextView amountText, View dividerView, DiscountFontTextView detailText,
        DiscountFontTextView secondaryText, ImageView firstIcon, ImageView secondIcon,
        DiscountFontTextView trailingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.dividerView = dividerView;
        this.detailText = detailText;
        this.secondaryText = secondaryText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.trailingText = trailingText;
    }

    @Deprecated
    public static DepositsInnerScreenViewHolderBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent is given, so the inflated root is detached and its layout_ attributes produce
        // no parent layout params.
        return ViewDataBinding.<DepositsInnerScreenViewHolderBinding>inflateInternal(inflater, R.layout.deposits_inner_screen_view_holder, null, false, component);
    }

    public static DepositsInnerScreenViewHolderBinding inflate(
        LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
