/*
 * Holds references to one loan terms row: title, subtitle and value text views and an icon. A
 * subclass supplies them through the protected constructor. inflate passes the DataBindingUtil
 * default component to inflateWithComponent, which inflates R.layout.loan_terms_holder with no
 * parent and returns the cast binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoanTermsHolderBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;
    public final ImageView iconImage;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView valueText;

    /**
     * Parameter order is title, icon, subtitle, value.
     */
    protected LoanTermsHolderBinding(Object bindingComponent, View view, int varsLength, DiscountFontTextView titleText2, ImageView iconImage2, DiscountFontTextView subtitleText2, DiscountFontTextView valueText2) {
        super(bindingComponent, view, varsLength);
        this.titleText = titleText2;
        this.iconImage = iconImage2;
        this.subtitleText = subtitleText2;
        this.valueText = valueText2;
    }

    @Deprecated
    public static LoanTermsHolderBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The null parent with attachToRoot false leaves the view detached; the caller must add it
        // to a parent.
        return (LoanTermsHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loan_terms_holder, null, false, component);
    }

    public static LoanTermsHolderBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
