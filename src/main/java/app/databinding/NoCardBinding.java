/*
 * Binds credit_cards_nabat_no_card_view, whose only exposed view is one text. inflate inflates it
 * with no parent, using the default binding component through inflateWithObject.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class NoCardBinding extends ViewDataBinding {
  public final DiscountFontTextView noCardText;

  protected NoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView noCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCardText = noCardText;
  }

  /**
   * The null root and false attach flag mean the caller must place the returned root view in a
   * hierarchy itself.
   */
  @Deprecated
  public static NoCardBinding inflateWithObject(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<NoCardBinding>inflateInternal(inflater, R.layout.credit_cards_nabat_no_card_view, null, false, _bindingComponent);
  }

  /**
   * The non-deprecated entry point; it only adds DataBindingUtil.getDefaultComponent() to
   * inflateWithObject.
   */
  public static NoCardBinding inflate(LayoutInflater inflater) {
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }
}
