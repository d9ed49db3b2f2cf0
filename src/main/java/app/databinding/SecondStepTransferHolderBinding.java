/*
 * Binds the second_step_multiple_transfers_holder layout: an amount view, an input field, seven
 * text views, three images and a summary container. A subclass constructor stores each view in a
 * final field. The layout is always inflated with no parent, and the one-argument inflate adds
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SecondStepTransferHolderBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final DiscountFontEditText inputField;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView feeText;

  public final DiscountFontTextView totalText;

  public final DiscountFontTextView actionText;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView statusText;

  public final ImageView sourceIcon;

  public final ImageView targetIcon;

  public final ConstraintLayout summaryLayout;

  /**
   * actionText comes last, after summaryLayout, although it is declared between totalText and
   * dateText. The seven DiscountFontTextView parameters can be swapped among themselves without a
   * compile error, and so can the three ImageView parameters. Argument order must follow this
   * signature exactly, not the field list.
   */
  protected SecondStepTransferHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, ImageView iconImage,
      DiscountFontTextView titleText, DiscountFontEditText inputField,
      DiscountFontTextView labelText, DiscountFontTextView feeText, DiscountFontTextView totalText,
      DiscountFontTextView dateText, DiscountFontTextView statusText, ImageView sourceIcon,
      ImageView targetIcon, ConstraintLayout summaryLayout, DiscountFontTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.inputField = inputField;
    this.labelText = labelText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.sourceIcon = sourceIcon;
    this.targetIcon = targetIcon;
    this.summaryLayout = summaryLayout;
    this.actionText = actionText;
  }

  @Deprecated
  public static SecondStepTransferHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the root comes back detached and without
    // container layout parameters. The caller must add it to a container, for example as a list
    // row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.second_step_multiple_transfers_holder, null, false, component);
  }

  public static SecondStepTransferHolderBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
