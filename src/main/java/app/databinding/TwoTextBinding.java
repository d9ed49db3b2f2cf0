/*
 * Holds a primary and a secondary DiscountFontTextView from one bound layout in final, non-null
 * fields. There is no inflate method, so a concrete subclass creates instances by passing in both
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView primaryText;

  @NonNull
  public final DiscountFontTextView secondaryText;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView primaryText, DiscountFontTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
