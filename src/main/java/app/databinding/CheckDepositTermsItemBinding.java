/*
 * Wraps one terms list item: a divider, the terms text and the ConstraintLayout around them, all
 * three fixed at construction. Callers use the three-argument inflate, which passes
 * DataBindingUtil's default component to the deprecated overload that inflates
 * check_deposit_terms_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckDepositTermsItemBinding extends ViewDataBinding {
  public final View divider;

  public final DiscountFontTextView termsText;

  public final ConstraintLayout itemLayout;

  protected CheckDepositTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DiscountFontTextView termsText, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.termsText = termsText;
    this.itemLayout = itemLayout;
  }

  /**
   * With attachToRoot false the returned root view is not added to root, so placing it is left to
   * the caller. root still supplies the layout params.
   */
  public static CheckDepositTermsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDepositTermsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CheckDepositTermsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.check_deposit_terms_item, root, attachToRoot, component);
  }
}
