/*
 * Holds three buttons of one type as final fields, assigned once by the protected constructor
 * after ViewDataBinding is initialised; no inflate method is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class ThreeButtonsBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontButton firstButton;

  @NonNull
  public final DiscountFontButton secondButton;

  @NonNull
  public final DiscountFontButton thirdButton;

  /**
   * All three arguments share a type, so only their order decides which button becomes first,
   * second or third.
   */
  protected ThreeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontButton firstButton, DiscountFontButton secondButton,
      DiscountFontButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
