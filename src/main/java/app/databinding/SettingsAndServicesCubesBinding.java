/*
 * Gives typed access to the one MainMenuNavigationLayout in the
 * fragment_settings_and_services_cubes layout and inflates that layout. The short inflate supplies
 * DataBindingUtil's default component and forwards root and attachToRoot to the deprecated
 * overload, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout;

public abstract class SettingsAndServicesCubesBinding extends ViewDataBinding {
    public final MainMenuNavigationLayout navigationLayout;

    protected SettingsAndServicesCubesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MainMenuNavigationLayout navigationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationLayout = navigationLayout;
    }

    @Deprecated
    public static SettingsAndServicesCubesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the inflated view to root immediately; false returns it for the
        // caller to add.
        return ViewDataBinding.<SettingsAndServicesCubesBinding>inflateInternal(inflater, R.layout.fragment_settings_and_services_cubes, root, attachToRoot, component);
    }

    public static SettingsAndServicesCubesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
