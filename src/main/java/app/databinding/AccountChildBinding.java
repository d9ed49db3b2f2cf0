/*
 * Holds the three text views of the definition_acc_child_holder layout as final fields and
 * provides static factories that inflate that layout into this binding type. inflate supplies the
 * default binding component and passes everything to inflateWithGroup, which calls
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AccountChildBinding extends ViewDataBinding {
  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  public final DiscountFontTextView thirdText;

  /**
   * A concrete subclass passes in the views it found in the inflated tree; each is stored once and
   * never reassigned.
   */
  protected AccountChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstText, DiscountFontTextView secondText,
      DiscountFontTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Deprecated
  public static AccountChildBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<AccountChildBinding>inflateInternal(inflater, R.layout.definition_acc_child_holder, root, attachToRoot, _bindingComponent);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  public static AccountChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
