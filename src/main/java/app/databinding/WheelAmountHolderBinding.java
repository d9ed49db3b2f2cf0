package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract binding holding one final, non-null text view. This class offers no inflate method, so
 * instances come from a concrete subclass.
 */
public abstract class WheelAmountHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView text;

  protected WheelAmountHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
