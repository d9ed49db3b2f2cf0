/*
 * Wraps a constraint-layout root and one title text view in a binding object built by inflating
 * its layout resource. The three-argument inflate fills in the default binding component and
 * delegates to the four-argument form. That form asks the library to inflate and construct the
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BankHolderForeignBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView titleText;

  /**
   * Both views come from the inflated hierarchy and are kept in final fields.
   */
  protected BankHolderForeignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public static BankHolderForeignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Overload without a component; the default component may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankHolderForeignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The library builds the binding from this layout; parent and attachToParent keep their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<BankHolderForeignBinding>inflateInternal(inflater, R.layout.bank_holder_foreign, parent, attachToParent, component);
  }
}
