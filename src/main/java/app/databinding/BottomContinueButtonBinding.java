/*
 * Binds a bottom area made of a continue button, an error message row and two guidelines inside a
 * root container. Unlike the parameterless factories of the separator or bank selection bindings,
 * both inflate methods here take a parent and an attach flag, so the view can be inflated straight
 * into a host layout. The shorter method only fills in the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BottomContinueButtonBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontButton continueButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final DiscountFontTextView errorText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Subclasses call with this parameter order (root, button, error layout, error text, start
   * guideline, end guideline), which does not match the field declaration order.
   */
  protected BottomContinueButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontButton continueButton, ConstraintLayout errorLayout,
      DiscountFontTextView errorText, Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.endGuideline = endGuideline;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
  }

  @NonNull
  @Deprecated
  public static BottomContinueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true and parent is not null, the root is added to parent during
    // inflation; with a null parent the flag has no effect and nothing is attached.
    return ViewDataBinding.<BottomContinueButtonBinding>inflateInternal(inflater, R.layout.bottom_continue_button_with_error_view, parent, attachToParent, component);
  }

  @NonNull
  public static BottomContinueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
