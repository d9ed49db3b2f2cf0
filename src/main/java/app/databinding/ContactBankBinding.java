/*
 * Binds the contact_bank layout, whose one named view is a MainMenuNavigationLayout. It offers
 * inflate with an optional parent, plus a deprecated variant that takes an explicit binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout;

public abstract class ContactBankBinding extends ViewDataBinding {

    @NonNull
    public final MainMenuNavigationLayout navigationLayout;

    protected ContactBankBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull MainMenuNavigationLayout navigationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationLayout = navigationLayout;
    }

    @NonNull
    @Deprecated
    public static ContactBankBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root may be null; attachToRoot only takes effect with a non-null root, and then the
        // binding wraps the view added to root rather than root itself.
        return ViewDataBinding.<ContactBankBinding>inflateInternal(inflater, R.layout.contact_bank, root, attachToRoot, component);
    }

    @NonNull
    public static ContactBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), which is null unless one was installed.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
