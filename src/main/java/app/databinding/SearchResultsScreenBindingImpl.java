/*
 * Binds a search results screen: a top bar with an exit button, a header with title, logo, card
 * number, company and result count, a RecyclerView for results, an error area, a search button, a
 * loading animation and an overlay frame. All are found by id under a root ConstraintLayout. The
 * constructor passes them to the superclass, keeps the root, clears its tag, registers this
 * binding and requests a rebind. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SearchResultsScreenBindingImpl extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 17 ids to slots 1 to 17; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mainFrameLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(R.id.grayLineSeperator, 4);
        sViewsWithIds.put(R.id.headerLAyout, 5);
        sViewsWithIds.put(com.google.firebase.R.id.title, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.card_number_header, 8);
        sViewsWithIds.put(R.id.company, 9);
        sViewsWithIds.put(R.id.underlineCompany, 10);
        sViewsWithIds.put(R.id.amountOfResults, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.errorLayout, 13);
        sViewsWithIds.put(R.id.searchButtonView, 14);
        sViewsWithIds.put(R.id.headerFrameLayout, 15);
        sViewsWithIds.put(R.id.LoadingAnimation, 16);
        sViewsWithIds.put(R.id.mainOverlayFrame, 17);
    }

    // views
    private final ConstraintLayout mRootLayout;

    public SearchResultsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots = the root plus the 17 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SearchResultsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, starting with LoadingAnimation (16) and
        // amountOfResults (11). grayLineSeperator (4) and underlineCompany (10) are cast only to
        // View, while searchButtonView (14) must be a SearchButtonView and LoadingAnimation a
        // DiscountColorLoadingView.
        super(bindingComponent, root, 0
            , (DiscountColorLoadingView) bindings[16]
            , (DiscountFontTextView) bindings[11]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontTextView) bindings[9]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[17]
            , (RecyclerView) bindings[12]
            , (SearchButtonView) bindings[14]
            , (DiscountFontTextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[10]
        );
        // The superclass does not take the root, so this field holds it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock shared with invalidateAll and executeBindings, so the
        // result reflects their last write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound; clearing the flag is the whole bind.
            mDirtyFlags = 0;

        }
    }
}
