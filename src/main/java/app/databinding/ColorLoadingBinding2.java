/*
 * Declares final fields for a back icon, a close icon, a DiscountColorLoadingView, a RecyclerView,
 * two texts, a ShadowWithRadiusLayout and several containers. Unlike most bindings in this package
 * it has no static inflate method and no layout id. An instance can only come from a subclass
 * calling the protected constructor, which hands root and component to ViewDataBinding and then
 * assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ColorLoadingBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final DiscountColorLoadingView loadingView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final ShadowWithRadiusLayout shadowLayout;

    /**
     * Two ImageView, three ConstraintLayout and two DiscountFontTextView parameters are matched to
     * fields by position only, so their order must not change.
     */
    protected ColorLoadingBinding2(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ConstraintLayout contentLayout, @NonNull ImageView backIcon,
        @NonNull ImageView closeIcon, @NonNull DiscountColorLoadingView loadingView,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout bodyLayout, @NonNull RecyclerView recyclerView,
        @NonNull DiscountFontTextView titleText, @NonNull DiscountFontTextView subtitleText,
        @NonNull ShadowWithRadiusLayout shadowLayout) {
        // Called first so the superclass can record the root view and allocate listeners for
        // _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.loadingView = loadingView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shadowLayout = shadowLayout;
    }
}
