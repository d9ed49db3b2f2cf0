/*
 * Binds the title and description text views of the
 * cancellation_wizard_cilent_disclaim_argument_layout layout. A subclass passes both views to the
 * protected constructor. The static inflate methods build the layout through ViewDataBinding, and
 * the three-argument form adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CancellationDisclaimerBinding extends ViewDataBinding {
  public final DiscountFontTextView descriptionText;

  public final DiscountFontTextView titleText;

  /**
   * descriptionText comes before titleText. Both have the same type, so swapped arguments compile
   * and each text lands in the other's view.
   */
  protected CancellationDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView descriptionText,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Deprecated
  public static CancellationDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cancellation_wizard_cilent_disclaim_argument_layout, parent, attachToParent, component);
  }

  public static CancellationDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Forwards with the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
