/*
 * Holds final references to two DiscountFontTextView views of a layout, set once by the protected
 * constructor after ViewDataBinding receives the binding component, root view and local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DualTextBinding extends ViewDataBinding {
  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  protected DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstText, DiscountFontTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
