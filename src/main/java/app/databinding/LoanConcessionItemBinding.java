/*
 * Declares the typed view holder for the loans and concessions item layout, along with the static
 * entry points that inflate it. The layout is inflated without a parent and without attaching. The
 * binding library returns an instance of a concrete subclass whose constructor fills the four
 * final fields. inflate uses the default binding component, and inflateWithComponent lets the
 * caller pass one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoanConcessionItemBinding extends ViewDataBinding {
    public final DiscountAmountTextView amountText;

    public final DiscountFontTextView detailText;

    public final DiscountFontTextView subtitleText;

    public final DiscountFontTextView titleText;

    /**
     * The views arrive as amount, title, subtitle, detail, which is not the field declaration
     * order, so a subclass must pass them in this parameter order.
     */
    protected LoanConcessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountAmountTextView amountText, DiscountFontTextView titleText, DiscountFontTextView
        subtitleText, DiscountFontTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public static LoanConcessionItemBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoanConcessionItemBinding inflateWithComponent(LayoutInflater inflater,
        Object component) {
        // With no parent and attach false, the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<LoanConcessionItemBinding>inflateInternal(inflater, R.layout.loans_concessions_item_layout, null, false, component);
    }
}
