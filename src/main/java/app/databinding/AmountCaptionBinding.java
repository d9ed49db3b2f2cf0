/*
 * Holds final references to four views of one layout, which a subclass constructor supplies so
 * callers can set them without id lookups: an amount text view, two custom text views and an
 * image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountCaptionBinding extends ViewDataBinding {
  public final DiscountAmountTextView amount;

  public final DiscountFontTextView label;

  public final ImageView icon;

  public final DiscountFontTextView caption;

  protected AmountCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amount, DiscountFontTextView label, ImageView icon,
      DiscountFontTextView caption) {
    // Label and caption share a type, so swapping their order still compiles but fills the wrong
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.label = label;
    this.icon = icon;
    this.caption = caption;
  }
}
