/*
 * Gives typed, final references to the views of a card list layout: header image, text and icon, a
 * thumbnail, header and content containers, a RecyclerView, a summary CardView, an action button,
 * and price and detail texts. The protected constructor passes the binding component, root view
 * and local field count up to ViewDataBinding, then stores each view, so callers reach them
 * without findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CardListBinding extends ViewDataBinding {
  public final ImageView headerImage;

  public final DiscountFontTextView headerText;

  public final ImageView headerIcon;

  public final ConstraintLayout headerContainer;

  public final ImageView thumbnail;

  public final ConstraintLayout contentContainer;

  /**
   * The binding holds only the RecyclerView reference; a RecyclerView shows nothing until a caller
   * gives it a layout manager and an adapter.
   */
  public final androidx.recyclerview.widget.RecyclerView itemList;

  public final CardView summaryCard;

  public final DiscountFontButton actionButton;

  public final DiscountFontTextView priceText;

  public final DiscountFontTextView detailText;

  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, DiscountFontTextView headerText, ImageView headerIcon,
      ConstraintLayout headerContainer, ImageView thumbnail, ConstraintLayout contentContainer,
      androidx.recyclerview.widget.RecyclerView itemList, CardView summaryCard,
      DiscountFontButton actionButton, DiscountFontTextView priceText,
      DiscountFontTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.headerContainer = headerContainer;
    this.thumbnail = thumbnail;
    this.contentContainer = contentContainer;
    this.itemList = itemList;
    this.summaryCard = summaryCard;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.detailText = detailText;
  }
}
