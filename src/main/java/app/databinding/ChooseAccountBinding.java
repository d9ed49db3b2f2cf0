/*
 * Wraps the inflated choose-account layout and exposes its one RecyclerView as accountList.
 * Callers create it through inflate, which hands the default binding component to
 * inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class ChooseAccountBinding extends ViewDataBinding {
  public final RecyclerView accountList;

  protected ChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
  }

  @Deprecated
  public static ChooseAccountBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.declares_actions_activity_choose_account_layout, null, false, bindingComponent);
  }

  public static ChooseAccountBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
