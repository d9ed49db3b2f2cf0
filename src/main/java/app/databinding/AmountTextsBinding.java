/*
 * Holds typed references to five views of one layout: three font text views, an icon image and an
 * amount text view. Callers read these fields instead of looking the views up by id. The class is
 * abstract and its constructor protected, so an instance exists only through a subclass that
 * passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountTextsBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView firstText;

  @NonNull
  public final DiscountFontTextView secondText;

  @NonNull
  public final DiscountFontTextView thirdText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountAmountTextView amountText;

  protected AmountTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstText, DiscountFontTextView secondText,
      DiscountFontTextView thirdText, ImageView iconImage, DiscountAmountTextView amountText) {
    // ViewDataBinding gets the binding component, root view and local field count first, and only
    // then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.iconImage = iconImage;
    this.amountText = amountText;
  }
}
