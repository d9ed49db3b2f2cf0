package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for the search results layout. It holds fifteen view references that a generated
 * subclass supplies in constructor order.
 */
public abstract class IntermediateExpandLayoutBinding extends ViewDataBinding {

     public final DiscountColorLoadingView loadingView;
    public final DiscountFontTextView titleText;
    public final FrameLayout topFrame;
    public final ImageView iconImage;
    public final FrameLayout bottomFrame;
    public final View divider;
    public final FrameLayout startFrame;
    public final FrameLayout endFrame;
    public final FrameLayout centerFrame;
    public final ConstraintLayout contentLayout;
    public final FrameLayout footerFrame;
    public final ImageView logoImage;
    public final RecyclerView resultsList;
    public final SearchButtonView searchButton;
    public final ConstraintLayout actionLayout;
    /**
     * Views are assigned by position, so every subclass must pass them in exactly this order.
     * Swapping two views of the same type would compile but bind the wrong views.
     */
    protected IntermediateExpandLayoutBinding(Object bindingComponent, View root, int localFieldCount, DiscountColorLoadingView loadingView,
            DiscountFontTextView titleText,
            FrameLayout topFrame,
            ImageView iconImage,
            FrameLayout bottomFrame,
            View divider,
            FrameLayout startFrame,
            FrameLayout endFrame,
            FrameLayout centerFrame,
            ConstraintLayout contentLayout,
            FrameLayout footerFrame,
            ImageView logoImage,
            RecyclerView resultsList,
            SearchButtonView searchButton,
            ConstraintLayout actionLayout) {
        // localFieldCount is how many observable fields the subclass tracks; it goes straight to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.topFrame = topFrame;
        this.iconImage = iconImage;
        this.bottomFrame = bottomFrame;
        this.divider = divider;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.centerFrame = centerFrame;
        this.contentLayout = contentLayout;
        this.footerFrame = footerFrame;
        this.logoImage = logoImage;
        this.resultsList = resultsList;
        this.searchButton = searchButton;
        this.actionLayout = actionLayout;
    }
}
