/*
 * Binds period_tab_layout: a LinearLayout holding left and right tab texts and an indicator view.
 * A subclass constructor stores them in final fields. The inflate methods build the tree through
 * ViewDataBinding, and the three-argument one uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PeriodTabBinding extends ViewDataBinding {
  public final View indicatorView;

  public final DiscountFontTextView leftTabText;

  public final LinearLayout tabLayout;

  public final DiscountFontTextView rightTabText;

  /**
   * leftTabText and rightTabText share a type and sit next to each other. Reversing them compiles
   * and swaps the two tabs.
   */
  protected PeriodTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabLayout, DiscountFontTextView leftTabText, DiscountFontTextView rightTabText,
      View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.leftTabText = leftTabText;
    this.rightTabText = rightTabText;
    this.indicatorView = indicatorView;
  }

  @Deprecated
  public static PeriodTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.period_tab_layout, parent, attachToParent, component);
  }

  public static PeriodTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
