/*
 * Exposes the views of a collapsing-toolbar screen: a CoordinatorLayout, an AppBarLayout, a
 * CollapsingToolbarLayout, a NestedScrollView, a loading view, two buttons and many text views,
 * images and containers. Every field is final and set once in the constructor, which receives
 * thirty-nine views in a fixed order after the base class records the root and local field count.
 * No inflate factory is declared, so only a subclass constructor can create it.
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
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ScrollableDetailsBinding extends ViewDataBinding {
  public final DiscountFontTextView headerText;

  public final DiscountAmountTextView amountText;

  /**
   * appBar, collapsingToolbar, coordinatorLayout and scrollView are the Material and AndroidX
   * scrolling containers. Holding them lets code change collapse or scroll state directly, for
   * example with AppBarLayout.setExpanded, instead of looking the views up.
   */
  public final AppBarLayout appBar;

  public final LinearLayout infoLayout;

  public final LinearLayout rowLayout;

  public final ConstraintLayout topLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final DiscountFontTextView captionText;

  public final DiscountFontTextView helperText;

  public final LinearLayout buttonRow;

  public final ImageView badgeImage;

  public final DiscountColorLoadingView loadingView;

  public final DiscountFontButton actionButton;

  /**
   * bodyFrame, overlayFrame and stripFrame are FrameLayouts, which stack their children. Anything
   * added into them draws in child order, with later children on top.
   */
  public final FrameLayout bodyFrame;

  public final View dividerView;

  public final ConstraintLayout contentLayout;

  public final View bottomDivider;

  public final ImageView chevronImage;

  public final LinearLayout summaryLayout;

  public final NestedScrollView scrollView;

  public final DiscountFontTextView hintText;

  /**
   * stripLayout, stripIcon, stripText and stripFrame share a name prefix only. The binding groups
   * nothing, and each is a separate final reference.
   */
  public final LinearLayout stripLayout;

  public final ImageView stripIcon;

  public final LinearLayout footerLayout;

  public final FrameLayout overlayFrame;

  public final ConstraintLayout mainLayout;

  public final DiscountFontTextView rowText;

  public final DiscountFontTextView stripText;

  public final ImageView iconImage;

  public final DiscountFontButton secondaryButton;

  public final ImageView logoImage;

  public final LinearLayout detailsLayout;

  public final DiscountFontTextView subheaderText;

  public final DiscountFontTextView valueText;

  public final ConstraintLayout bottomLayout;

  public final ImageView pictureImage;

  public final DiscountFontTextView titleText;

  public final FrameLayout stripFrame;

  /**
   * Of the thirty-nine parameters, nine are text views of one type, seven are LinearLayouts, six
   * are ImageViews, four are ConstraintLayouts and three are FrameLayouts. Arguments of a shared
   * type are matched to fields only by position, so reordering them compiles yet binds the wrong
   * views.
   */
  protected ScrollableDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView headerText, DiscountAmountTextView amountText,
      AppBarLayout appBar, LinearLayout infoLayout, LinearLayout rowLayout,
      ConstraintLayout topLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, DiscountFontTextView captionText,
      DiscountFontTextView helperText, LinearLayout buttonRow, ImageView badgeImage,
      DiscountColorLoadingView loadingView, DiscountFontButton actionButton,
      FrameLayout bodyFrame, View dividerView, ConstraintLayout contentLayout,
      View bottomDivider, ImageView chevronImage, LinearLayout summaryLayout,
      NestedScrollView scrollView, DiscountFontTextView hintText, LinearLayout stripLayout,
      ImageView stripIcon, LinearLayout footerLayout, FrameLayout overlayFrame,
      ConstraintLayout mainLayout, DiscountFontTextView rowText, DiscountFontTextView stripText,
      ImageView iconImage, DiscountFontButton secondaryButton, ImageView logoImage,
      LinearLayout detailsLayout, DiscountFontTextView subheaderText,
      DiscountFontTextView valueText, ConstraintLayout bottomLayout, ImageView pictureImage,
      DiscountFontTextView titleText, FrameLayout stripFrame) {
    // The base constructor must run before any field is set, as Java requires. It stores the root
    // view and sets up listener slots for the given number of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.amountText = amountText;
    this.appBar = appBar;
    this.infoLayout = infoLayout;
    this.rowLayout = rowLayout;
    this.topLayout = topLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.captionText = captionText;
    this.helperText = helperText;
    this.buttonRow = buttonRow;
    this.badgeImage = badgeImage;
    this.loadingView = loadingView;
    this.actionButton = actionButton;
    this.bodyFrame = bodyFrame;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.chevronImage = chevronImage;
    this.summaryLayout = summaryLayout;
    this.scrollView = scrollView;
    this.hintText = hintText;
    this.stripLayout = stripLayout;
    this.stripIcon = stripIcon;
    this.footerLayout = footerLayout;
    this.overlayFrame = overlayFrame;
    this.mainLayout = mainLayout;
    this.rowText = rowText;
    this.stripText = stripText;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.logoImage = logoImage;
    this.detailsLayout = detailsLayout;
    this.subheaderText = subheaderText;
    this.valueText = valueText;
    this.bottomLayout = bottomLayout;
    this.pictureImage = pictureImage;
    this.titleText = titleText;
    this.stripFrame = stripFrame;
  }
}
