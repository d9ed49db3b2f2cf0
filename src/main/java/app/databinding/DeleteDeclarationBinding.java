/*
 * Binds the declaration-delete layout, with its icon, title and two buttons in shadowed
 * containers, to final view fields. Both inflate forms always pass a null root and attachToRoot
 * false. The returned root is therefore detached, and the caller must add it to a container or
 * window itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeleteDeclarationBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final ConstraintLayout bodyLayout;

  public final ShadowWithRadiusLayout shadowLayout;

  public final DiscountFontButton firstButton;

  public final DiscountFontTextView titleText;

  public final ShadowWithRadiusLayout secondShadowLayout;

  public final DiscountFontButton secondButton;

  /**
   * Two ConstraintLayouts, two ShadowWithRadiusLayouts and two DiscountFontButtons share types, so
   * the argument order must match the field pairing exactly or the wrong views end up in each
   * field.
   */
  protected DeleteDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, ConstraintLayout bodyLayout,
      ShadowWithRadiusLayout shadowLayout, DiscountFontButton firstButton,
      DiscountFontTextView titleText, ShadowWithRadiusLayout secondShadowLayout,
      DiscountFontButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.shadowLayout = shadowLayout;
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.secondShadowLayout = secondShadowLayout;
    this.secondButton = secondButton;
  }

  @Deprecated
  public static DeleteDeclarationBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, the layout's root layout params are ignored at inflate time, so callers
    // that need them must set params when they attach the view.
    return ViewDataBinding.<DeleteDeclarationBinding>inflateInternal(inflater, R.layout.decleration_delete, null, false, component);
  }

  public static DeleteDeclarationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
