/*
 * Exposes the views of a collapsing-header screen. It is built on a CoordinatorLayout with an
 * AppBarLayout and a CollapsingToolbarLayout, plus a NestedScrollView with linear and frame
 * containers and bottom-sheet layouts. It also holds placeholder image and text, a price text, and
 * action-date title and subtitle texts. All eighteen references are public final fields set once
 * in the constructor; no inflate factory is declared, so a concrete subclass supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout bottomLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView icon_image;

  /**
   * Typed only as View, so callers get just base View methods from this reference unless they
   * cast.
   */
  public final View view;

  public final LinearLayout bottomSheetCheckHeaderLayout;

  public final DiscountFontTextView placeHolderFontTextView;

  public final LinearLayout checkHeaderTop;

  public final NestedScrollView scroll;

  public final LinearLayout linearContainer;

  public final FrameLayout frameContainer;

  public final DiscountFontTextView priceTxt;

  public final ImageView placeHolderImageView;

  public final DiscountFontTextView tvActionDateSub;

  public final ConstraintLayout bottomSheetLayout;

  public final DiscountFontTextView tvActionDateTitle;

  public final ConstraintLayout rootLayout;

  /**
   * Parameters follow the field declaration order. Four LinearLayouts and four
   * DiscountFontTextViews are among them, so swapping same-typed arguments compiles but binds the
   * wrong views.
   */
  protected CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bottomLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, ImageView icon_image, View view,
      LinearLayout bottomSheetCheckHeaderLayout, DiscountFontTextView placeHolderFontTextView,
      LinearLayout checkHeaderTop, NestedScrollView scroll, LinearLayout linearContainer,
      FrameLayout frameContainer, DiscountFontTextView priceTxt, ImageView placeHolderImageView,
      DiscountFontTextView tvActionDateSub, ConstraintLayout bottomSheetLayout,
      DiscountFontTextView tvActionDateTitle, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.icon_image = icon_image;
    this.view = view;
    this.bottomSheetCheckHeaderLayout = bottomSheetCheckHeaderLayout;
    this.placeHolderFontTextView = placeHolderFontTextView;
    this.checkHeaderTop = checkHeaderTop;
    this.scroll = scroll;
    this.linearContainer = linearContainer;
    this.frameContainer = frameContainer;
    this.priceTxt = priceTxt;
    this.placeHolderImageView = placeHolderImageView;
    this.tvActionDateSub = tvActionDateSub;
    this.bottomSheetLayout = bottomSheetLayout;
    this.tvActionDateTitle = tvActionDateTitle;
    this.rootLayout = rootLayout;
  }
}
