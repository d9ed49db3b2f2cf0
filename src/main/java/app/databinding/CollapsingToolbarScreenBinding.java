/*
 * Holds typed references to the twenty views of a screen layout. The views include a coordinator
 * layout, an app bar with a collapsing toolbar, a nested scroll view, a loading view, frame
 * layouts and several text and amount views. Callers reach each view through its final field
 * without searching the hierarchy. The class is abstract with a protected constructor, so an
 * instance comes only from a subclass that passes in all twenty views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CollapsingToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountAmountTextView amountText;

  /**
   * AppBarLayout is the Material app bar container, and its child layouts can react to scrolling
   * of a sibling inside a CoordinatorLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * CollapsingToolbarLayout is the Material container that shrinks its content as the AppBarLayout
   * above it collapses.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A custom loading view type whose behaviour is defined outside this class. This class only
   * holds the reference.
   */
  @NonNull
  public final DiscountColorLoadingView loadingView;

  /**
   * CoordinatorLayout is the AndroidX parent that passes scroll events between its children, such
   * as the app bar and the scroll view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DiscountFontTextView headerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * NestedScrollView reports nested scrolling to a CoordinatorLayout ancestor, which lets
   * scrolling content drive the app bar.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final DiscountFontTextView primaryText;

  @NonNull
  public final DiscountFontTextView secondaryText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  protected CollapsingToolbarScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, ConstraintLayout contentLayout,
      DiscountAmountTextView amountText, AppBarLayout appBar, LinearLayout toolbarContainer,
      CollapsingToolbarLayout collapsingToolbar, DiscountColorLoadingView loadingView,
      CoordinatorLayout coordinatorLayout, DiscountFontTextView headerText, ImageView iconImage,
      LinearLayout sectionLayout, ConstraintLayout mainLayout, NestedScrollView scrollView,
      LinearLayout bottomLayout, FrameLayout frameLayout, LinearLayout footerLayout,
      DiscountFontTextView primaryText, DiscountFontTextView secondaryText,
      ConstraintLayout actionLayout, FrameLayout overlayFrame) {
    // ViewDataBinding receives the component, root view and local field count first. The twenty
    // view arguments are then stored in declaration order, each into its same-named final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.appBar = appBar;
    this.toolbarContainer = toolbarContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingView = loadingView;
    this.coordinatorLayout = coordinatorLayout;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.sectionLayout = sectionLayout;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionLayout = actionLayout;
    this.overlayFrame = overlayFrame;
  }
}
