/*
 * Holds final references to one button and one text label of a bound layout. Being abstract, with
 * no inflate method, it is only instantiated through a concrete subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontButton actionButton;

  @NonNull
  public final DiscountFontTextView labelText;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontButton actionButton, DiscountFontTextView labelText) {
    // Hands the binding component, root view and count of observed local fields to
    // ViewDataBinding, which keeps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelText = labelText;
  }
}
