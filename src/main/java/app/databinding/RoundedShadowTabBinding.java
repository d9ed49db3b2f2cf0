/*
 * Binds rounded_shadow_tab_controller, whose only named view is the LinearLayout tabContainer. A
 * subclass constructor stores it. The inflate methods build the layout through ViewDataBinding,
 * and the three-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class RoundedShadowTabBinding extends ViewDataBinding {
  public final LinearLayout tabContainer;

  protected RoundedShadowTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
  }

  @Deprecated
  public static RoundedShadowTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, parent only lends layout parameters, and the caller adds
    // getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rounded_shadow_tab_controller, parent, attachToParent, component);
  }

  public static RoundedShadowTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
