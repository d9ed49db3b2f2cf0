package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for a search results screen: a search input with icons, a results list, and empty
 * and count texts.
 */
public abstract class LocateBranchSearchLayoutBinding extends ViewDataBinding {

    public final View dividerView;
    public final CardView searchCard;
    public final ImageView searchIcon;
    public final ConstraintLayout searchContainer;
    public final DiscountFontTextView emptyText;
    public final RecyclerView resultsList;
    public final ImageView clearIcon;
    public final DiscountFontEditText searchInput;
    public final ImageView filterIcon;
    public final ConstraintLayout searchLayout;
    public final DiscountFontTextView countText;

    /**
     * Eleven views in a fixed order; the three ImageViews and the two ConstraintLayouts can be
     * swapped without a compile error.
     */
    protected LocateBranchSearchLayoutBinding(Object bindingComponent, View root, int mLocalFieldCount
            , View dividerView
            , CardView searchCard
            , ImageView searchIcon
            , ConstraintLayout searchContainer
            , DiscountFontTextView emptyText
            , RecyclerView resultsList
            , ImageView clearIcon
            , DiscountFontEditText searchInput
            , ImageView filterIcon
            , ConstraintLayout searchLayout
            , DiscountFontTextView countText
    ) {
        // Fields are final and set once here.
        super(bindingComponent, root, mLocalFieldCount);
        this.dividerView = dividerView;
        this.searchCard = searchCard;
        this.searchIcon = searchIcon;
        this.searchContainer = searchContainer;
        this.emptyText = emptyText;
        this.resultsList = resultsList;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.filterIcon = filterIcon;
        this.searchLayout = searchLayout;
        this.countText = countText;
    }
}
