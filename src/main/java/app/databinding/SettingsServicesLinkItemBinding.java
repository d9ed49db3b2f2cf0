/*
 * Wraps a layout with one referenced text view, named as a link text. inflate supplies the default
 * binding component to inflateWithComponent, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SettingsServicesLinkItemBinding extends ViewDataBinding {
  public final DiscountFontTextView linkText;

  protected SettingsServicesLinkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
  }

  @Deprecated
  public static SettingsServicesLinkItemBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // The root comes back detached; its declared layout attributes have no parent to resolve
    // against until the caller adds it.
    return ViewDataBinding.<SettingsServicesLinkItemBinding>inflateInternal(inflater, R.layout.settings_and_services_link_item, null, false, component);
  }

  public static SettingsServicesLinkItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
