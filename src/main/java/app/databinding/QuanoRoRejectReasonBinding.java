/*
 * Binds the foreign_receipts_reject_reason_item layout to its single view, a DiscountFontButton
 * named rejectButton, which the protected constructor assigns once. The parent-aware inflate pair
 * forwards root and attachToRoot to inflateInternal. The non-deprecated method only supplies the
 * default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class QuanoRoRejectReasonBinding extends ViewDataBinding {
  public final DiscountFontButton rejectButton;

  protected QuanoRoRejectReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontButton rejectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rejectButton = rejectButton;
  }

  public static QuanoRoRejectReasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuanoRoRejectReasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing attachToRoot false with a parent gives the button's root the parent's layout
    // parameters but leaves adding it to the caller.
    return ViewDataBinding.<QuanoRoRejectReasonBinding>inflateInternal(inflater, R.layout.foreign_receipts_reject_reason_item, root, attachToRoot, component);
  }
}
