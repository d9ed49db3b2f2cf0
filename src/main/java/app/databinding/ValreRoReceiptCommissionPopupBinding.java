/*
 * Abstract binding for activity_foreign_trade_receipt_commission_popup with references to the root
 * layout, a divider, a recycler view, a title text and a close icon. Only parentless inflation is
 * offered, with the default-component overload delegating to the deprecated one that takes an
 * explicit component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ValreRoReceiptCommissionPopupBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final View dividerView;
  public final RecyclerView recyclerView;
  public final DiscountFontTextView titleText;
  public final ImageView closeIcon;

  /**
   * Subclasses pass the five views in field order after the three ViewDataBinding arguments.
   */
  protected ValreRoReceiptCommissionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View dividerView,
      RecyclerView recyclerView, DiscountFontTextView titleText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
  }

  public static ValreRoReceiptCommissionPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValreRoReceiptCommissionPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and no attaching give a detached tree, and the generic result of
    // inflateInternal is cast to this type.
    return (ValreRoReceiptCommissionPopupBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_foreign_trade_receipt_commission_popup, null, false, component);
  }
}
