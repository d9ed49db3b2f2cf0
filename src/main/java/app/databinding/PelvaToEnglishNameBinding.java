/*
 * Binds the fragment_gold_transfer_enter_english_name layout to four fields: a name text, left and
 * right icons, and a LinearLayout container. Its inflate methods take no parent, so the root view
 * comes back detached and without parent layout parameters applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToEnglishNameBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final LinearLayout inputLayout;

  public final DiscountFontTextView nameText;

  public final ImageView rightIcon;

  /**
   * leftIcon and rightIcon are both ImageViews; passing them in swapped order compiles and mirrors
   * the icons.
   */
  protected PelvaToEnglishNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView nameText, ImageView leftIcon,
      ImageView rightIcon, LinearLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.inputLayout = inputLayout;
  }

  public static PelvaToEnglishNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PelvaToEnglishNameBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is null and attachToRoot is false here, so the caller decides where the returned
    // root view goes.
    return ViewDataBinding.<PelvaToEnglishNameBinding>inflateInternal(inflater, R.layout.fragment_gold_transfer_enter_english_name, null, false, component);
  }
}
