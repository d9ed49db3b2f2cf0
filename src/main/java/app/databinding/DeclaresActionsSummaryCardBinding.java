/*
 * Gives typed access to the fourteen views of the
 * declares_actions_activity_summery_card_view_layout layout and inflates it into an optional
 * parent. The three-argument inflate supplies DataBindingUtil's default component and forwards to
 * the deprecated four-argument overload. Only that overload names the layout and calls
 * ViewDataBinding.inflateInternal. When root is non-null and attachToRoot is true, the inflated
 * view is added to root; otherwise root, if given, only supplies layout parameters. The
 * constructor stores each view once, after the superclass call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclaresActionsSummaryCardBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView labelText;

  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  /**
   * amountText is a DiscountFontTextView, not a DiscountAmountTextView. Code that needs the amount
   * view type must use totalAmountText.
   */
  public final DiscountFontTextView amountText;

  /**
   * shadowLayout, cardLayout and cardView are three separate references, so changing one does not
   * change the others through these fields.
   */
  public final ShadowWithRadiusLayout shadowLayout;

  public final ConstraintLayout cardLayout;

  public final DiscountFontTextView statusText;

  public final CardView cardView;

  public final LinearLayout containerLayout;

  public final DiscountAmountTextView totalAmountText;

  public final DiscountFontTextView footerText;

  protected DeclaresActionsSummaryCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      ConstraintLayout rootLayout, DiscountFontTextView labelText, ImageView iconImage,
      ConstraintLayout contentLayout, DiscountFontTextView amountText,
      ShadowWithRadiusLayout shadowLayout, ConstraintLayout cardLayout,
      DiscountFontTextView statusText, CardView cardView, LinearLayout containerLayout,
      DiscountAmountTextView totalAmountText, DiscountFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.shadowLayout = shadowLayout;
    this.cardLayout = cardLayout;
    this.statusText = statusText;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.totalAmountText = totalAmountText;
    this.footerText = footerText;
  }

  /**
   * With a null root nothing is attached, whatever attachToRoot says. For example,
   * inflate(inflater, null, true) still returns a detached view.
   */
  public static DeclaresActionsSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeclaresActionsSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, binding runs against the views just added to
    // root; otherwise it binds the single inflated view.
    return ViewDataBinding.<DeclaresActionsSummaryCardBinding>inflateInternal(inflater, R.layout.declares_actions_activity_summery_card_view_layout, root, attachToRoot, component);
  }
}
