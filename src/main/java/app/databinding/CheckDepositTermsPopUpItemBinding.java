package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract holder for one item of the check deposit terms pop-up, with a divider, a title text and
 * a content layout.
 */
public abstract class CheckDepositTermsPopUpItemBinding extends ViewDataBinding {
  public final View dividerView;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout contentLayout;

  protected CheckDepositTermsPopUpItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, DiscountFontTextView titleText,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  /**
   * Uses the default binding component so callers need not pass one.
   */
  public static CheckDepositTermsPopUpItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates check_deposit_terms_pop_up_item; when attachToParent is true the root is added to
   * parent, otherwise parent only supplies layout parameters, which list adapters usually need.
   */
  @Deprecated
  public static CheckDepositTermsPopUpItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<CheckDepositTermsPopUpItemBinding>inflateInternal(inflater, R.layout.check_deposit_terms_pop_up_item, parent, attachToParent, component);
  }
}
