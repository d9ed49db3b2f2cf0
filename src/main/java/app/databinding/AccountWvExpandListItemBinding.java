/*
 * Holds direct references to the views of one expandable list item layout: a title text, a divider
 * and a value text. Callers get an instance from inflate, which inflates the layout and returns it
 * cast to this type, so they don't have to look views up again. The fields are final and are set
 * once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AccountWvExpandListItemBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final View divider;

  public final DiscountFontTextView valueText;

  protected AccountWvExpandListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, View divider,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
  }

  /**
   * Passes DataBindingUtil's default component to the deprecated overload. root supplies layout
   * params, and it receives the view only when attachToRoot is true.
   */
  public static AccountWvExpandListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountWvExpandListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AccountWvExpandListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_wv_expand_list_item_layout, root, attachToRoot, component);
  }
}
