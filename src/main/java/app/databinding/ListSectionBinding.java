/*
 * Holds typed references to ten views of a list section layout as final fields: two card views,
 * logo and arrow images, texts, an amount view and a RecyclerView. The class is abstract with a
 * protected constructor, so a subclass supplies every view and each field is fixed once set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowImage;

  /**
   * A RecyclerView shows no rows until an adapter is attached, and this class attaches none.
   * Filling the list is up to the code that holds this binding.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final DiscountFontTextView noteText;

  protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountAmountTextView amountText, CardView cardView,
      ImageView logoImage, ConstraintLayout contentLayout, ImageView arrowImage,
      RecyclerView itemList, DiscountFontTextView footerText, CardView bottomCardView,
      DiscountFontTextView noteText) {
    // Superclass setup with the component, root and local field count comes first. Then the ten
    // view arguments are stored as passed, unchecked despite the @NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.cardView = cardView;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.itemList = itemList;
    this.footerText = footerText;
    this.bottomCardView = bottomCardView;
    this.noteText = noteText;
  }
}
