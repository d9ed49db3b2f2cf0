/*
 * Holds twelve final, non-null views, set once by the protected constructor that a concrete
 * subclass calls: frames, icons, layouts, a RecyclerView, a SearchButtonView and two text views.
 * No inflate method is declared here, so instances come only from such a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SearchLobbiesBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * overlayView is a plain View, so only base View calls apply to it without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; the code that uses it
   * must supply both.
   */
  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final SearchButtonView searchButton;

  @NonNull
  public final DiscountFontTextView headerText;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Arguments are assigned in declaration order; with three ConstraintLayout parameters, a swapped
   * argument still compiles, so callers must keep the order exactly.
   */
  protected SearchLobbiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, FrameLayout leftFrame, ImageView iconImage,
      FrameLayout rightFrame, View overlayView, ConstraintLayout bottomLayout,
      ConstraintLayout filterLayout, ImageView searchIcon, RecyclerView optionsRecyclerView,
      SearchButtonView searchButton, DiscountFontTextView headerText,
      ConstraintLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.leftFrame = leftFrame;
    this.iconImage = iconImage;
    this.rightFrame = rightFrame;
    this.overlayView = overlayView;
    this.bottomLayout = bottomLayout;
    this.filterLayout = filterLayout;
    this.searchIcon = searchIcon;
    this.optionsRecyclerView = optionsRecyclerView;
    this.searchButton = searchButton;
    this.headerText = headerText;
    this.topBarLayout = topBarLayout;
  }
}
