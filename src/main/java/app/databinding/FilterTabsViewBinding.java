/*
 * Exposes two icon and label pairs of a tab filter view and inflates that layout into a binding.
 * Both inflate methods end in inflateInternal, and the short form only fills in the default
 * binding component.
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

public abstract class FilterTabsViewBinding extends ViewDataBinding {

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final DiscountFontTextView labelFirst;

    public final DiscountFontTextView labelSecond;

    protected FilterTabsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconFirst,
        DiscountFontTextView labelFirst, ImageView iconSecond, DiscountFontTextView labelSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.labelFirst = labelFirst;
        this.iconSecond = iconSecond;
        this.labelSecond = labelSecond;
    }

    /**
     * The component is typed Object and handed on unchecked. With attachToRoot true the inflated
     * layout is added to root; otherwise root only supplies layout parameters for it.
     */
    @Deprecated
    public static FilterTabsViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FilterTabsViewBinding>inflateInternal(inflater, R.layout.filter_tabs_view, root, attachToRoot, component);
    }

    public static FilterTabsViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // getDefaultComponent returns the app-wide component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
