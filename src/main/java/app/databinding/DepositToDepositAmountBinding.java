/*
 * Binds the views of the depose_to_deposit_amount_to_deposit layout to final fields. Unlike the
 * item bindings, its inflate methods take no parent. They always pass null and false to
 * ViewDataBinding.inflateInternal, so the view comes back detached. The layout_ attributes on the
 * root element of the XML are not applied until a caller adds the view to a parent with its own
 * LayoutParams. The one-argument overload supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositToDepositAmountBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView depositText;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView statusText;

  public final ImageView iconImage;

  /**
   * Four invisible ConstraintLayout guidelines; they take no space on screen and exist only as
   * constraint anchors.
   */
  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final DiscountFontTextView noteText;

  public final LinearLayout noteLayout;

  public final DiscountAmountTextView balanceAmountText;

  public final DiscountFontTextView balanceText;

  public final ConstraintLayout contentLayout;

  /**
   * Fields are filled in declaration order from the arguments. amountText and balanceAmountText
   * share a type, as do the four Guidelines and most text views, so reordering arguments would
   * compile but misplace views.
   */
  protected DepositToDepositAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DiscountFontTextView titleText, DiscountAmountTextView amountText,
      DiscountFontTextView depositText, DiscountFontTextView dateText,
      DiscountFontTextView statusText, ImageView iconImage, Guideline topGuideline,
      Guideline bottomGuideline, Guideline startGuideline, Guideline endGuideline,
      DiscountFontTextView noteText, LinearLayout noteLayout,
      DiscountAmountTextView balanceAmountText, DiscountFontTextView balanceText,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.depositText = depositText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.noteText = noteText;
    this.noteLayout = noteLayout;
    this.balanceAmountText = balanceAmountText;
    this.balanceText = balanceText;
    this.contentLayout = contentLayout;
  }

  @Deprecated
  public static DepositToDepositAmountBinding inflate(
      LayoutInflater inflater, Object component) {
    // The parent is fixed to null, so this overload can never attach. A caller that needs the view
    // in a container must add getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.depose_to_deposit_amount_to_deposit, null, false, component);
  }

  public static DepositToDepositAmountBinding inflate(LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
