/*
 * Declares twenty-one view references for a card layout with top and bottom shadow containers, six
 * frames, a scroll container and several text, button and layout views. It binds no data: a
 * subclass casts the views from the layout and passes them in declared order to the protected
 * constructor. That constructor forwards bindingComponent, root and localFieldCount to
 * ViewDataBinding and assigns each final field once. Callers then reach the views directly through
 * the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract, so instances come only from a subclass that maps the layout's views.
 */
public abstract class ShadowCardBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @NonNull
    public final android.widget.LinearLayout contentLayout;
        /**
         * frameOne to frameFive are adjacent parameters of one type; frameSix comes much later,
         * after innerLayout.
         */
        @NonNull
    public final android.widget.FrameLayout frameOne;
        @NonNull
    public final android.widget.FrameLayout frameTwo;
        @NonNull
    public final android.widget.FrameLayout frameThree;
        @NonNull
    public final android.widget.FrameLayout frameFour;
        @NonNull
    public final android.widget.FrameLayout frameFive;
        /**
         * shadowTop and shadowBottom are both ShadowWithRadiusLayout; which is which depends only
         * on the subclass's argument order.
         */
        @NonNull
    public final com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout shadowTop;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontButton actionButton;
        @NonNull
    public final android.widget.ImageView iconImage;
        @NonNull
    public final android.view.View divider;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
        @NonNull
    public final android.widget.FrameLayout frameSix;
        @NonNull
    public final android.widget.ScrollView scrollContainer;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
        @NonNull
    public final android.widget.LinearLayout lowerLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout shadowBottom;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText;
        @NonNull
    public final android.widget.LinearLayout footerLayout;

    /**
     * Three ConstraintLayout, three LinearLayout, six FrameLayout, two ShadowWithRadiusLayout and
     * three DiscountFontTextView parameters: a swap within any group compiles and leaves two
     * fields on each other's views.
     */
    protected ShadowCardBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout rootLayout,
        LinearLayout contentLayout,
        FrameLayout frameOne,
        FrameLayout frameTwo,
        FrameLayout frameThree,
        FrameLayout frameFour,
        FrameLayout frameFive,
        ShadowWithRadiusLayout shadowTop,
        DiscountFontTextView titleText,
        DiscountFontButton actionButton,
        ImageView iconImage,
        android.view.View divider,
        ConstraintLayout innerLayout,
        FrameLayout frameSix,
        ScrollView scrollContainer,
        DiscountFontTextView subtitleText,
        ConstraintLayout bottomLayout,
        LinearLayout lowerLayout,
        ShadowWithRadiusLayout shadowBottom,
        DiscountFontTextView footerText,
        LinearLayout footerLayout
    ) {
        // Java requires this call first; it stores the root view and sizes the observer table from
        // localFieldCount before the fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.shadowTop = shadowTop;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.divider = divider;
        this.innerLayout = innerLayout;
        this.frameSix = frameSix;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.lowerLayout = lowerLayout;
        this.shadowBottom = shadowBottom;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }
}
