/*
 * Holds a FrameLayout, two images, a loading view, three ConstraintLayouts, a RecyclerView, two
 * text views and a ShadowWithRadiusLayout as public final fields. The constructor assigns each one
 * once, and the class keeps no other state.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract with no inflate method of its own, so code obtains it only through a concrete subclass
 * whose constructor supplies the views.
 */
public abstract class LoadingListBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameContainer;

    public final android.widget.ImageView leftImage;

    public final android.widget.ImageView rightImage;

    /**
     * Held alongside recyclerView, so a caller can show one and hide the other. Nothing in this
     * class switches between them.
     */
    public final com.evnovia.discount_business.ui.views.DiscountColorLoadingView loadingView;

    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    /**
     * No adapter is set on this recycler in this class; the items it shows come only from what a
     * caller attaches.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText;

    public final com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout shadowLayout;

    /**
     * The three ConstraintLayouts share a type, as do the two ImageViews and the two text views. A
     * swapped argument compiles but binds the wrong view, for example topLayout to the middle
     * layout.
     */
    protected LoadingListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.FrameLayout frameContainer, android.widget.ImageView leftImage, android.widget.ImageView rightImage, com.evnovia.discount_business.ui.views.DiscountColorLoadingView loadingView, androidx.constraintlayout.widget.ConstraintLayout topLayout, androidx.constraintlayout.widget.ConstraintLayout middleLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleText, com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.loadingView = loadingView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shadowLayout = shadowLayout;
    }

}
