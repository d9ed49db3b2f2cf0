/*
 * Keeps references to the views of a chart bar holder: the bar view, a progress bar and a value
 * text. inflate turns the chart_bar_holder layout into this binding. The short overload fetches
 * DataBindingUtil's default component, which is null when none was set, and passes it through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChartBarHolderBinding extends ViewDataBinding {
  public final View bar;

  public final ProgressBar progressBar;

  public final DiscountFontTextView valueText;

  protected ChartBarHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, ProgressBar progressBar, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.progressBar = progressBar;
    this.valueText = valueText;
  }

  public static ChartBarHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartBarHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal returns the binding class that the data binding
    // library maps to chart_bar_holder.
    return (ChartBarHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_bar_holder, root, attachToRoot, component);
  }
}
