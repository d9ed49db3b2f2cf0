/*
 * Abstract binding for the settings and services fragment layout, exposing only its RecyclerView.
 * Inflation goes through ViewDataBinding.inflateInternal with the caller's parent and attach flag.
 * The shorter overload supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class SettingsAndServicesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass passes in the view after mapping; _localFieldCount goes straight to the
   * parent.
   */
  protected SettingsAndServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static SettingsAndServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SettingsAndServicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_and_services, root, attachToRoot, component);
  }

  /**
   * Preferred overload; it behaves like the deprecated one called with the default component.
   */
  public static SettingsAndServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
