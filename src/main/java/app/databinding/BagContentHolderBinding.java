/*
 * Holds the five views of the bag_content_holder layout as public final fields: primary, secondary
 * and amount views, plus leading and trailing icons. The protected constructor sets each field
 * once. Unlike the parentless inflaters in this package, inflate takes a parent ViewGroup and an
 * attach flag and passes both through to ViewDataBinding, so the caller decides where the root
 * ends up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BagContentHolderBinding extends ViewDataBinding {

    public final DiscountFontTextView primaryText;
    public final DiscountFontTextView secondaryText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final DiscountFontTextView amountText;

    protected BagContentHolderBinding(Object bindingComponent, View root, int mLocalFieldCount
            , DiscountFontTextView primaryText
            , DiscountFontTextView secondaryText
            , ImageView leadingIcon
            , ImageView trailingIcon
            , DiscountFontTextView amountText
    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.amountText = amountText;
    }

    @Deprecated
    public static BagContentHolderBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // With attachToParent false, root only supplies the layout params for the inflated view.
        // With true, the view is also added to root before the binding is returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bag_content_holder, root, attachToParent, bindingComponent);
    }

    public static BagContentHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
