/*
 * Binds a chart layout made of two nested bindings for amount graphs, six bar views, a divider and
 * a constraint-layout container. Inflation goes through the data binding library, which creates
 * the subclass. It also creates the nested bindings for the included layouts and passes everything
 * to the constructor. Callers reach an included layout's views through leftChart or rightChart
 * rather than directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.credit_cards_nabat.ChartBarHolder;

public abstract class ChartViewBinding extends ViewDataBinding {
  /**
   * A binding rather than a view, so its own fields expose the included layout's children.
   */
  public final GraphAmountLayoutBinding leftChart;

  public final GraphAmountLayoutBinding rightChart;

  public final View dividerView;

  /**
   * The six bar fields are separate references; any code that treats them as a series must index
   * them itself, as no array or list holds them.
   */
  public final ChartBarHolder barOne;

  public final ChartBarHolder barTwo;

  public final ChartBarHolder barThree;

  public final ConstraintLayout contentLayout;

  public final ChartBarHolder barFour;

  public final ChartBarHolder barFive;

  public final ChartBarHolder barSix;

  protected ChartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphAmountLayoutBinding leftChart, GraphAmountLayoutBinding rightChart, View dividerView,
      ChartBarHolder barOne, ChartBarHolder barTwo, ChartBarHolder barThree,
      ConstraintLayout contentLayout, ChartBarHolder barFour, ChartBarHolder barFive,
      ChartBarHolder barSix) {
    // Stores each nested binding and view exactly as the subclass supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftChart = leftChart;
    this.rightChart = rightChart;
    this.dividerView = dividerView;
    this.barOne = barOne;
    this.barTwo = barTwo;
    this.barThree = barThree;
    this.contentLayout = contentLayout;
    this.barFour = barFour;
    this.barFive = barFive;
    this.barSix = barSix;
  }

  public static ChartViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, which may be null, and delegates.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates the chart layout under parent, attaching it only when attachToParent is true.
    return ViewDataBinding.<ChartViewBinding>inflateInternal(inflater, R.layout.chart_view, parent, attachToParent, component);
  }
}
