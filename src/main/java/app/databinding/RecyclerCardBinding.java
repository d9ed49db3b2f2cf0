/*
 * Holds final references to a card layout's title text, icon, RecyclerView, ConstraintLayout and
 * two divider Views. With no inflate factory, it is built only through a subclass that calls this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class RecyclerCardBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView itemList;

  public final View topDivider;

  public final View bottomDivider;

  public final ImageView iconImage;

  /**
   * Each view is stored after super records the root and local field count. topDivider and
   * bottomDivider share a type, so their order in a call decides which is which.
   */
  protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout contentLayout, RecyclerView itemList,
      View topDivider, View bottomDivider, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
  }
}
