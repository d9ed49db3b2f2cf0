/*
 * Declares the seventeen view references of the instant loan wizard's third step screen and
 * inflates its layout. A subclass constructor receives the views and stores each once in a final
 * field. The static factories build that subclass through ViewDataBinding's inflateInternal.
 * Unlike ActionsStatusFutureTitleItemBinding, the factories take no parent, so the layout is
 * always inflated detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class InstantLoanWizardThirdStepBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView actionText;
  @NonNull
  public final LinearLayout buttonLayout;
  @NonNull
  public final DiscountAmountTextView amountText;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final DiscountFontTextView firstLabel;
  @NonNull
  public final DiscountFontTextView footerText;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final DiscountFontTextView secondLabel;
  @NonNull
  public final View separatorView;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final DiscountFontTextView subtitleText;
  @NonNull
  public final DiscountFontTextView thirdLabel;
  @NonNull
  public final DiscountFontTextView titleText;
  @NonNull
  public final View topDivider;

  /**
   * The parameter list is ordered differently from the fields, so callers must follow this
   * signature. For example, amountText is second here but third among the fields.
   */
  protected InstantLoanWizardThirdStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView actionText, DiscountAmountTextView amountText,
      DiscountFontTextView firstLabel, View bottomDivider, CoordinatorLayout coordinatorLayout,
      DiscountFontTextView footerText, DiscountFontTextView secondLabel,
      DiscountFontTextView subtitleText, View separatorView, View topDivider,
      LinearLayout buttonLayout, NestedScrollView scrollView, DiscountFontTextView thirdLabel,
      LinearLayout contentLayout, ImageView iconImage, LinearLayout footerLayout,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.buttonLayout = buttonLayout;
    this.amountText = amountText;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstLabel = firstLabel;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.secondLabel = secondLabel;
    this.separatorView = separatorView;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.thirdLabel = thirdLabel;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Deprecated
  @NonNull
  public static InstantLoanWizardThirdStepBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToRoot false returns the view unattached. LayoutInflater
    // then has no parent to resolve the root element's layout parameters against, so whoever shows
    // the view must add it to a container.
    return ViewDataBinding.<InstantLoanWizardThirdStepBinding>inflateInternal(inflater, R.layout.instant_loan_wizard_third_step_layout, null, false, bindingComponent);
  }

  @NonNull
  public static InstantLoanWizardThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }
}
