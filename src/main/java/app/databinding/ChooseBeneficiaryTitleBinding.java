/*
 * Binds the choose_beneficiary_title layout and exposes a root constraint layout, a divider, a
 * content layout and a title text as final fields. There are two pairs of static inflate methods.
 * One pair takes a parent and attach flag. The other inflates with no parent at all. In each pair,
 * the short form supplies the default binding component and delegates to the form that calls
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChooseBeneficiaryTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  protected ChooseBeneficiaryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View divider,
      ConstraintLayout contentLayout, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * Adds DataBindingUtil.getDefaultComponent() and forwards to the four-argument overload.
   */
  @NonNull
  public static ChooseBeneficiaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root. With false, root only lends layout parameters.
   */
  @NonNull
  @Deprecated
  public static ChooseBeneficiaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBeneficiaryTitleBinding>inflateInternal(inflater, R.layout.choose_beneficiary_title, root, attachToRoot, component);
  }

  /**
   * Parent-less inflation with the default component, delegating to the two-argument overload
   * below.
   */
  @NonNull
  public static ChooseBeneficiaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseBeneficiaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false as attachToRoot leaves the view detached. The root layout
    // parameters from the XML are not applied, so the caller must add the view to a parent and
    // supply parameters.
    return ViewDataBinding.<ChooseBeneficiaryTitleBinding>inflateInternal(inflater, R.layout.choose_beneficiary_title, null, false, component);
  }
}
