/*
 * Holds final references to an ImageView and a DiscountAmountTextView of one bound layout. It has
 * no inflate method, so an instance exists only through a concrete subclass that passes both views
 * to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public abstract class ImageAmountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountAmountTextView amountText;

  protected ImageAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountAmountTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.amountText = amountText;
  }
}
