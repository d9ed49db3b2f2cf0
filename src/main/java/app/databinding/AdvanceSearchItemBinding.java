/*
 * Typed holder for the advanced-search item layout that exposes its action button. A concrete
 * subclass supplies the view, and the static inflate methods build one from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class AdvanceSearchItemBinding extends ViewDataBinding {

    public final DiscountFontButton actionButton;

    protected AdvanceSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscountFontButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    @Deprecated
    public static AdvanceSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates advance_search_item_layout with an explicit binding component; with
        // attachToRoot true the view is added to root straight away.
        return inflateInternal
                (inflater, R.layout.advance_search_item_layout, root, attachToRoot, component);
    }

    public static AdvanceSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the component registered as the process default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
