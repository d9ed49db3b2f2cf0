/*
 * Inflates transaction_managmenet and exposes two nested SwitchItemBinding objects for included
 * layouts, a ShadowWithRadiusLayout and a title text view as final fields. The three-argument
 * inflate supplies the default DataBindingComponent and forwards to the four-argument form, which
 * inflates through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransactionManagementBinding extends ViewDataBinding {
  /**
   * leftPanel and rightPanel are bindings, not views: reach a panel's views through its fields and
   * its root view through getRoot().
   */
  public final SwitchItemBinding leftPanel;

  public final SwitchItemBinding rightPanel;

  public final ShadowWithRadiusLayout shadowContainer;

  public final DiscountFontTextView titleText;

  protected TransactionManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchItemBinding leftPanel, SwitchItemBinding rightPanel,
      ShadowWithRadiusLayout shadowContainer, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.shadowContainer = shadowContainer;
    this.titleText = titleText;
  }

  public static TransactionManagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionManagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attach flag pass straight through to the inflater unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transaction_managmenet, root, attachToRoot, component);
  }
}
