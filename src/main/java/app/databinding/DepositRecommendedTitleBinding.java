/*
 * Inflates the depose_to_deposit_recommanded_deposits_adapter_title_layout layout and returns its
 * binding; it exposes no view fields, so callers work only with getRoot(). The one-argument
 * inflate passes the default DataBindingComponent on to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class DepositRecommendedTitleBinding extends ViewDataBinding {
  protected DepositRecommendedTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DepositRecommendedTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositRecommendedTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and unattached, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.depose_to_deposit_recommanded_deposits_adapter_title_layout, null, false, component);
  }
}
