/*
 * Binds the external_beneficiary_holder layout: title, subtitle and action texts, an icon, a
 * divider View and a ConstraintLayout container, each held in a final public field. The
 * parent-aware inflate pair passes root and attachToRoot through unchanged. The non-deprecated
 * method only supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExternalBeneficiaryBinding extends ViewDataBinding {
  public final DiscountFontTextView actionText;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final ImageView iconImage;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  /**
   * The three text parameters (actionText, subtitleText, titleText) share a type and are not
   * adjacent in field order. Keep arguments matched by name, because a swap compiles without
   * error.
   */
  protected ExternalBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView actionText, DiscountFontTextView subtitleText, View divider,
      ImageView iconImage, ConstraintLayout contentLayout, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  public static ExternalBeneficiaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExternalBeneficiaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot false lets a container such as a list adapter add the root view itself, while
    // still applying root's layout parameters.
    return ViewDataBinding.<ExternalBeneficiaryBinding>inflateInternal(inflater, R.layout.external_beneficiary_holder, root, attachToRoot, component);
  }
}
