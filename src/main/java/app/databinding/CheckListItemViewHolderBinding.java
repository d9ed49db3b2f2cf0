/*
 * Exposes the six views of a check list item as final fields: a colored amount text view, an icon,
 * three custom font text views and a LinearLayout container. The short inflate passes the default
 * binding component to the deprecated overload, which inflates the layout into the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckListItemViewHolderBinding extends ViewDataBinding {
  /**
   * This is the only field of the colored amount text view type, so methods of that class reach
   * this view alone.
   */
  @NonNull
  public final DiscountColoredAmountTextView itemAmount;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final DiscountFontTextView itemTitle;

  @NonNull
  public final DiscountFontTextView itemSubtitle;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final DiscountFontTextView itemNote;

  /**
   * itemTitle, itemSubtitle and itemNote share one type. Only argument order ties each of them to
   * its field.
   */
  protected CheckListItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountColoredAmountTextView itemAmount, ImageView itemIcon,
      DiscountFontTextView itemTitle, DiscountFontTextView itemSubtitle, LinearLayout itemContainer,
      DiscountFontTextView itemNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAmount = itemAmount;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemContainer = itemContainer;
    this.itemNote = itemNote;
  }

  @NonNull
  @Deprecated
  public static CheckListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_list_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CheckListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows the common call passes the list as root with attachToRoot false. The row then
    // gets the list's layout parameters, but adding it is left to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
