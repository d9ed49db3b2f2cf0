/*
 * Exposes the views of a screen built from an AppBarLayout, a CollapsingToolbarLayout and a
 * CoordinatorLayout, along with a NestedScrollView, a loading view and a RecyclerView list. The
 * constructor passes the base arguments to ViewDataBinding, then stores each view in a final
 * field. The class is abstract and declares no inflate factory, so only a concrete subclass
 * creates it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DiscountCollapsingHeaderBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final LinearLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView headerImage;

  public final FrameLayout imageFrame;

  public final View topDivider;

  public final ConstraintLayout summaryLayout;

  public final View bottomDivider;

  public final DiscountFontTextView subtitleText;

  public final ImageView iconImage;

  public final LinearLayout actionsLayout;

  /**
   * NestedScrollView supports nested scrolling, which is the mechanism a CoordinatorLayout uses to
   * pass scroll changes on to an app bar.
   */
  public final NestedScrollView scrollView;

  public final DiscountFontTextView detailText;

  public final LinearLayout balanceLayout;

  public final ImageView arrowImage;

  public final DiscountFontTextView balanceText;

  /**
   * Kept as the app's DiscountColorLoadingView type, so its own methods need no cast.
   */
  public final DiscountColorLoadingView loadingView;

  public final LinearLayout bottomLayout;

  public final FrameLayout bottomFrame;

  public final DiscountFontTextView footerTitleText;

  public final ImageView footerImage;

  /**
   * A RecyclerView shows no items until a LayoutManager and an adapter are set on it.
   */
  public final RecyclerView itemsList;

  /**
   * This field is separate from _root: _root, not rootLayout, is what the base class stores and
   * what getRoot() returns.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Twenty-five view arguments are stored in declaration order. Several share a type (font text
   * views, ImageViews, LinearLayouts, FrameLayouts, dividers), so a swap compiles but wires the
   * wrong view.
   */
  protected DiscountCollapsingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout headerLayout,
      DiscountFontTextView titleText, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, ImageView headerImage, FrameLayout imageFrame,
      View topDivider, ConstraintLayout summaryLayout, View bottomDivider,
      DiscountFontTextView subtitleText, ImageView iconImage, LinearLayout actionsLayout,
      NestedScrollView scrollView, DiscountFontTextView detailText, LinearLayout balanceLayout,
      ImageView arrowImage, DiscountFontTextView balanceText,
      DiscountColorLoadingView loadingView, LinearLayout bottomLayout, FrameLayout bottomFrame,
      DiscountFontTextView footerTitleText, ImageView footerImage, RecyclerView itemsList,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.headerImage = headerImage;
    this.imageFrame = imageFrame;
    this.topDivider = topDivider;
    this.summaryLayout = summaryLayout;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionsLayout = actionsLayout;
    this.scrollView = scrollView;
    this.detailText = detailText;
    this.balanceLayout = balanceLayout;
    this.arrowImage = arrowImage;
    this.balanceText = balanceText;
    this.loadingView = loadingView;
    this.bottomLayout = bottomLayout;
    this.bottomFrame = bottomFrame;
    this.footerTitleText = footerTitleText;
    this.footerImage = footerImage;
    this.itemsList = itemsList;
    this.rootLayout = rootLayout;
  }
}
