package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for deposit_withdrawl_options_layout: a header with an amount and three option texts in
 * optionsLayout.
 */
public abstract class DepositWithdrawlOptionsLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final ConstraintLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView labelText;

  public final ImageView icon;

  public final ConstraintLayout optionsLayout;

  /**
   * option1Text, option2Text and option3Text are fixed fields; this binding always exposes exactly
   * three options.
   */
  public final DiscountFontTextView option1Text;

  public final DiscountFontTextView option2Text;

  public final DiscountFontTextView option3Text;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView footerText;

  public final DiscountFontTextView actionText;

  /**
   * Eight DiscountFontTextView arguments and three ConstraintLayout arguments are positional. They
   * must stay in field order or they bind the wrong views.
   */
  protected DepositWithdrawlOptionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout headerLayout, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, DiscountAmountTextView amountText,
      DiscountFontTextView labelText, ImageView icon, ConstraintLayout optionsLayout,
      DiscountFontTextView option1Text, DiscountFontTextView option2Text,
      DiscountFontTextView option3Text, ConstraintLayout footerLayout,
      DiscountFontTextView footerText, DiscountFontTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.labelText = labelText;
    this.icon = icon;
    this.optionsLayout = optionsLayout;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.option3Text = option3Text;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  /**
   * Inflates with no parent and no attach.
   */
  @Deprecated
  public static DepositWithdrawlOptionsLayoutBinding inflateWithObject(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<DepositWithdrawlOptionsLayoutBinding>inflateInternal(inflater, R.layout.deposit_withdrawl_options_layout, null, false, _bindingComponent);
  }

  /**
   * Uses the default binding component.
   */
  public static DepositWithdrawlOptionsLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }
}
