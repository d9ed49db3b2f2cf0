/*
 * Abstract binding for the gold_transfer_beneficiary_item layout that holds six view references,
 * set once in its constructor. The three-argument inflate passes the default binding component to
 * the four-argument one. That method inflates the layout through inflateInternal and casts the
 * result to this type, so the binding produced for that layout must be of this type or a subclass
 * of it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToBeneficiaryItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final DiscountFontTextView primaryText;

  public final DiscountFontTextView secondaryText;

  public final View divider;

  public final DiscountFontTextView amountText;

  public final ImageView iconImage;

  protected PelvaToBeneficiaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, DiscountFontTextView primaryText,
      DiscountFontTextView secondaryText, View divider, DiscountFontTextView amountText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
    this.amountText = amountText;
    this.iconImage = iconImage;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static PelvaToBeneficiaryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PelvaToBeneficiaryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PelvaToBeneficiaryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gold_transfer_beneficiary_item, root, attachToRoot, component);
  }
}
