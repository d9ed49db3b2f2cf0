/*
 * Holds final references to the views of a search list layout: a RecyclerView, a search edit text,
 * a clear image, a guideline, several text views, dividers and containers. No static factory is
 * declared. Instances exist only as concrete subclasses, whose constructor must pass every view in
 * the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract with no inflate method, so this class can never be instantiated from its own code.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ConstraintLayout rootLayout;

  public final RecyclerView listView;

  public final FrameLayout frameContainer;

  public final DiscountFontEditText searchInput;

  public final ImageView clearImage;

  /**
   * A Guideline only positions siblings in a ConstraintLayout and is not drawn on screen.
   */
  public final Guideline guideline;

  public final ConstraintLayout footerLayout;

  public final ImageView iconImage;

  public final View dividerOne;

  public final View dividerTwo;

  public final DiscountFontTextView emptyText;

  public final DiscountFontTextView actionText;

  public final View dividerThree;

  /**
   * Fourteen views arrive positionally; the three View dividers and several same-typed text views
   * would silently swap if the order changed.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout rootLayout, RecyclerView listView,
      FrameLayout frameContainer, DiscountFontEditText searchInput, ImageView clearImage,
      Guideline guideline, ConstraintLayout footerLayout, ImageView iconImage, View dividerOne,
      View dividerTwo, DiscountFontTextView emptyText, DiscountFontTextView actionText,
      View dividerThree) {
    // The base constructor must run first, recording the root and the local field count before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.frameContainer = frameContainer;
    this.searchInput = searchInput;
    this.clearImage = clearImage;
    this.guideline = guideline;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.dividerThree = dividerThree;
  }
}
