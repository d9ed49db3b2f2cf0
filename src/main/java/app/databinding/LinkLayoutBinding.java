package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding exposing one text view; the subclass supplies it.
 */
public abstract class LinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView valueText;

  protected LinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }
}
