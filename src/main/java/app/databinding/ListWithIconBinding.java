/*
 * Holds an icon, a title label and a RecyclerView from an inflated layout as final fields, and has
 * no inflate factory. The list's rows come from whatever adapter is attached to itemList, not from
 * this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ListWithIconBinding extends ViewDataBinding {
  public final ImageView listIcon;

  public final DiscountFontTextView titleText;

  public final RecyclerView itemList;

  protected ListWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listIcon, DiscountFontTextView titleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listIcon = listIcon;
    this.titleText = titleText;
    this.itemList = itemList;
  }
}
