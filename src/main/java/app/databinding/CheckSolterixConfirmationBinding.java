/*
 * Exposes the views of fragment_check_solterix_confirmation as final fields and builds the binding
 * through two static factories. The public inflate adds DataBindingUtil's default component and
 * delegates to the deprecated inflateWithGroup, so both paths end in the same
 * ViewDataBinding.inflateInternal call with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for fragment_check_solterix_confirmation: one icon and four text views.
 */
public abstract class CheckSolterixConfirmationBinding extends ViewDataBinding {
  public final ImageView icon;

  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  public final DiscountFontTextView thirdText;

  public final DiscountFontTextView fourthText;

  /**
   * The subclass must pass the views in this exact order (icon, then the four texts in sequence),
   * because the parameters are matched by position, not by type alone.
   */
  protected CheckSolterixConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, DiscountFontTextView firstText,
      DiscountFontTextView secondText, DiscountFontTextView thirdText,
      DiscountFontTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Deprecated
  public static CheckSolterixConfirmationBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The explicit type argument fixes the return type, so the caller gets a
    // CheckSolterixConfirmationBinding without a cast.
    return ViewDataBinding.<CheckSolterixConfirmationBinding>inflateInternal(inflater, R.layout.fragment_check_solterix_confirmation, root, attachToRoot, _bindingComponent);
  }

  /**
   * Passing a non-null root with attachToRoot false still lets the layout's root attributes
   * resolve against that parent, while leaving insertion to the caller.
   */
  public static CheckSolterixConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
