/*
 * Binds a two-column item with leftText and rightText. inflate supplies the default component, and
 * inflateWithComponent inflates the item with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UncancellableItemBinding extends ViewDataBinding {
  public final DiscountFontTextView leftText;

  public final DiscountFontTextView rightText;

  /**
   * Both text arguments share a type, so their order alone decides which side each field refers
   * to.
   */
  protected UncancellableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView leftText, DiscountFontTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Deprecated
  public static UncancellableItemBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The row comes back unattached, and the caller adds it to its list or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.uncancellable_item, null, false, bindingComponent);
  }

  public static UncancellableItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
