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

/**
 * Holds the views of a collapsing header screen. Every field is final and set once in the
 * constructor.
 */
public abstract class ActionsStatusHistoryExpandMainFragmentLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final View actionsDivider;

    public final LinearLayout actionsLayout;

    public final ImageView backgroundImage;

    public final View backgroundOverlay;

    public final LinearLayout bodyLayout;

    public final LinearLayout buttonsLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinator;

    public final View firstDivider;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final View headerTopView;

    public final ImageView logoImage;

    public final LinearLayout listLayout;

    public final View listDivider;

    public final FrameLayout overlayLayout;

    public final NestedScrollView scrollContent;

    public final ConstraintLayout stepLayout;

    public final DiscountFontTextView titleText;

    public final LinearLayout toolbarContainer;

    public final View stepDivider;

    public final View secondDivider;

    /**
     * The parameters are positional and many share a type: ten take a View or LinearLayout and
     * several take a divider. A subclass passing them in the wrong order compiles without error
     * but binds the wrong view. Keep this order in step with every subclass call.
     */
    protected ActionsStatusHistoryExpandMainFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout headerLayout, View headerTopView, LinearLayout bodyLayout, LinearLayout
        footerLayout, LinearLayout actionsLayout, View actionsDivider, AppBarLayout appBar,
        LinearLayout toolbarContainer, CollapsingToolbarLayout collapsingToolbar,
        CoordinatorLayout coordinator, ImageView backgroundImage, View backgroundOverlay,
        ImageView logoImage, ConstraintLayout contentLayout, NestedScrollView scrollContent,
        LinearLayout listLayout, View listDivider, LinearLayout buttonsLayout,
        DiscountFontTextView titleText, View firstDivider, View secondDivider, ConstraintLayout
        stepLayout, View stepDivider, FrameLayout overlayLayout) {
        // The super call must come first. After it, each argument is stored under the field of the
        // same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.headerTopView = headerTopView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.actionsDivider = actionsDivider;
        this.appBar = appBar;
        this.toolbarContainer = toolbarContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.backgroundImage = backgroundImage;
        this.backgroundOverlay = backgroundOverlay;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.scrollContent = scrollContent;
        this.listLayout = listLayout;
        this.listDivider = listDivider;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.stepLayout = stepLayout;
        this.stepDivider = stepDivider;
        this.overlayLayout = overlayLayout;
    }
}
