/*
 * Holds the views of a card laid out inside a ShadowWithRadiusLayout: a background image, an icon
 * image, four text views and an action button. The class has only its protected constructor and no
 * inflate method, so a subclass supplies the views and the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ShadowCardBinding extends ViewDataBinding {
  public final DiscountFontButton actionButton;

  public final ImageView backgroundImage;

  public final ImageView iconImage;

  public final ShadowWithRadiusLayout shadowContainer;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView amountText;

  public final DiscountFontTextView noteText;

  /**
   * backgroundImage and iconImage are both ImageViews, and the four text views share one type.
   * Their positions, not their types, decide which field each one lands in.
   */
  protected ShadowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, DiscountFontTextView titleText,
      ShadowWithRadiusLayout shadowContainer, DiscountFontButton actionButton, ImageView iconImage,
      DiscountFontTextView subtitleText, DiscountFontTextView amountText,
      DiscountFontTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.shadowContainer = shadowContainer;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.noteText = noteText;
  }
}
