/*
 * Wires several views into ActionsStatusMainFragmentLayoutBinding, binding no variables: header
 * views, a RecyclerView, error and lobbies frames, the multiple-signatures header and buttons, and
 * a loading view. The public constructor maps 23 view ids plus the root into a 24-slot array. The
 * private constructor casts and forwards slots 1 to 23 and keeps slot 0 as its own rootLayout.
 * invalidateAll marks a rebind as pending, hasPendingBindings reads that mark, and executeBindings
 * clears it without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class MainDashboardHeaderBinding extends ActionsStatusMainFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a distinct slot from 1 to 23. Slot 0 is reserved for the root, which is why the
     * array size passed below is 24.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainFrameLayout, 1);
        sViewsWithIds.put(R.id.headerFrame, 2);
        sViewsWithIds.put(R.id.intermediateInfoLayout, 3);
        sViewsWithIds.put(R.id.headerTitle, 4);
        sViewsWithIds.put(R.id.headerCompanyName, 5);
        sViewsWithIds.put(R.id.headerCompanyArrow, 6);
        sViewsWithIds.put(R.id.headerCompanyInfo, 7);
        sViewsWithIds.put(R.id.headerExitIcon, 8);
        sViewsWithIds.put(R.id.topMessage, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.lobbiesFrameLayout, 12);
        sViewsWithIds.put(R.id.searchButtonView, 13);
        sViewsWithIds.put(R.id.multipleSignaturesWebViewHeaderLayout, 14);
        sViewsWithIds.put(R.id.multipleSignaturesWVHeaderText, 15);
        sViewsWithIds.put(R.id.multipleSignaturesWVHeaderExitIcon, 16);
        sViewsWithIds.put(R.id.two_signiture_buttons_shedow, 17);
        sViewsWithIds.put(R.id.two_signiture_buttons_container, 18);
        sViewsWithIds.put(R.id.signatures_ILS_WV_button, 19);
        sViewsWithIds.put(R.id.signatures_ILS_WV_text, 20);
        sViewsWithIds.put(R.id.multipleSignaturesWVButton, 21);
        sViewsWithIds.put(R.id.multipleSignaturesWVText, 22);
        sViewsWithIds.put(R.id.LoadingAnimation, 23);
    }

    /**
     * All bits are set at construction, so the binding counts as pending until invalidateAll
     * narrows the flag to 1 and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public MainDashboardHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MainDashboardHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 23, the
        // loading view, comes first and slot 17 last. Each cast throws ClassCastException if the
        // layout declares a different view type under that id.
        super(bindingComponent, root, 0
            , (DiscountColorLoadingView) bindings[23]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (DiscountFontTextView) bindings[5]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[2]
            , (DiscountFontTextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[16]
            , (DiscountFontTextView) bindings[15]
            , (DiscountFontTextView) bindings[22]
            , (ConstraintLayout) bindings[14]
            , (RecyclerView) bindings[10]
            , (SearchButtonView) bindings[13]
            , (LinearLayout) bindings[19]
            , (DiscountFontTextView) bindings[20]
            , (DiscountFontTextView) bindings[9]
            , (ConstraintLayout) bindings[18]
            , (View) bindings[17]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared only after mapping has read it, and setRootTag then links root
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold the instance
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
