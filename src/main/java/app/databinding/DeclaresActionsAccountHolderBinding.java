/*
 * Inflates declares_actions_activity_account_holder_layout and exposes three text views, a
 * ConstraintLayout Guideline and a ShadowWithRadiusLayout as final fields. The one-argument
 * inflate supplies the default DataBindingComponent and forwards to the deprecated two-argument
 * form, which always inflates without a parent and unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclaresActionsAccountHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView valueText;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing itself; moving it
   * shifts every view constrained to it.
   */
  public final androidx.constraintlayout.widget.Guideline guideline;

  public final ShadowWithRadiusLayout shadowLayout;

  protected DeclaresActionsAccountHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText, androidx.constraintlayout.widget.Guideline guideline,
      ShadowWithRadiusLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.guideline = guideline;
    this.shadowLayout = shadowLayout;
  }

  public static DeclaresActionsAccountHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeclaresActionsAccountHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false mean the caller owns attaching the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.declares_actions_activity_account_holder_layout, null, false, component);
  }
}
