/*
 * Binds a layout with a linear root and one search item controller view. The inflate overloads
 * pass the layout resource to the data binding library, which creates the subclass and supplies
 * both views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchItemControllerView;

public abstract class SearchByAmountBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  /**
   * A custom view, so any behaviour beyond holding the reference lives in that view's own class.
   */
  public final AdvanceSearchItemControllerView itemController;

  protected SearchByAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AdvanceSearchItemControllerView itemController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemController = itemController;
  }

  public static SearchByAmountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, null unless registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchByAmountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent decides whether the root is added to parent; the binding is returned either
    // way.
    return ViewDataBinding.<SearchByAmountBinding>inflateInternal(inflater, R.layout.search_by_amount_layout, parent, attachToParent, component);
  }
}
