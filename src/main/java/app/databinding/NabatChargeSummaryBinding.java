/*
 * Exposes the views of a next-charge summary: three amount views, a title and subtitle, a divider
 * and a separator, a LinearLayout container and a ShadowWithRadiusLayout. inflate passes the
 * default binding component to inflateWithComponent, which inflates the layout with no parent and
 * returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class NabatChargeSummaryBinding extends ViewDataBinding {
  /**
   * divider and separator are both plain View fields, so only generic View calls apply to them.
   */
  public final View divider;

  public final DiscountAmountTextView primaryAmount;

  public final View separator;

  public final DiscountAmountTextView secondaryAmount;

  public final LinearLayout chargeLayout;

  public final DiscountAmountTextView totalAmount;

  public final ShadowWithRadiusLayout shadowLayout;

  public final DiscountFontTextView chargeTitle;

  public final DiscountFontTextView chargeSubtitle;

  /**
   * primaryAmount, secondaryAmount and totalAmount share one type, as do divider and separator, so
   * the compiler cannot catch an argument passed to the wrong slot.
   */
  protected NabatChargeSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DiscountAmountTextView primaryAmount, View separator,
      DiscountAmountTextView secondaryAmount, LinearLayout chargeLayout,
      DiscountAmountTextView totalAmount, ShadowWithRadiusLayout shadowLayout,
      DiscountFontTextView chargeTitle, DiscountFontTextView chargeSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.primaryAmount = primaryAmount;
    this.separator = separator;
    this.secondaryAmount = secondaryAmount;
    this.chargeLayout = chargeLayout;
    this.totalAmount = totalAmount;
    this.shadowLayout = shadowLayout;
    this.chargeTitle = chargeTitle;
    this.chargeSubtitle = chargeSubtitle;
  }

  @Deprecated
  public static NabatChargeSummaryBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent the root comes back unattached, and the caller chooses its container and
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_cards_nabat_next_charge_summery_view, null, false, bindingComponent);
  }

  public static NabatChargeSummaryBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
