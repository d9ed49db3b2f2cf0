/*
 * Exposes the fifteen views of the external_bank_credit_card_expand_layout layout, including
 * guidelines and a loading view, and inflates that layout into an optional parent. The
 * three-argument inflate supplies DataBindingUtil's default component to the deprecated
 * four-argument overload, which alone names the layout and calls ViewDataBinding.inflateInternal.
 * If root is non-null and attachToRoot is true, the view is added to root; otherwise it is
 * returned detached. The constructor stores each view once, after the superclass call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExternalBankCreditCardExpandBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final FrameLayout frameLayout;

  public final ImageView cardImage;

  public final LinearLayout containerLayout;

  public final DiscountFontTextView labelText;

  public final FrameLayout secondFrameLayout;

  public final DiscountFontTextView valueText;

  /**
   * startGuideline and endGuideline are ConstraintLayout guidelines. They position other views but
   * draw nothing themselves.
   */
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final DiscountFontTextView footerText;

  /**
   * loadingView is its own view. Showing or hiding it does not change statusText or footerText.
   */
  public final DiscountColorLoadingView loadingView;

  public final DiscountFontTextView statusText;

  public final LinearLayout footerLayout;

  protected ExternalBankCreditCardExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, FrameLayout frameLayout, ImageView cardImage,
      LinearLayout containerLayout, DiscountFontTextView labelText,
      FrameLayout secondFrameLayout, DiscountFontTextView valueText, Guideline startGuideline,
      Guideline endGuideline, DiscountFontTextView footerText, DiscountColorLoadingView loadingView,
      DiscountFontTextView statusText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameLayout = frameLayout;
    this.cardImage = cardImage;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.secondFrameLayout = secondFrameLayout;
    this.valueText = valueText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.footerText = footerText;
    this.loadingView = loadingView;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
  }

  /**
   * Passing null for root with attachToRoot true attaches nothing and returns the detached
   * inflated view.
   */
  public static ExternalBankCreditCardExpandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExternalBankCreditCardExpandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When the view is attached to root, binding runs against the children newly added to root;
    // otherwise it binds the single inflated view.
    return ViewDataBinding.<ExternalBankCreditCardExpandBinding>inflateInternal(inflater, R.layout.external_bank_credit_card_expand_layout, root, attachToRoot, component);
  }
}
