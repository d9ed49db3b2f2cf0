/*
 * Holds the views of a charge entry: a title, a value label and a status label, an icon, and three
 * ConstraintLayout containers. The class only stores these references, each assigned once after
 * the superclass records the binding component, root view and local field count. It offers no
 * inflate method, so instances are made through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class NabatChargeBinding extends ViewDataBinding {
  public final DiscountFontTextView titleLabel;

  public final ConstraintLayout firstContainer;

  public final ConstraintLayout secondContainer;

  public final DiscountFontTextView valueLabel;

  public final ConstraintLayout thirdContainer;

  public final DiscountFontTextView statusLabel;

  public final ImageView icon;

  protected NabatChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleLabel, ConstraintLayout firstContainer,
      ConstraintLayout secondContainer, DiscountFontTextView valueLabel,
      ConstraintLayout thirdContainer, DiscountFontTextView statusLabel, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.valueLabel = valueLabel;
    this.thirdContainer = thirdContainer;
    this.statusLabel = statusLabel;
    this.icon = icon;
  }
}
