package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds a title and a RecyclerView for one company item in the default account screen.
 */
public abstract class DefaultAccountViewCompanyAndAccountsItemBinding extends ViewDataBinding {
  public final RecyclerView accountItemList;

  public final DiscountFontTextView accountItemTitle;

  protected DefaultAccountViewCompanyAndAccountsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountItemList, DiscountFontTextView accountItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountItemList = accountItemList;
    this.accountItemTitle = accountItemTitle;
  }

  /**
   * Inflates with a null parent and attachToRoot false. The caller attaches the returned root, and
   * the item is not bound to a container at inflation time.
   */
  @Deprecated
  public static DefaultAccountViewCompanyAndAccountsItemBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.default_account_view_company_and_accounts_item, null, false, bindingComponent);
  }

  public static DefaultAccountViewCompanyAndAccountsItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
