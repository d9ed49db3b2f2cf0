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
 * Abstract holder for a collapsing-toolbar screen with twenty-five views.
 */
public abstract class ActivityPlusMenuBinding extends ViewDataBinding {
    public final ImageView actionImage;
    public final DiscountFontTextView amountText;
    public final AppBarLayout appBarLayout;
    public final FrameLayout bottomFrame;
    public final LinearLayout buttonLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView arrowImage;
    public final ConstraintLayout cardLayout;
    public final LinearLayout contentLayout;
    public final ImageView closeImage;
    public final FrameLayout footerFrame;
    public final ConstraintLayout footerLayout;
    public final FrameLayout frameContainer;
    public final LinearLayout headerLayout;
    public final ImageView headerImage;
    public final DiscountFontTextView infoText;
    public final DiscountColorLoadingView loadingView;
    public final NestedScrollView scrollView;
    public final View separatorView;
    public final ImageView statusImage;
    public final DiscountFontTextView statusText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are positional and many share a type; each one is named after the field it is
     * assigned to.
     */
    protected ActivityPlusMenuBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, LinearLayout headerLayout, LinearLayout contentLayout, ConstraintLayout rootLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, ImageView headerImage, DiscountColorLoadingView loadingView, DiscountFontTextView titleText, FrameLayout frameContainer, View separatorView, NestedScrollView scrollView, DiscountFontTextView subtitleText, ImageView actionImage, LinearLayout buttonLayout, FrameLayout bottomFrame, ImageView closeImage, ConstraintLayout cardLayout, DiscountFontTextView amountText, ImageView arrowImage, DiscountFontTextView infoText, ConstraintLayout footerLayout, ImageView statusImage, DiscountFontTextView statusText, FrameLayout footerFrame) {
        // localFieldCount is the variable count handed to ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        // The first LinearLayout parameter becomes headerLayout and the second contentLayout.
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        // The first ImageView parameter becomes headerImage; the later ones become actionImage,
        // closeImage, arrowImage and statusImage in that order.
        this.headerImage = headerImage;
        this.loadingView = loadingView;
        // The text views are assigned in the order titleText, subtitleText, amountText, infoText,
        // statusText.
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.separatorView = separatorView;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
        this.buttonLayout = buttonLayout;
        this.bottomFrame = bottomFrame;
        this.closeImage = closeImage;
        // The ConstraintLayout parameters come in the order rootLayout, cardLayout, footerLayout.
        this.cardLayout = cardLayout;
        this.amountText = amountText;
        this.arrowImage = arrowImage;
        this.infoText = infoText;
        this.footerLayout = footerLayout;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.footerFrame = footerFrame;
    }
}
