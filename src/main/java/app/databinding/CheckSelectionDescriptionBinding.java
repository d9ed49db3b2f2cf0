/*
 * Binds the check_selection_description_holder layout, which exposes no child views; only its root
 * is reachable, through the base class getRoot. The parentless inflate uses the default component
 * and passes a null root, so the returned view is detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class CheckSelectionDescriptionBinding extends ViewDataBinding {
  protected CheckSelectionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static CheckSelectionDescriptionBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CheckSelectionDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.check_selection_description_holder, null, false, component);
  }

  public static CheckSelectionDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
