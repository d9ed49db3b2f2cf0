/*
 * Holds two custom-font labels, each assigned once by the constructor of a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TwoLabelBinding extends ViewDataBinding {
  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText2;

  /**
   * Both arguments share a type, so swapping them compiles but stores each label in the other's
   * field.
   */
  protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText1, DiscountFontTextView labelText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
  }
}
