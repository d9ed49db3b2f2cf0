/*
 * Holds typed references to six views of a card layout: four text views, one image and the
 * CardView itself. The constructor sets each field once after the superclass call. There are no
 * inflate methods, and the class is abstract, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FontTextCardBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  public final CardView cardView;

  public final DiscountFontTextView valueText;

  protected FontTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, ImageView iconImage,
      DiscountFontTextView labelText, CardView cardView, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    // cardView is a view in its own right, separate from the root passed to the superclass.
    this.cardView = cardView;
    this.valueText = valueText;
  }
}
