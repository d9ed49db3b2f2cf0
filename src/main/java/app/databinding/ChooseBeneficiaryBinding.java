/*
 * Holds the views of the beneficiary holder layout: an icon, four labels and a separator. Four
 * inflate overloads cover attached and detached creation, and the two that are not deprecated fill
 * in the default binding component.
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

public abstract class ChooseBeneficiaryBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText2;

  public final DiscountFontTextView labelText3;

  public final DiscountFontTextView labelText4;

  public final View separatorView;

  /**
   * The argument order (labels 1–3, separator, icon, label 4) differs from the field order, so
   * subclasses must pass views in this sequence.
   */
  protected ChooseBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText1, DiscountFontTextView labelText2,
      DiscountFontTextView labelText3, View separatorView, ImageView iconImage,
      DiscountFontTextView labelText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.separatorView = separatorView;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params. With
   * attachToRoot true, the inflated view is added to root.
   */
  public static ChooseBeneficiaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBeneficiaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes root and attachToRoot through unchanged to the layout inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.choose_beneficiary_holder, root, attachToRoot, component);
  }

  public static ChooseBeneficiaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBeneficiaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates the same layout with no parent, so getRoot() is detached and the caller must add it
    // to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.choose_beneficiary_holder, null, false, component);
  }
}
