/*
 * Wraps one DiscountFontTextView label; with no inflate factory, an instance is built only through
 * the protected constructor by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LabelBinding extends ViewDataBinding {
  public final DiscountFontTextView labelText;

  /**
   * The single label view is stored once and exposed as a final field.
   */
  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
