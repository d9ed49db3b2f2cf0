/*
 * Gives typed, final references to the views of a summary screen layout, including a
 * CoordinatorLayout, an AppBarLayout with a CollapsingToolbarLayout, a NestedScrollView, custom
 * content and card views, a KeyBoardTopView and a ShadowWithRadiusLayout. The protected
 * constructor hands the binding component, root and local field count to ViewDataBinding first and
 * then stores each view in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryBugContentView;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public abstract class DeclaresActionsSummaryBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout referenced by id; getRoot() returns the root view passed to the
   * constructor, which is a separate argument.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final AppBarLayout appBar;

  public final DeclaresActionsActivitySummeryBugContentView contentView;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final ShadowWithRadiusLayout shadowLayout;

  public final KeyBoardTopView keyboardTopView;

  public final FrameLayout frameLayout;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final DeclaresActionsSummeryCardView summaryCard;

  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  public final View divider;

  /**
   * rootLayout, headerLayout and bodyLayout are all ConstraintLayout parameters, so a swapped
   * argument order compiles yet binds the wrong view to each field.
   */
  protected DeclaresActionsSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      AppBarLayout appBar, DeclaresActionsActivitySummeryBugContentView contentView,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, ShadowWithRadiusLayout shadowLayout,
      KeyBoardTopView keyboardTopView, FrameLayout frameLayout,
      androidx.core.widget.NestedScrollView scrollView, DeclaresActionsSummeryCardView summaryCard,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.coordinator = coordinator;
    this.shadowLayout = shadowLayout;
    this.keyboardTopView = keyboardTopView;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.summaryCard = summaryCard;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
  }
}
