/*
 * Abstract binding for the more_settings layout that exposes a single shadow layout view. Both
 * inflate overloads take a parent and an attach flag, and the plain one delegates to the
 * deprecated one with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public abstract class MoreSettingsBinding extends ViewDataBinding {

    public final ShadowWithRadiusLayout shadowLayout;

    protected MoreSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowWithRadiusLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
    }

    /**
     * With attachToRoot false, root only resolves layout parameters and the caller attaches the
     * view.
     */
    public static MoreSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns the generic binding, which is cast here to this type.
     */
    @Deprecated
    public static MoreSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (MoreSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.more_settings, root,
            attachToRoot, component);
    }

}
