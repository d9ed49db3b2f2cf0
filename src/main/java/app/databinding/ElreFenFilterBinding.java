/*
 * Binds revenue_expenses_lobby_filter_layout, a layout whose name does not follow the class name,
 * and exposes a LinearLayout and a DiscountFontButton as final fields. inflate adds the default
 * binding component, and inflateWithComponent passes the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class ElreFenFilterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DiscountFontButton applyButton;

    protected ElreFenFilterBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull LinearLayout rootLayout,
        @NonNull DiscountFontButton applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
    }

    @NonNull
    @Deprecated
    public static ElreFenFilterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root returns the view unattached; a non-null root with attachToRoot true adds it
        // to that parent at once.
        return ViewDataBinding.<ElreFenFilterBinding>inflateInternal(inflater, R.layout.revenue_expenses_lobby_filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ElreFenFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null when none is installed.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
