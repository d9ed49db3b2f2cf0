/*
 * Stores final references to a label, a value, a secondary text and a hint text, plus their
 * ConstraintLayout container. The class is abstract with no inflate factory, so only a concrete
 * subclass creates it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LabelsBinding extends ViewDataBinding {

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView secondaryText;

  public final DiscountFontTextView hintText;

  /**
   * Four of the five view arguments are DiscountFontTextView, so only their order keeps the label,
   * value, secondary and hint texts in the right fields.
   */
  protected LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText, DiscountFontTextView valueText,
      ConstraintLayout contentLayout, DiscountFontTextView secondaryText,
      DiscountFontTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.secondaryText = secondaryText;
    this.hintText = hintText;
  }
}
