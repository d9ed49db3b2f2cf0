/*
 * Holds final, non-null references to twenty-three views of an expandable branch-details screen.
 * These include an AppBarLayout with a CollapsingToolbarLayout, a LocateBranchCoordinator, a
 * NestedScrollView and twelve DiscountFontTextViews. The layout is inflated with no parent and is
 * never attached, so the caller must add the returned root to a container. The one-argument
 * inflate supplies DataBindingUtil's default component to the deprecated overload, and that
 * overload calls inflateInternal for the locate_branch_expand layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.locate_branches.LocateBranchCoordinator;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LocateBranchExpandBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final DiscountFontButton backButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A LocateBranchCoordinator taken from the layout; this binding only stores it and calls nothing
   * on it.
   */
  @NonNull
  public final LocateBranchCoordinator branchCoordinator;

  @NonNull
  public final DiscountFontTextView addressText;

  @NonNull
  public final DiscountFontTextView phoneText;

  @NonNull
  public final DiscountFontTextView hoursText;

  @NonNull
  public final View divider;

  /**
   * A NestedScrollView is held alongside the AppBarLayout and the collapsing toolbar, so all three
   * can be reached from one binding.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final DiscountFontTextView noteText;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final DiscountFontTextView statusText;

  @NonNull
  public final DiscountFontTextView distanceText;

  @NonNull
  public final DiscountFontTextView detailText;

  @NonNull
  public final DiscountFontTextView extraText;

  /**
   * Twenty-three positional parameters, twelve of them DiscountFontTextView, in the order
   * titleText, addressText, phoneText, hoursText, labelText, valueText, noteText, footerText,
   * statusText, distanceText, detailText, extraText. A subclass that swaps any two of these
   * compiles but binds the wrong text. Each field is assigned once after the base constructor has
   * received _localFieldCount.
   */
  protected LocateBranchExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, AppBarLayout appBarLayout, FrameLayout headerFrame,
      DiscountFontButton backButton, ImageView logoImage, ImageView shareIcon,
      CollapsingToolbarLayout collapsingToolbar, LocateBranchCoordinator branchCoordinator,
      DiscountFontTextView addressText, DiscountFontTextView phoneText,
      DiscountFontTextView hoursText, View divider, NestedScrollView rootScrollView,
      ConstraintLayout detailsLayout, ConstraintLayout contentLayout,
      DiscountFontTextView labelText, DiscountFontTextView valueText,
      DiscountFontTextView noteText, DiscountFontTextView footerText,
      DiscountFontTextView statusText, DiscountFontTextView distanceText,
      DiscountFontTextView detailText, DiscountFontTextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.appBarLayout = appBarLayout;
    this.headerFrame = headerFrame;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.shareIcon = shareIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.branchCoordinator = branchCoordinator;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.hoursText = hoursText;
    this.divider = divider;
    this.rootScrollView = rootScrollView;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.distanceText = distanceText;
    this.detailText = detailText;
    this.extraText = extraText;
  }

  /**
   * Passes null as the parent and false for attachToRoot. As a result the layout_ attributes on
   * the layout's root get no parent to resolve against, and the returned view is unattached until
   * the caller adds it. The component is forwarded as is.
   */
  @NonNull
  @Deprecated
  public static LocateBranchExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocateBranchExpandBinding>inflateInternal(inflater, R.layout.locate_branch_expand, null, false, component);
  }

  /**
   * Same as the deprecated overload with DataBindingUtil's default component filled in.
   */
  @NonNull
  public static LocateBranchExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
