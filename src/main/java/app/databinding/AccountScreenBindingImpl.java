/*
 * Attaches a ConstraintLayout root and 19 child views found by id to its base binding class. The
 * children include a top bar, an info block, a RecyclerView, an error frame, a search button and a
 * loading view. The root stays in a private field, and the children are cast into the base
 * constructor. No values are bound, so the dirty flag is the only state a rebind changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountScreenBindingImpl extends ForeignTransactionExpandBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 19 ids take slots 1 to 19 in layout order, so the array passed to mapBindings needs 20
     * entries. Adding an id means a new slot, a larger count and a new constructor argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainFrameLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.accountName, 3);
        sViewsWithIds.put(R.id.exitButton, 4);
        sViewsWithIds.put(R.id.options, 5);
        sViewsWithIds.put(R.id.grayLineSeperator, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.amount, 8);
        sViewsWithIds.put(R.id.exchangeRate, 9);
        sViewsWithIds.put(R.id.seperateLine, 10);
        sViewsWithIds.put(R.id.balance, 11);
        sViewsWithIds.put(R.id.account, 12);
        sViewsWithIds.put(R.id.displayIban, 13);
        sViewsWithIds.put(R.id.underline, 14);
        sViewsWithIds.put(R.id.foreignTransactionRecyclerView, 15);
        sViewsWithIds.put(R.id.errorLayout, 16);
        sViewsWithIds.put(R.id.searchButtonView, 17);
        sViewsWithIds.put(R.id.frameLayout, 18);
        sViewsWithIds.put(R.id.ForeignExpandActivityLoadingAnimation, 19);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AccountScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base class's, not slot order, so the highest slot, 19, comes
        // first. Slots 6 and 14 are cast only to View, so any view type under those ids passes.
        // The other casts fail with a ClassCastException if the view there is not of the named
        // type.
        super(bindingComponent, root, 0
            , (DiscountColorLoadingView) bindings[19]
            , (DiscountFontTextView) bindings[12]
            , (DiscountFontTextView) bindings[3]
            , (DiscountAmountTextView) bindings[8]
            , (DiscountAmountTextView) bindings[11]
            , (DiscountFontTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (DiscountFontTextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (SearchButtonView) bindings[17]
            , (DiscountFontTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after all fields and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as pending, including the -1L set at construction.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
