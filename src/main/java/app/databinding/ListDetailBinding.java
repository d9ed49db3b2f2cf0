/*
 * Holds the views of a detail layout with a list: an icon, action, action-code, date and
 * sale-amount texts, a divider, a RecyclerView and three containers. The containers are two
 * ConstraintLayouts and a LinearLayout. The constructor assigns each reference once, and no
 * inflate factory is declared, so a concrete subclass provides the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ListDetailBinding extends ViewDataBinding {
  public final ConstraintLayout discountDetailsLayout;

  public final DiscountFontTextView action;

  public final ImageView icon;

  /**
   * A plain View reference, so only base View operations such as visibility are available without
   * a cast.
   */
  public final View divider;

  public final LinearLayout conteinerLayout;

  public final DiscountFontTextView actionCode;

  public final DiscountFontTextView dateText;

  public final RecyclerView list;

  public final DiscountFontTextView saleAmount;

  public final ConstraintLayout mainDetailsLayout;

  /**
   * Parameters follow the field order. Four DiscountFontTextView arguments sit among them, so a
   * misordered call compiles but binds the wrong text.
   */
  protected ListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout discountDetailsLayout, DiscountFontTextView action, ImageView icon,
      View divider, LinearLayout conteinerLayout, DiscountFontTextView actionCode,
      DiscountFontTextView dateText, RecyclerView list, DiscountFontTextView saleAmount,
      ConstraintLayout mainDetailsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountDetailsLayout = discountDetailsLayout;
    this.action = action;
    this.icon = icon;
    this.divider = divider;
    this.conteinerLayout = conteinerLayout;
    this.actionCode = actionCode;
    this.dateText = dateText;
    this.list = list;
    this.saleAmount = saleAmount;
    this.mainDetailsLayout = mainDetailsLayout;
  }
}
