/*
 * Holds typed references to the views of the account_change layout, so callers reach them without
 * looking them up by id. A subclass constructor receives each view, and this abstract class stores
 * it in a final public field. The static inflate methods build the whole view tree through
 * ViewDataBinding.inflateInternal and return the binding. The three-argument inflate fills in the
 * default binding component and delegates to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AccountChangeBinding extends ViewDataBinding {
  public final DiscountFontTextView footerText;

  public final ImageButton copyButton;

  public final ConstraintLayout accountLayout;

  public final ConstraintLayout listLayout;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView balanceText;

  public final RecyclerView accountList;

  public final ImageButton shareButton;

  public final DiscountFontTextView ibanText;

  public final View topDivider;

  public final DiscountFontTextView currencyText;

  public final ConstraintLayout balanceLayout;

  public final ConstraintLayout detailsLayout;

  public final DiscountFontTextView titleText;

  public final View bottomDivider;

  /**
   * The arguments after _localFieldCount come in a different order from the field declarations.
   * Several share a type: five ConstraintLayouts, five text views, two ImageButtons and two plain
   * Views. Swapping two of those still compiles but binds the wrong view, so callers must follow
   * this signature exactly.
   */
  protected AccountChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontTextView titleText,
      ConstraintLayout accountLayout, ConstraintLayout balanceLayout,
      ConstraintLayout detailsLayout, DiscountFontTextView balanceText,
      DiscountFontTextView currencyText, DiscountFontTextView ibanText, View topDivider,
      View bottomDivider, ImageButton copyButton, ConstraintLayout listLayout,
      RecyclerView accountList, ImageButton shareButton, DiscountFontTextView footerText) {
    // The first three arguments go unchanged to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.accountLayout = accountLayout;
    this.balanceLayout = balanceLayout;
    this.detailsLayout = detailsLayout;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.ibanText = ibanText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.copyButton = copyButton;
    this.listLayout = listLayout;
    this.accountList = accountList;
    this.shareButton = shareButton;
    this.footerText = footerText;
  }

  @Deprecated
  public static AccountChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent supplies layout parameters for the inflated root. When attachToParent is true, parent
    // also receives the root as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_change, parent, attachToParent, component);
  }

  public static AccountChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, possibly
    // null, and that value is passed on unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
