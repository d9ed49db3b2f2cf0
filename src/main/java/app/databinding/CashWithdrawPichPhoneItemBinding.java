/*
 * Binds one list item layout made of a label and a separator view, and exposes both as final
 * fields that the constructor sets once. inflate is the entry point: the three-argument form fills
 * in the default binding component, and the deprecated four-argument form does the inflation and
 * the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class CashWithdrawPichPhoneItemBinding extends ViewDataBinding {
  public final TextView label;

  public final View separator;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected CashWithdrawPichPhoneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.separator = separator;
  }

  public static CashWithdrawPichPhoneItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashWithdrawPichPhoneItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CashWithdrawPichPhoneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cash_withdraw_pich_phone_item_layout, root, attachToRoot, component);
  }
}
