/*
 * Binds the multi_transfer_wizard_third_step_recycler_commision_holder layout: one icon and three
 * text views. A subclass constructor sets the final fields once. The layout is always inflated
 * without a parent, and the one-argument inflate supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiTransferCommissionHolderBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  public final DiscountFontTextView thirdText;

  /**
   * The three text views share one type and are told apart only by position: first, second, third.
   * Reordering them compiles silently.
   */
  protected MultiTransferCommissionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, DiscountFontTextView firstText,
      DiscountFontTextView secondText, DiscountFontTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Deprecated
  public static MultiTransferCommissionHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false returns a detached root that has no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_transfer_wizard_third_step_recycler_commision_holder, null, false, component);
  }

  public static MultiTransferCommissionHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
