/*
 * Holds references to a business owner declaration list item: title, description and value text
 * views plus a divider. A subclass supplies them through the protected constructor; inflate passes
 * the DataBindingUtil default component on to inflateWithComponent, which inflates the item layout
 * and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BusinessOwnerDeclareItemBinding extends ViewDataBinding {
    public final DiscountFontTextView descriptionText;
    public final View dividerView;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView valueText;

    /**
     * Parameter order is title, description, divider, value; each is stored under its matching
     * field.
     */
    protected BusinessOwnerDeclareItemBinding(Object bindingComponent, View view, int varsLength, DiscountFontTextView titleText2, DiscountFontTextView descriptionText2, View dividerView2, DiscountFontTextView valueText2) {
        super(bindingComponent, view, varsLength);
        this.titleText = titleText2;
        this.descriptionText = descriptionText2;
        this.dividerView = dividerView2;
        this.valueText = valueText2;
    }

    @Deprecated
    public static BusinessOwnerDeclareItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated item is added to root at once.
        return (BusinessOwnerDeclareItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_owner_declare_expand_list_item_layout, root, attachToRoot, component);
    }

    public static BusinessOwnerDeclareItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
