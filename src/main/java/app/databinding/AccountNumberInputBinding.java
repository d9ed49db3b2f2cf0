/*
 * Holds typed references to the five views of the account number input layout, so callers can read
 * and set them without looking each one up by id. Two static inflate methods build an instance.
 * The one-argument form supplies the default binding component and forwards to the deprecated
 * two-argument form. That form inflates the layout with no parent and without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AccountNumberInputBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView accountLabel;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final DiscountFontTextView accountValue;

  @NonNull
  public final ImageView accountArrow;

  @NonNull
  public final ConstraintLayout accountContainer;

  /**
   * The base constructor gets the component, root view and local field count. After that, each
   * view argument is stored in the final field of the same name, set once here and never
   * reassigned.
   */
  protected AccountNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView accountLabel, ImageView accountIcon, DiscountFontTextView accountValue,
      ImageView accountArrow, ConstraintLayout accountContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLabel = accountLabel;
    this.accountIcon = accountIcon;
    this.accountValue = accountValue;
    this.accountArrow = accountArrow;
    this.accountContainer = accountContainer;
  }

  @NonNull
  @Deprecated
  public static AccountNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from a
    // container. The caller must add the returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_number_input, null, false, component);
  }

  @NonNull
  public static AccountNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
