/*
 * Exposes eight views of one layout: title, reason and detail texts, three linear layouts, and two
 * plain views named as top and bottom dividers. inflate fetches the default binding component and
 * forwards to inflateWithComponent, which inflates the layout without a parent and returns the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ReasonChoiceBinding extends ViewDataBinding {
  public final DiscountFontTextView detailText;

  public final LinearLayout iconLayout;

  public final LinearLayout footerLayout;

  public final View dividerBottom;

  public final View dividerTop;

  public final LinearLayout reasonLayout;

  public final DiscountFontTextView reasonText;

  public final DiscountFontTextView titleText;

  protected ReasonChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, LinearLayout iconLayout, View dividerTop,
      View dividerBottom, DiscountFontTextView reasonText, LinearLayout reasonLayout,
      DiscountFontTextView detailText, LinearLayout footerLayout) {
    // Superclass setup runs first. The views are then stored in parameter order, which differs
    // from the field declaration order, so a subclass constructor call must follow the parameter
    // list.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconLayout = iconLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.reasonText = reasonText;
    this.reasonLayout = reasonLayout;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
  }

  @Deprecated
  public static ReasonChoiceBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller attaches the root itself.
    return ViewDataBinding.<ReasonChoiceBinding>inflateInternal(inflater, R.layout.single_check_cancellation_wizard_reason_choice_layout, null, false, component);
  }

  public static ReasonChoiceBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
