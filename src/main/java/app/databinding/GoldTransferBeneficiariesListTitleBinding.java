package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding holding a single text view. It offers no inflate helpers, so a subclass or generic
 * inflation creates it.
 */
public abstract class GoldTransferBeneficiariesListTitleBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView textView;

  protected GoldTransferBeneficiariesListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
