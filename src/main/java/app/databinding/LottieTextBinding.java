/*
 * Abstract binding exposing four text views and a Lottie animation view as final fields. A
 * subclass supplies them through the protected constructor, which sets up ViewDataBinding before
 * storing each reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LottieTextBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView amountText;

  public final DiscountFontTextView actionText;

  public final LottieAnimationView animationView;

  protected LottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView amountText, DiscountFontTextView actionText,
      LottieAnimationView animationView) {
    // Super must run first; the five fields are then each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.actionText = actionText;
    this.animationView = animationView;
  }
}
