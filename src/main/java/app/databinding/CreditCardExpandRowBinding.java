/*
 * Binds a two-text row, a label and a value, to final fields. inflateWithParent fills in the
 * default binding component and delegates to inflateWithParentAndComponent, which inflates the row
 * layout against the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardExpandRowBinding extends ViewDataBinding {
  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  protected CreditCardExpandRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView labelText, DiscountFontTextView valueText) {
    // Base setup runs before the two text references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Deprecated
  public static CreditCardExpandRowBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // Pass attachToParent false when the parent, such as a list, adds its children itself; true
    // adds the row to parent at once.
    return ViewDataBinding.<CreditCardExpandRowBinding>inflateInternal(inflater, R.layout.credit_card_business_expand_data_row, parent, attachToParent, component);
  }

  public static CreditCardExpandRowBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
