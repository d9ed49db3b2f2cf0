/*
 * Binds the views of a continue-button layout: two texts, a content container, and start and end
 * guidelines. The only public entry point, inflateWithParent, fetches the default binding
 * component and passes it, with the parent and the attach flag, to inflateWithParentAndComponent,
 * which inflates the layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCancellationContinueBinding extends ViewDataBinding {
  public final DiscountFontTextView buttonText;

  public final ConstraintLayout contentLayout;

  public final Guideline endGuideline;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final Guideline startGuideline;

  protected CheckCancellationContinueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView buttonText, DiscountFontTextView subtitleText,
      ConstraintLayout contentLayout, DiscountFontTextView titleText, Guideline endGuideline,
      Guideline startGuideline) {
    // The base class gets the component, the root and the local field count first; the six view
    // references are then stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.contentLayout = contentLayout;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
  }

  @Deprecated
  public static CheckCancellationContinueBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // If attachToParent is true, the view is added to parent during inflation, so adding it again
    // would throw IllegalStateException because the view already has a parent.
    return ViewDataBinding.<CheckCancellationContinueBinding>inflateInternal(inflater, R.layout.check_cancellation_wizard_single_check_step1_continue_button_layout, parent, attachToParent, component);
  }

  public static CheckCancellationContinueBinding inflateWithParent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
