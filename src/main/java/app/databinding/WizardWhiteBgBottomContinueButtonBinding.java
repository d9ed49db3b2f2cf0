/*
 * Binds a layout with one continue-button text view and inflates it without a parent. inflate
 * supplies the default binding component to inflateDetached, which inflates the layout resource
 * detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WizardWhiteBgBottomContinueButtonBinding extends ViewDataBinding {

  @NonNull
  public final DiscountFontTextView continueButtonText;

  /**
   * The single view is stored as passed, after the base constructor has received the root view and
   * the count of observed fields.
   */
  protected WizardWhiteBgBottomContinueButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView continueButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButtonText = continueButtonText;
  }

  @NonNull
  @Deprecated
  public static WizardWhiteBgBottomContinueButtonBinding inflateDetached(
      @NonNull LayoutInflater inflater, Object component) {
    // With no parent, the root's layout_ attributes from the file are not applied. The container
    // it is later added to supplies default params instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wizard_white_bg_bottom_continue_button, null, false, component);
  }

  @NonNull
  public static WizardWhiteBgBottomContinueButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
