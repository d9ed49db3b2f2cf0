/*
 * Binds a manual input row made of a label, an editable text field and two icons. Inflation always
 * ends in the four-argument inflate, which the shorter overload reaches by passing
 * DataBindingUtil's default component, so both paths use the same layout resource and attach
 * rules.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckDepositManualFieldBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final DiscountFontEditText inputField;

  public final DiscountFontTextView label;

  protected CheckDepositManualFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon,
      DiscountFontEditText inputField, DiscountFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.inputField = inputField;
    this.label = label;
  }

  public static CheckDepositManualFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last set as the default, which is null if
    // none was ever set; the binding is then inflated with no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDepositManualFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.check_deposit_manual_field_layout, root, attachToRoot, component);
  }
}
