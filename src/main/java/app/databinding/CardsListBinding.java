/*
 * Holds typed references to the views of a layout with several card views, image views,
 * containers, text views and one RecyclerView. No inflate method is declared here, so a concrete
 * subclass is built elsewhere and supplies every view through the constructor. The constructor
 * passes the root and observable-field count to the base class, then stores each view once in a
 * public final field. Callers read these fields to fill text, icons and list content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CardsListBinding extends ViewDataBinding {
  public final CardView headerCard;

  public final LinearLayout headerLayout;

  public final DiscountFontTextView headerTitle;

  public final DiscountFontTextView headerSubtitle;

  public final ImageView headerIcon;

  public final ConstraintLayout contentContainer;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout itemContainer;

  public final DiscountFontTextView itemTitle;

  public final ConstraintLayout itemDetails;

  public final ImageView itemImage;

  public final DiscountFontTextView itemValue;

  public final CardView summaryCard;

  /**
   * The RecyclerView gets no adapter or layout manager here. The holder of the binding must set
   * both before any rows appear.
   */
  public final RecyclerView itemsList;

  public final ImageView listIcon;

  public final CardView footerCard;

  public final ImageView footerIcon;

  public final ConstraintLayout footerContainer;

  public final DiscountFontTextView footerTitle;

  public final DiscountFontTextView footerSubtitle;

  public final CardView actionCard;

  public final DiscountFontTextView actionText;

  public final ImageView actionIcon;

  public final ConstraintLayout actionContainer;

  /**
   * Parameters follow the field order one to one. Several share the CardView, ImageView,
   * ConstraintLayout or text view types, so a reordered argument list would compile but attach
   * views to the wrong fields.
   */
  protected CardsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView headerCard, LinearLayout headerLayout, DiscountFontTextView headerTitle,
      DiscountFontTextView headerSubtitle, ImageView headerIcon, ConstraintLayout contentContainer,
      ImageView leftIcon, ImageView rightIcon, ConstraintLayout itemContainer,
      DiscountFontTextView itemTitle,
      ConstraintLayout itemDetails, ImageView itemImage, DiscountFontTextView itemValue,
      CardView summaryCard, RecyclerView itemsList, ImageView listIcon, CardView footerCard,
      ImageView footerIcon, ConstraintLayout footerContainer, DiscountFontTextView footerTitle,
      DiscountFontTextView footerSubtitle, CardView actionCard, DiscountFontTextView actionText,
      ImageView actionIcon, ConstraintLayout actionContainer) {
    // The root and local field count must reach the base class before the fields are assigned, as
    // every constructor below it relies on that state.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerIcon = headerIcon;
    this.contentContainer = contentContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.itemContainer = itemContainer;
    this.itemTitle = itemTitle;
    this.itemDetails = itemDetails;
    this.itemImage = itemImage;
    this.itemValue = itemValue;
    this.summaryCard = summaryCard;
    this.itemsList = itemsList;
    this.listIcon = listIcon;
    this.footerCard = footerCard;
    this.footerIcon = footerIcon;
    this.footerContainer = footerContainer;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.actionCard = actionCard;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
    this.actionContainer = actionContainer;
  }
}
