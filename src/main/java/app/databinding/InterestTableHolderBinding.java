/*
 * Holds references to one row of an interest table: title, rate and value text views and an icon.
 * The protected constructor only stores views a subclass supplies. Unlike the list item bindings,
 * inflation takes no parent or attach flag: inflate passes the DataBindingUtil default component
 * to inflateWithComponent, which inflates R.layout.interest_table_holder detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class InterestTableHolderBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;
    public final ImageView iconImage;
    public final DiscountFontTextView rateText;
    public final DiscountFontTextView valueText;

    /**
     * Parameter order is title, icon, rate, value.
     */
    protected InterestTableHolderBinding(Object bindingComponent, View view, int varsLength, DiscountFontTextView titleText2, ImageView iconImage2, DiscountFontTextView rateText2, DiscountFontTextView valueText2) {
        super(bindingComponent, view, varsLength);
        this.titleText = titleText2;
        this.iconImage = iconImage2;
        this.rateText = rateText2;
        this.valueText = valueText2;
    }

    @Deprecated
    public static InterestTableHolderBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Always inflates with a null parent and attachToRoot false, so the root gets no parent
        // layout params until the caller adds it somewhere.
        return (InterestTableHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interest_table_holder, null, false, component);
    }

    public static InterestTableHolderBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
