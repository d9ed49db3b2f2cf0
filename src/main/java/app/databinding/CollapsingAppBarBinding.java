/*
 * Holds final references to the views of a screen with a collapsing app bar. These are the
 * coordinator and app bar containers, toolbar, header and icon images, a floating button, a
 * loading view, an auto-complete input, a nested scroll view, two recycler lists, and several
 * container and divider views. A concrete subclass passes every view once through the protected
 * constructor, and callers then use the public fields directly; no bind step is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;

public abstract class CollapsingAppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final AppCompatAutoCompleteTextView autoCompleteText;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout constraintSecond;

    public final CoordinatorLayout coordinatorLayout;

    public final View dividerView;

    public final FrameLayout frameContainer;

    public final ImageView headerImage;

    public final ImageView iconImage;

    public final FloatingActionButton floatingButton;

    public final LinearLayout linearFirst;

    public final LinearLayout linearSecond;

    public final DiscountColorLoadingView loadingView;

    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;

    public final View separatorView;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Parameter order follows the layout, not the field order, and the parameter linearLayout is
     * stored as linearFirst. Several parameters share a type, so passing two ImageViews or two
     * RecyclerViews in swapped order compiles but exposes each under the other's name.
     */
    protected CollapsingAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ImageView headerImage, CollapsingToolbarLayout collapsingToolbar,
        CoordinatorLayout coordinatorLayout, DiscountColorLoadingView loadingView,
        FloatingActionButton floatingButton, View dividerView, NestedScrollView scrollView, LinearLayout linearLayout,
        ConstraintLayout constraintLayout, AppCompatAutoCompleteTextView autoCompleteText, ImageView iconImage,
        LinearLayout linearSecond, View separatorView, ConstraintLayout constraintSecond, Toolbar toolbar,
        FrameLayout frameContainer, RecyclerView recyclerFirst, RecyclerView recyclerSecond) {
        // Fields are still unassigned while the parent constructor runs. They are filled only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerImage = headerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingView = loadingView;
        this.floatingButton = floatingButton;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        this.linearFirst = linearLayout;
        this.constraintLayout = constraintLayout;
        this.autoCompleteText = autoCompleteText;
        this.iconImage = iconImage;
        this.linearSecond = linearSecond;
        this.separatorView = separatorView;
        this.constraintSecond = constraintSecond;
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
    }
}
