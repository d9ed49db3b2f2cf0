/*
 * Binds the check_deposit_important_info_pop_up layout and exposes nine of its views as final
 * fields: three constraint layouts, two icons and four font text views. Callers create it through
 * the static inflate methods. The three-argument form supplies DataBindingUtil's default component
 * and forwards to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal.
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

public abstract class CheckDepositImportantInfoPopUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView messageText;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final DiscountFontTextView actionText;

  protected CheckDepositImportantInfoPopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView firstIcon,
      ConstraintLayout containerLayout, ImageView secondIcon, DiscountFontTextView titleText,
      ConstraintLayout contentLayout, DiscountFontTextView messageText,
      DiscountFontTextView footerText, DiscountFontTextView actionText) {
    // The superclass receives the binding component, root view and local field count first. After
    // that, each view argument is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.containerLayout = containerLayout;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @NonNull
  public static CheckDepositImportantInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate with the default component. That default can be null if
    // none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDepositImportantInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters, and
    // the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<CheckDepositImportantInfoPopUpBinding>inflateInternal(inflater, R.layout.check_deposit_important_info_pop_up, root, attachToRoot, component);
  }
}
