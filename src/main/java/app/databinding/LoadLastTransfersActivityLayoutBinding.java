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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for a collapsing details screen; it holds the app bar, toolbar, scroll content
 * panels, and overlay and footer frames.
 */
public abstract class LoadLastTransfersActivityLayoutBinding extends ViewDataBinding {

    public final DiscountFontTextView titleText;
    public final AppBarLayout appBar;
    public final LinearLayout topPanel;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final DiscountColorLoadingView loadingView;
    public final CoordinatorLayout coordinator;
    public final ImageView headerIcon;
    public final LinearLayout contentPanelOne;
    public final LinearLayout contentPanelTwo;
    public final NestedScrollView scrollView;
    public final LinearLayout contentPanelThree;
    public final LinearLayout contentPanelFour;
    public final FrameLayout overlayFrame;
    public final LinearLayout contentPanelFive;
    public final ConstraintLayout rootLayout;
    public final FrameLayout footerFrame;

    /**
     * Sixteen views arrive in a fixed order; five of them are LinearLayout panels, so the compiler
     * can't catch misordering among them.
     */
    protected LoadLastTransfersActivityLayoutBinding(Object bindingComponent, View root, int mLocalFieldCount
            , DiscountFontTextView titleText
            , AppBarLayout appBar
            , LinearLayout topPanel
            , CollapsingToolbarLayout collapsingToolbar
            , DiscountColorLoadingView loadingView
            , CoordinatorLayout coordinator
            , ImageView headerIcon
            , LinearLayout contentPanelOne
            , LinearLayout contentPanelTwo
            , NestedScrollView scrollView
            , LinearLayout contentPanelThree
            , LinearLayout contentPanelFour
            , FrameLayout overlayFrame
            , LinearLayout contentPanelFive
            , ConstraintLayout rootLayout
            , FrameLayout footerFrame
    ) {
        // Assigned once after super; the fields are final, so a binding can't be rewired to other
        // views.
        super(bindingComponent, root, mLocalFieldCount);
        this.titleText = titleText;
        this.appBar = appBar;
        this.topPanel = topPanel;
        this.collapsingToolbar = collapsingToolbar;
        this.loadingView = loadingView;
        this.coordinator = coordinator;
        this.headerIcon = headerIcon;
        this.contentPanelOne = contentPanelOne;
        this.contentPanelTwo = contentPanelTwo;
        this.scrollView = scrollView;
        this.contentPanelThree = contentPanelThree;
        this.contentPanelFour = contentPanelFour;
        this.overlayFrame = overlayFrame;
        this.contentPanelFive = contentPanelFive;
        this.rootLayout = rootLayout;
        this.footerFrame = footerFrame;
    }
}
