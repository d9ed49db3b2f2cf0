/*
 * Exposes eleven views of a card-style layout as final fields, so callers can fill its texts, icon
 * and containers directly. There are two public entry points: inflateWithParent and inflate each
 * fetch the default binding component and forward to a component-taking method, which calls
 * ViewDataBinding.inflateInternal with the layout resource. The parent-taking path lets the
 * inflated root take layout parameters from a given ViewGroup and optionally join it. The other
 * path inflates with no parent at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChargeAccountHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView amountText;

  public final CardView cardView;

  public final DiscountFontTextView actionText;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView footerText;

  public final ImageView icon;

  public final DiscountFontTextView noteText;

  public final ShadowWithRadiusLayout shadowLayout;

  public final DiscountFontTextView statusText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  protected ChargeAccountHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView amountText, DiscountFontTextView subtitleText,
      DiscountFontTextView titleText, DiscountFontTextView actionText, DiscountFontTextView footerText,
      ImageView icon, DiscountFontTextView noteText, ConstraintLayout contentLayout,
      DiscountFontTextView statusText, ShadowWithRadiusLayout shadowLayout, CardView cardView) {
    // The base constructor receives the component, the root view and the local field count before
    // any view reference is stored; every field is final and is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.footerText = footerText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.noteText = noteText;
    this.shadowLayout = shadowLayout;
    this.cardView = cardView;
  }

  public static ChargeAccountHolderBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing a ViewGroup with attachToParent false resolves the root's layout attributes against
    // that parent but leaves attachment to the caller, as a RecyclerView adapter needs.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeAccountHolderBinding inflateWithParentAndComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ChargeAccountHolderBinding>inflateInternal(inflater, R.layout.charge_acocunt_holder, parent, attachToParent, component);
  }

  @Deprecated
  public static ChargeAccountHolderBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Same layout as the parent-taking variant, but with a null parent the root's layout
    // attributes have no parent to apply to.
    return ViewDataBinding.<ChargeAccountHolderBinding>inflateInternal(inflater, R.layout.charge_acocunt_holder, null, false, component);
  }

  public static ChargeAccountHolderBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
