/*
 * Wraps a layout whose only bound view is a DiscountFontTextView title, stored once by the
 * constructor; a concrete subclass supplies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
