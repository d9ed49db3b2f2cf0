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
     * Parameters are positional and many share a type; each one is assigned to the field named in
     * the body, not by its parameter name.
     */
    protected ActivityPlusMenuBinding(Object bindingComponent, View view, int i2, AppBarLayout appBarLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout rootLayout2, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout2, ImageView imageView, DiscountColorLoadingView discountColorLoadingView, DiscountFontTextView discountFontTextView, FrameLayout frameLayout, View view2, NestedScrollView nestedScrollView, DiscountFontTextView discountFontTextView2, ImageView imageView2, LinearLayout linearLayout3, FrameLayout frameLayout2, ImageView imageView3, ConstraintLayout constraintLayout, DiscountFontTextView discountFontTextView3, ImageView imageView4, DiscountFontTextView discountFontTextView4, ConstraintLayout constraintLayout2, ImageView imageView5, DiscountFontTextView discountFontTextView5, FrameLayout frameLayout3) {
        // i2 is the variable count handed to ViewDataBinding.
        super(bindingComponent, view, i2);
        this.appBarLayout = appBarLayout2;
        // The first LinearLayout parameter becomes headerLayout and the second contentLayout.
        this.headerLayout = linearLayout;
        this.contentLayout = linearLayout2;
        this.rootLayout = rootLayout2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout2;
        // The first ImageView parameter becomes headerImage; the later ones become actionImage,
        // closeImage, arrowImage and statusImage in that order.
        this.headerImage = imageView;
        this.loadingView = discountColorLoadingView;
        // The text views are assigned in the order titleText, subtitleText, amountText, infoText,
        // statusText.
        this.titleText = discountFontTextView;
        this.frameContainer = frameLayout;
        this.separatorView = view2;
        this.scrollView = nestedScrollView;
        this.subtitleText = discountFontTextView2;
        this.actionImage = imageView2;
        this.buttonLayout = linearLayout3;
        this.bottomFrame = frameLayout2;
        this.closeImage = imageView3;
        // The unsuffixed ConstraintLayout parameter becomes cardLayout and constraintLayout2
        // becomes footerLayout, while rootLayout2 comes earlier.
        this.cardLayout = constraintLayout;
        this.amountText = discountFontTextView3;
        this.arrowImage = imageView4;
        this.infoText = discountFontTextView4;
        this.footerLayout = constraintLayout2;
        this.statusImage = imageView5;
        this.statusText = discountFontTextView5;
        this.footerFrame = frameLayout3;
    }
}
