/*
 * Binds a holder layout of an amount view, title, subtitle and detail texts, and a linear layout,
 * and inflates it into a required parent. inflate adds the default binding component and calls
 * inflateWithParent, which asks the data binding base to inflate the layout resource and build the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class StandingOrderTransferHolderBinding extends ViewDataBinding {

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView detailText;

  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * The three text arguments come as titleText, subtitleText, detailText. They share a type, so
   * only their order keeps each one in its field.
   */
  protected StandingOrderTransferHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, DiscountFontTextView detailText,
      LinearLayout holderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.holderLayout = holderLayout;
  }

  @NonNull
  @Deprecated
  public static StandingOrderTransferHolderBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent,
      Object component) {
    // With attachParent false, parent is used only to build the root's layout params; with true,
    // the root is also added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.standing_order_transfer_holder, parent, attachParent, component);
  }

  @NonNull
  public static StandingOrderTransferHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
