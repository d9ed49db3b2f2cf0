/*
 * Exposes seven views of the deposit_statement_checks_details_table_item layout and inflates that
 * layout into a binding. The short inflate adds DataBindingUtil's default component and forwards
 * root and attachToRoot to the deprecated overload, which calls inflateInternal. The protected
 * constructor stores each view in its final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexChecksDetailsTableItemBinding extends ViewDataBinding {
    public final DiscountAmountTextView amountText;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView valueText;
    public final LinearLayout containerLayout;
    public final DiscountFontTextView footerText;
    public final LinearLayout rowLayout;

    /**
     * Four DiscountFontTextView and two LinearLayout parameters mean a same-type swap compiles yet
     * binds the wrong view.
     */
    protected QuadeDexChecksDetailsTableItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscountAmountTextView amountText,
        DiscountFontTextView titleText, DiscountFontTextView subtitleText,
        DiscountFontTextView valueText, LinearLayout containerLayout,
        DiscountFontTextView footerText, LinearLayout rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.rowLayout = rowLayout;
    }

    @Deprecated
    public static QuadeDexChecksDetailsTableItemBinding inflate(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // When attachToRoot is false and root is not null, root only provides layout params, and
        // the caller adds the returned view itself.
        return ViewDataBinding.<QuadeDexChecksDetailsTableItemBinding>inflateInternal(inflater, R.layout.deposit_statement_checks_details_table_item, root, attachToRoot, component);
    }

    public static QuadeDexChecksDetailsTableItemBinding inflate(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
