/*
 * Binds a checkbox row made of a LinearLayout container, a check icon and a label, and inflates
 * that row's layout. The short inflate fills in the default binding component and calls the long
 * one, which inflates the layout and casts it to this type. The views are fixed once built.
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

public abstract class GreenCheckboxItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * The field holds only the icon view; nothing here tracks whether the row is checked.
     */
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final DiscountFontTextView labelText;

    protected GreenCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ImageView checkIcon, DiscountFontTextView labelText) {
        // Runs before the field assignments so the root is set up first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.checkIcon = checkIcon;
        this.labelText = labelText;
    }

    @NonNull
    public static GreenCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Delegates with the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GreenCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // Inflates the row layout. The cast fails if the layout is not mapped to a subclass of
        // this type.
        return (GreenCheckboxItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.green_square_checkbox_item_layout, root, attachToRoot, bindingComponent);
    }
}
