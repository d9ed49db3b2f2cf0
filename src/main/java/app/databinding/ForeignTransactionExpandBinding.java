package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the search results screen. It holds a loading view, an empty-state group, a results
 * RecyclerView, filter and summary panels, and a footer.
 */
public abstract class ForeignTransactionExpandBinding extends ViewDataBinding {

    @NonNull
    public final DiscountColorLoadingView loadingView;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final DiscountAmountTextView amountText;

    @NonNull
    public final DiscountAmountTextView secondAmountText;

    @NonNull
    public final DiscountFontTextView dateText;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final DiscountFontTextView emptyText;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final FrameLayout resultsContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout filterPanel;

    @NonNull
    public final ConstraintLayout summaryPanel;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final SearchButtonView searchButton;

    @NonNull
    public final DiscountFontTextView footerText;

    @NonNull
    public final ConstraintLayout footerPanel;

    @NonNull
    public final View bottomDivider;

    /**
     * The argument order must match the subclass call. Several arguments share a type, such as the
     * DiscountFontTextViews, the ConstraintLayouts and the plain Views, so a reordering compiles
     * but binds the wrong views.
     */
    protected ForeignTransactionExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DiscountColorLoadingView loadingView, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
            DiscountAmountTextView amountText, DiscountAmountTextView secondAmountText,
            DiscountFontTextView dateText, FrameLayout emptyContainer, DiscountFontTextView emptyText,
            ImageView emptyIcon, RecyclerView resultsList, FrameLayout resultsContainer, View divider,
            ConstraintLayout filterPanel, ConstraintLayout summaryPanel, ImageView closeIcon,
            SearchButtonView searchButton, DiscountFontTextView footerText, ConstraintLayout footerPanel,
            View bottomDivider) {
        // The base constructor runs first. Every field is final and is assigned exactly once after
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.secondAmountText = secondAmountText;
        this.dateText = dateText;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        this.resultsList = resultsList;
        this.resultsContainer = resultsContainer;
        this.divider = divider;
        this.filterPanel = filterPanel;
        this.summaryPanel = summaryPanel;
        this.closeIcon = closeIcon;
        this.searchButton = searchButton;
        this.footerText = footerText;
        this.footerPanel = footerPanel;
        this.bottomDivider = bottomDivider;
    }

}
