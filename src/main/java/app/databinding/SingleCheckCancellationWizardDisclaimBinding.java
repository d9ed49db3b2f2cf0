/*
 * Binds a layout with a title, two guidelines, a button container and a nested scroll container,
 * and inflates it without a parent. inflate hands the default binding component to
 * inflateDetached, which inflates the layout resource detached and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleCheckCancellationWizardDisclaimBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * startGuideline and endGuideline share a type and follow titleText in that order. Passing them
   * swapped compiles and exchanges the two guides.
   */
  protected SingleCheckCancellationWizardDisclaimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, Guideline startGuideline,
      Guideline endGuideline, LinearLayout buttonContainer, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.buttonContainer = buttonContainer;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  @Deprecated
  public static SingleCheckCancellationWizardDisclaimBinding inflateDetached(
      @NonNull LayoutInflater inflater, Object component) {
    // The layout resource named here is the only link between this class and its XML. The result
    // is cast to this class, so that resource must map to this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.single_check_cancellation_wizard_client_disclaim_layout, null, false, component);
  }

  @NonNull
  public static SingleCheckCancellationWizardDisclaimBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
