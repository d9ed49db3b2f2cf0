/*
 * Holds typed references to the views of a card layout, so callers can set amounts, titles and
 * images without looking views up by id. The constructor first hands the binding component, root
 * view and local field count to ViewDataBinding. It then stores each of the nine views in a public
 * final field that never changes afterwards. The class has no inflate methods, and because it is
 * abstract, instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountCardBinding extends ViewDataBinding {
  /**
   * There are two DiscountAmountTextView fields, amountText and secondAmountText; the other text
   * fields use the plain DiscountFontTextView type.
   */
  public final DiscountAmountTextView amountText;

  public final ImageView iconImage;

  public final ConstraintLayout containerLayout;

  public final DiscountFontTextView titleText;

  public final DiscountAmountTextView secondAmountText;

  public final ImageView arrowImage;

  public final LinearLayout rootLayout;

  public final DiscountFontTextView subtitleText;

  public final CardView cardView;

  protected AmountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ImageView iconImage, ConstraintLayout containerLayout,
      DiscountFontTextView titleText, DiscountAmountTextView secondAmountText,
      ImageView arrowImage, LinearLayout rootLayout, DiscountFontTextView subtitleText,
      CardView cardView) {
    // Java requires this super call to come first. It registers the root view and sizes the
    // observable-field tracking from _localFieldCount before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.secondAmountText = secondAmountText;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
  }
}
