/*
 * Binds the foreign_transfer_summay_step layout, which holds an amount, texts, icons and a divider
 * inside a card, plus two nested bindings for sub-layouts. The layout is inflated with no parent.
 * inflate supplies the default binding component, and inflateWithObject calls
 * ViewDataBinding.inflateInternal with a null root and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignTransferSummaryBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  /**
   * Declared with a binding type, not a View type, so the views of this part are reached through
   * stepView's own fields.
   */
  public final MultiTransferCommissionHolderBinding stepView;

  /**
   * Also held by its binding type; its views are reached through summaryView.
   */
  public final DetailRowsBinding summaryView;

  /**
   * Typed as a plain View, since only its base View behaviour is needed here.
   */
  public final View divider;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final DiscountFontTextView footerText;

  public final CardView cardView;

  /**
   * The nested bindings are passed in at the same positions as their fields, between secondText
   * and divider.
   */
  protected ForeignTransferSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView firstText,
      DiscountFontTextView secondText, MultiTransferCommissionHolderBinding stepView,
      DetailRowsBinding summaryView, View divider, ImageView firstIcon,
      ImageView secondIcon, DiscountFontTextView footerText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.stepView = stepView;
    this.summaryView = summaryView;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.footerText = footerText;
    this.cardView = cardView;
  }

  /**
   * A null root means the returned root view is detached and has no layout parameters from a
   * parent until the caller attaches it.
   */
  @Deprecated
  public static ForeignTransferSummaryBinding inflateWithObject(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<ForeignTransferSummaryBinding>inflateInternal(inflater, R.layout.foreign_transfer_summay_step, null, false, _bindingComponent);
  }

  public static ForeignTransferSummaryBinding inflate(LayoutInflater inflater) {
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }
}
