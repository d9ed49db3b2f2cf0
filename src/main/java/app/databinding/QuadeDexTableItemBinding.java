/*
 * Binds the four views of the deposit_statement_bill_envelope_details_table_item layout: an amount
 * view, two text views and a LinearLayout. The three-argument inflate supplies DataBindingUtil's
 * default component to the deprecated four-argument overload. Only that overload names the layout
 * and calls ViewDataBinding.inflateInternal with the caller's parent and attach flag. The
 * constructor stores the four views once, after the superclass call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexTableItemBinding extends ViewDataBinding {
  /**
   * amountText is a DiscountAmountTextView, while titleText and subtitleText are
   * DiscountFontTextView.
   */
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final LinearLayout containerLayout;

  protected QuadeDexTableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
  }

  public static QuadeDexTableItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // If root is null, nothing is attached even when attachToRoot is true, and the inflated view
    // comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuadeDexTableItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is given and attachToRoot is false, root only supplies the LayoutParams type for
    // the returned view.
    return ViewDataBinding.<QuadeDexTableItemBinding>inflateInternal(inflater, R.layout.deposit_statement_bill_envelope_details_table_item, root, attachToRoot, component);
  }
}
