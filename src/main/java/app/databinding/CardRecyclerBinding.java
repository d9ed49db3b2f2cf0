/*
 * Exposes the views of a card layout: an icon, title and subtitle texts, a RecyclerView and two
 * ConstraintLayouts, inside a CardView. The constructor stores each one once, and no inflate
 * factory is declared, so instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CardRecyclerBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout containerOne;

  public final ConstraintLayout containerTwo;

  public final ImageView iconImage;

  public final RecyclerView recyclerList;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  /**
   * The CardView is the last parameter although it is declared first among the fields, so
   * subclasses must follow this parameter order.
   */
  protected CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerOne, ImageView iconImage, ConstraintLayout containerTwo,
      RecyclerView recyclerList, DiscountFontTextView subtitleText,
      DiscountFontTextView titleText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOne = containerOne;
    this.iconImage = iconImage;
    this.containerTwo = containerTwo;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.cardView = cardView;
  }
}
