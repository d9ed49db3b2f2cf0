/*
 * Holds one final DiscountFontTextView field, set by the constructor after the base
 * ViewDataBinding arguments are passed on. With no factory of its own, instances come only from a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleFontTextBinding extends ViewDataBinding {

  public final DiscountFontTextView titleText;

  protected SingleFontTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
