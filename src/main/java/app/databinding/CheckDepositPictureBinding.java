/*
 * Exposes the views of the check_deposit_wizard_picture_step_instructions_pop_up_layout layout as
 * final fields: three ConstraintLayout panels, two images and two text views. The three-argument
 * inflate supplies the default binding component and forwards to the four-argument form. That form
 * inflates the layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckDepositPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DiscountFontTextView instructions;

  @NonNull
  public final ConstraintLayout stepPanel;

  @NonNull
  public final DiscountFontTextView footnote;

  /**
   * Arguments are positional: topPanel, bottomPanel and stepPanel share one type, as do picture
   * and closeIcon, so a swapped pair would still compile but bind the wrong view.
   */
  protected CheckDepositPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topPanel, ImageView picture, ConstraintLayout bottomPanel, ImageView closeIcon,
      DiscountFontTextView instructions, ConstraintLayout stepPanel, DiscountFontTextView footnote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topPanel = topPanel;
    this.picture = picture;
    this.bottomPanel = bottomPanel;
    this.closeIcon = closeIcon;
    this.instructions = instructions;
    this.stepPanel = stepPanel;
    this.footnote = footnote;
  }

  @NonNull
  public static CheckDepositPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which lets callers skip the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDepositPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This resource reference is the only link between the class and its layout; the resource name
    // does not follow the class name.
    return ViewDataBinding.<CheckDepositPictureBinding>inflateInternal(inflater, R.layout.check_deposit_wizard_picture_step_instructions_pop_up_layout, root, attachToRoot, component);
  }
}
