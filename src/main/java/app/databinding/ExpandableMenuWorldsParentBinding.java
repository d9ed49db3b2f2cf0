/*
 * Binds the parent row of an expandable menu: an icon, a title text view and a LinearLayout meant
 * to hold child rows. Callers get an instance from inflate. The three-argument form passes the
 * default binding component to the four-argument form, which inflates the layout resource and
 * casts the binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExpandableMenuWorldsParentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * A LinearLayout rather than a list view, so any children appear in the order they are added.
     */
    @NonNull
    public final LinearLayout worldsList;

    @NonNull
    public final DiscountFontTextView titleText;

    protected ExpandableMenuWorldsParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, LinearLayout worldsList, DiscountFontTextView titleText) {
        // Calls the superclass first, then assigns the three views in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.worldsList = worldsList;
        this.titleText = titleText;
    }

    @NonNull
    public static ExpandableMenuWorldsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Delegates with the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpandableMenuWorldsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // Inflates the parent-row layout and casts the result; a layout whose binding is not a
        // subclass of this type throws on the cast.
        return (ExpandableMenuWorldsParentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.expandable_menu_worlds_parent_holder, root, attachToRoot, bindingComponent);
    }
}
