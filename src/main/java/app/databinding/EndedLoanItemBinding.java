/*
 * Holds the five views of one ended-loan list item: the amount, title, subtitle, icon and status
 * text. inflate passes the default component to inflateWithComponent, which inflates the item
 * layout with no parent and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class EndedLoanItemBinding extends ViewDataBinding {
  /**
   * loanAmount is the only DiscountAmountTextView here; the three text fields all share
   * DiscountFontTextView.
   */
  public final DiscountAmountTextView loanAmount;

  public final DiscountFontTextView loanTitle;

  public final DiscountFontTextView loanSubtitle;

  public final ImageView loanIcon;

  public final DiscountFontTextView loanStatus;

  protected EndedLoanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView loanAmount, DiscountFontTextView loanTitle,
      DiscountFontTextView loanSubtitle, ImageView loanIcon, DiscountFontTextView loanStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loanAmount = loanAmount;
    this.loanTitle = loanTitle;
    this.loanSubtitle = loanSubtitle;
    this.loanIcon = loanIcon;
    this.loanStatus = loanStatus;
  }

  @Deprecated
  public static EndedLoanItemBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent gives an unattached view: the holder must attach it, and layout attributes on
    // the root have no parent to build params from.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ended_loans_item_holder, null, false, bindingComponent);
  }

  public static EndedLoanItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
