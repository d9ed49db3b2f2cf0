/*
 * Holds one title text view reference over ViewDataBinding; with no inflate helper, instances come
 * only from a subclass calling the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleTitleBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  protected SingleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
