/*
 * Inflates the depose_to_deposit_personal_customization_adapter_item_layout layout through data
 * binding. It exposes no view fields, so callers reach the inflated views only through getRoot().
 * The public overload supplies the default component to the deprecated one. The deprecated one
 * inflates detached, with a null parent and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class DepositPersonalCustomizationItemBinding extends ViewDataBinding {
  protected DepositPersonalCustomizationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the superclass is initialised, because this binding stores no view references.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static DepositPersonalCustomizationItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DepositPersonalCustomizationItemBinding>inflateInternal(inflater, R.layout.depose_to_deposit_personal_customization_adapter_item_layout, null, false, component);
  }

  public static DepositPersonalCustomizationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
