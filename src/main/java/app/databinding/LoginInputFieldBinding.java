/*
 * Holds ten views for an input field: three icons, a root ConstraintLayout, two LinearLayouts,
 * three text views and an edit text. They are created by inflating login_input_field_view_white.
 * The three-argument inflate adds the default binding component and delegates to the four-argument
 * form, which passes the parent and attach flag on to the library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoginInputFieldBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ConstraintLayout rootLayout;

  public final LinearLayout inputLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView hintText;

  public final DiscountFontTextView errorText;

  public final DiscountFontEditText inputField;

  public final LinearLayout bottomLayout;

  protected LoginInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ConstraintLayout rootLayout,
      LinearLayout inputLayout, DiscountFontTextView titleText, DiscountFontTextView hintText,
      DiscountFontTextView errorText, DiscountFontEditText inputField, LinearLayout bottomLayout) {
    // Each field is final and set once here, so the view references stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.rootLayout = rootLayout;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.inputField = inputField;
    this.bottomLayout = bottomLayout;
  }

  @Deprecated
  public static LoginInputFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // The parent and attach flag pass straight to LayoutInflater: with attachToRoot false, root
    // only supplies layout params; with true, the inflated view is added to root.
    return ViewDataBinding.<LoginInputFieldBinding>inflateInternal(inflater, R.layout.login_input_field_view_white, root, attachToRoot, component);
  }

  public static LoginInputFieldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is whatever was last set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
