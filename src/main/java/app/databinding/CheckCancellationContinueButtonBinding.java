/*
 * Binds a layout whose resource name is
 * check_cancellation_client_statement_approval_continue_button, longer than the class name
 * suggests. Eight of its views are exposed as final fields: nested constraint layouts, a
 * guideline, an icon and three texts. The static inflate methods are the way in. The
 * three-argument form adds the default binding component and calls the four-argument form, which
 * has ViewDataBinding.inflateInternal inflate that resource and return this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCancellationContinueButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView buttonText;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views. Changing its
   * placement moves every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  protected CheckCancellationContinueButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ConstraintLayout buttonLayout,
      ConstraintLayout contentLayout, DiscountFontTextView buttonText, Guideline guideline,
      ImageView iconImage) {
    // ViewDataBinding is set up with the component, root view and local field count before the
    // eight view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.buttonText = buttonText;
    this.guideline = guideline;
    this.iconImage = iconImage;
  }

  @NonNull
  public static CheckCancellationContinueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() filling
    // in the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckCancellationContinueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must stay the one whose binding is this class, because inflateInternal's
    // result is returned typed as CheckCancellationContinueButtonBinding. attachToRoot true adds
    // the view to root.
    return ViewDataBinding.<CheckCancellationContinueButtonBinding>inflateInternal(inflater, R.layout.check_cancellation_client_statement_approval_continue_button, root, attachToRoot, component);
  }
}
