/*
 * Binds the foreign-exchange currency-choice layout, exposing an icon, a container, a title and
 * the currency RecyclerView. Both inflate forms pass a null root and attachToRoot false, so the
 * returned view is unattached and gets no layout params from a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignCurrencyChooserBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView titleText;

  /**
   * Nothing here sets an adapter or layout manager on this list.
   */
  public final RecyclerView currencyList;

  protected ForeignCurrencyChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ConstraintLayout contentLayout,
      DiscountFontTextView titleText, RecyclerView currencyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.currencyList = currencyList;
  }

  @Deprecated
  public static ForeignCurrencyChooserBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ForeignCurrencyChooserBinding>inflateInternal(inflater, R.layout.foreign_exchange_wizard_choose_currency_layout, null, false, component);
  }

  /**
   * Trace: inflate(inflater) calls inflate(inflater, DataBindingUtil.getDefaultComponent()), which
   * calls inflateInternal(inflater, the layout id, null, false, component).
   */
  public static ForeignCurrencyChooserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
