/*
 * Binds the search_by_movement_type_item layout's icon, label and LinearLayout to final fields.
 * inflate supplies the default binding component, and inflateWithComponent inflates the layout
 * through ViewDataBinding.inflateInternal, optionally into a given parent.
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

public abstract class SearchMovementTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final DiscountFontTextView labelText;

    @NonNull
    public final LinearLayout itemLayout;

    protected SearchMovementTypeItemBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView iconView,
        @NonNull DiscountFontTextView labelText, @NonNull LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Deprecated
    public static SearchMovementTypeItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false lets LayoutInflater build layout parameters
        // from that parent without adding the view; a null root drops those parameters entirely.
        return ViewDataBinding.<SearchMovementTypeItemBinding>inflateInternal(inflater, R.layout.search_by_movement_type_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchMovementTypeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut over inflateWithComponent; the component is null unless one
        // was installed through DataBindingUtil.setDefaultComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
