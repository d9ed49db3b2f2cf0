/*
 * Holds the views of a tabbed screen: a TabLayout, a ViewPager, a color loading view and their
 * ConstraintLayout container. Nothing here links the tabs to the pager; the fields only expose the
 * views, and with no inflate method the binding is created solely through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;

public abstract class ColorLoadingTabBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final DiscountColorLoadingView loadingView;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  protected ColorLoadingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, DiscountColorLoadingView loadingView, ViewPager viewPager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
