/*
 * Binds the foreign_exchange_rates_sarch_layout resource: a label, a DiscountFontEditText input
 * named searchEdit, a search icon and their ConstraintLayout container. The fields are set once in
 * the constructor. Both inflate methods forward the caller's root and attachToRoot, differing only
 * in how the component is chosen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignExchangeSearchBinding extends ViewDataBinding {
  public final DiscountFontTextView labelText;

  /**
   * The only field here typed as an edit text rather than a plain text view; it holds the search
   * input.
   */
  public final DiscountFontEditText searchEdit;

  public final ImageView searchIcon;

  public final ConstraintLayout searchLayout;

  /**
   * Each parameter has a distinct type except that no two share one, so an order mistake here
   * fails to compile rather than wiring a wrong view.
   */
  protected ForeignExchangeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText, DiscountFontEditText searchEdit, ImageView searchIcon,
      ConstraintLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
  }

  public static ForeignExchangeSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForeignExchangeSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id used here is the single place that ties this binding to its resource.
    return ViewDataBinding.<ForeignExchangeSearchBinding>inflateInternal(inflater, R.layout.foreign_exchange_rates_sarch_layout, root, attachToRoot, component);
  }
}
