/*
 * Binds a tax selection row made of a divider and a label text. Two inflate routes lead to
 * tax_selection_holder: one pair takes a parent and attachToRoot, the other inflates with no
 * parent. In each pair the non-deprecated method supplies DataBindingUtil's default component, and
 * the deprecated one calls inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TaxSelectionHolderBinding extends ViewDataBinding {
  public final View divider;

  public final DiscountFontTextView label;

  protected TaxSelectionHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DiscountFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.label = label;
  }

  /**
   * root supplies layout params for the row, and the view joins root right away only when
   * attachToRoot is true.
   */
  public static TaxSelectionHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxSelectionHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TaxSelectionHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tax_selection_holder, root, attachToRoot, component);
  }

  public static TaxSelectionHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxSelectionHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, the root element's XML layout params are not applied, and the view stays
    // detached until a caller adds it to a parent.
    return (TaxSelectionHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tax_selection_holder, null, false, component);
  }
}
