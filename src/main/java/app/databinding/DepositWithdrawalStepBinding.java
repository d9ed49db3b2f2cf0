/*
 * Exposes the RecyclerView of the deposit-choice step layout as stepList; inflate goes through
 * inflateWithComponent with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class DepositWithdrawalStepBinding extends ViewDataBinding {
  public final RecyclerView stepList;

  protected DepositWithdrawalStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView stepList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepList = stepList;
  }

  @Deprecated
  public static DepositWithdrawalStepBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The result is not attached: the null parent and false attach flag leave placement to the
    // calling screen.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_withdrawl_choose_deposit_step, null, false, bindingComponent);
  }

  public static DepositWithdrawalStepBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
