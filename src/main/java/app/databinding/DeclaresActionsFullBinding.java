/*
 * Gives typed access to the views of a large screen layout: a CoordinatorLayout, an AppBarLayout
 * with a CollapsingToolbarLayout, a NestedScrollView, several ConstraintLayout sections of icons
 * and texts, a loading view, a DeclarationsExpandLayout and a ShadowWithRadiusLayout. Five fields
 * are nested ExpandItemInformationBinding objects for included layouts rather than plain views.
 * The protected constructor receives all references in one fixed order and stores each in its
 * matching final field, so callers read views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsExpandLayout;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclaresActionsFullBinding extends ViewDataBinding {
  /**
   * The only DiscountAmountTextView in this binding; every other text field is a
   * DiscountFontTextView.
   */
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView titleText;

  public final AppBarLayout appBar;

  public final FrameLayout headerFrame;

  /**
   * Nested binding for an included layout; the included views are reached through this object's
   * own fields rather than through this class.
   */
  public final ExpandItemInformationBinding headerInclude;

  /**
   * CollapsingToolbarLayout from the Material library, which is designed to work as a direct child
   * of an AppBarLayout.
   */
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout contentLayout;

  /**
   * A CoordinatorLayout coordinates behaviors of its direct children, such as how an AppBarLayout
   * responds to scrolling.
   */
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final DiscountFontTextView toolbarTitle;

  /**
   * firstInclude, secondInclude and thirdInclude share one binding type, so each inclusion gets
   * its own field and code must pick the right one by name.
   */
  public final ExpandItemInformationBinding firstInclude;

  public final ExpandItemInformationBinding secondInclude;

  public final ExpandItemInformationBinding thirdInclude;

  /**
   * The summary, details, action, footer, info, note and bottom groups each have a
   * ConstraintLayout and an icon field, and all but details also have text fields; fields are
   * grouped by prefix in constructor order.
   */
  public final ConstraintLayout summaryLayout;

  public final ImageView summaryIcon;

  public final DiscountFontTextView summaryText;

  public final ImageView summaryArrow;

  public final DiscountFontTextView summaryValue;

  public final ConstraintLayout detailsLayout;

  public final LinearLayout detailsContainer;

  public final ImageView detailsIcon;

  public final ConstraintLayout actionLayout;

  public final DiscountFontTextView actionTitle;

  public final ImageView actionIcon;

  public final DiscountFontTextView actionLabel;

  public final DiscountFontTextView actionValue;

  public final ImageView actionArrow;

  /**
   * NestedScrollView supports nested scrolling, so it can pass scroll events to a parent such as a
   * CoordinatorLayout.
   */
  public final androidx.core.widget.NestedScrollView scrollView;

  public final FrameLayout bottomFrame;

  /**
   * The binding only holds this DiscountColorLoadingView; showing or hiding it is left to the code
   * that uses the binding.
   */
  public final DiscountColorLoadingView loadingView;

  public final DeclarationsExpandLayout expandLayout;

  public final ConstraintLayout footerLayout;

  public final FrameLayout footerFrame;

  public final ImageView footerIcon;

  /**
   * A fifth ExpandItemInformationBinding, separate from the three that follow toolbarTitle.
   */
  public final ExpandItemInformationBinding footerInclude;

  public final ImageView footerArrow;

  public final DiscountFontTextView footerTitle;

  public final ConstraintLayout infoLayout;

  public final DiscountFontTextView infoText;

  public final ImageView infoIcon;

  public final FrameLayout infoFrame;

  public final ConstraintLayout noteLayout;

  public final DiscountFontTextView noteTitle;

  public final DiscountFontTextView noteText;

  public final LinearLayout noteContainer;

  public final ImageView noteIcon;

  public final DiscountFontTextView noteValue;

  public final ConstraintLayout bottomLayout;

  public final DiscountFontTextView bottomTitle;

  public final ImageView bottomIcon;

  public final FrameLayout bottomContainer;

  public final DiscountFontTextView bottomText;

  /**
   * The same ShadowWithRadiusLayout type that the account holder and summary bindings expose.
   */
  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * A ConstraintLayout referenced by id; it and the root view given to the constructor are
   * separate arguments, and getRoot() returns the latter.
   */
  public final ConstraintLayout rootLayout;

  protected DeclaresActionsFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText, AppBarLayout appBar,
      FrameLayout headerFrame, ExpandItemInformationBinding headerInclude,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      LinearLayout contentLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      DiscountFontTextView toolbarTitle, ExpandItemInformationBinding firstInclude,
      ExpandItemInformationBinding secondInclude, ExpandItemInformationBinding thirdInclude,
      ConstraintLayout summaryLayout, ImageView summaryIcon, DiscountFontTextView summaryText,
      ImageView summaryArrow, DiscountFontTextView summaryValue, ConstraintLayout detailsLayout,
      LinearLayout detailsContainer, ImageView detailsIcon, ConstraintLayout actionLayout,
      DiscountFontTextView actionTitle, ImageView actionIcon, DiscountFontTextView actionLabel,
      DiscountFontTextView actionValue, ImageView actionArrow,
      androidx.core.widget.NestedScrollView scrollView, FrameLayout bottomFrame,
      DiscountColorLoadingView loadingView, DeclarationsExpandLayout expandLayout,
      ConstraintLayout footerLayout, FrameLayout footerFrame, ImageView footerIcon,
      ExpandItemInformationBinding footerInclude, ImageView footerArrow,
      DiscountFontTextView footerTitle, ConstraintLayout infoLayout,
      DiscountFontTextView infoText, ImageView infoIcon, FrameLayout infoFrame,
      ConstraintLayout noteLayout, DiscountFontTextView noteTitle, DiscountFontTextView noteText,
      LinearLayout noteContainer, ImageView noteIcon, DiscountFontTextView noteValue,
      ConstraintLayout bottomLayout, DiscountFontTextView bottomTitle, ImageView bottomIcon,
      FrameLayout bottomContainer, DiscountFontTextView bottomText,
      ShadowWithRadiusLayout shadowLayout, ConstraintLayout rootLayout) {
    // ViewDataBinding must get the binding component, root and local field count first; since many
    // view parameters share a type, a swapped argument order still compiles but binds fields to
    // the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.appBar = appBar;
    this.headerFrame = headerFrame;
    this.headerInclude = headerInclude;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.toolbarTitle = toolbarTitle;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.thirdInclude = thirdInclude;
    this.summaryLayout = summaryLayout;
    this.summaryIcon = summaryIcon;
    this.summaryText = summaryText;
    this.summaryArrow = summaryArrow;
    this.summaryValue = summaryValue;
    this.detailsLayout = detailsLayout;
    this.detailsContainer = detailsContainer;
    this.detailsIcon = detailsIcon;
    this.actionLayout = actionLayout;
    this.actionTitle = actionTitle;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.actionValue = actionValue;
    this.actionArrow = actionArrow;
    this.scrollView = scrollView;
    this.bottomFrame = bottomFrame;
    this.loadingView = loadingView;
    this.expandLayout = expandLayout;
    this.footerLayout = footerLayout;
    this.footerFrame = footerFrame;
    this.footerIcon = footerIcon;
    this.footerInclude = footerInclude;
    this.footerArrow = footerArrow;
    this.footerTitle = footerTitle;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.infoIcon = infoIcon;
    this.infoFrame = infoFrame;
    this.noteLayout = noteLayout;
    this.noteTitle = noteTitle;
    this.noteText = noteText;
    this.noteContainer = noteContainer;
    this.noteIcon = noteIcon;
    this.noteValue = noteValue;
    this.bottomLayout = bottomLayout;
    this.bottomTitle = bottomTitle;
    this.bottomIcon = bottomIcon;
    this.bottomContainer = bottomContainer;
    this.bottomText = bottomText;
    this.shadowLayout = shadowLayout;
    this.rootLayout = rootLayout;
  }
}
