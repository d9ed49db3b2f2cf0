/*
 * Binds a period selector of two PeriodTabItemView tabs inside a LinearLayout container, inflated
 * from R.layout.period_controller_view. The three-argument inflate supplies the default binding
 * component, and the four-argument overload does the inflation through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;

public abstract class PeriodControllerBinding extends ViewDataBinding {
  public final PeriodTabItemView firstTab;

  public final PeriodTabItemView secondTab;

  public final LinearLayout tabContainer;

  /**
   * The two tabs share a type, so passing them in the wrong order compiles but swaps which view
   * firstTab and secondTab refer to.
   */
  protected PeriodControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PeriodTabItemView firstTab, PeriodTabItemView secondTab, LinearLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabContainer = tabContainer;
  }

  public static PeriodControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.period_controller_view, root, attachToRoot, component);
  }
}
