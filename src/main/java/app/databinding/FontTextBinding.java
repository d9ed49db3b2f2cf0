/*
 * Wraps a layout whose only typed reference is one DiscountFontTextView, which is stored once
 * after the superclass call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FontTextBinding extends ViewDataBinding {
  public final DiscountFontTextView textView;

  protected FontTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
