package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.banners.dashboard_banner.WrapHeightViewPager;
import com.evnovia.discount_business.ui.banners.floating_banner.FloatingBanner;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.MainToolBarView;

/**
 * Dashboard screen binding with eleven id-mapped views plus the root ConstraintLayout, and no
 * bound variables.
 */
public class DashboardBindingImpl extends DashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 11 come from this order. The root takes slot 0, which is why the array
        // size is 12.
        sViewsWithIds.put(R.id.mainToolBarLayout, 1);
        sViewsWithIds.put(R.id.dashboardItemScrollView, 2);
        sViewsWithIds.put(R.id.catch_up_layout, 3);
        sViewsWithIds.put(R.id.dashboardItemLayouts, 4);
        sViewsWithIds.put(R.id.banner_pager, 5);
        sViewsWithIds.put(R.id.tabDots, 6);
        sViewsWithIds.put(R.id.floating_banner, 7);
        sViewsWithIds.put(R.id.dashboardInfoDialogFrame, 8);
        sViewsWithIds.put(R.id.worldLoadingAnimation, 9);
        sViewsWithIds.put(R.id.secondaryDashboardView, 10);
        sViewsWithIds.put(R.id.mainOverlayFrame, 11);
    }

    /**
     * Starts fully dirty so hasPendingBindings is true until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must equal the ids plus one; adding an id here without raising it breaks the
        // mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the pager first, so slot 5 leads. Each cast must match the view
        // type declared in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (WrapHeightViewPager) bindings[5]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[2]
            , (FloatingBanner) bindings[7]
            , (FrameLayout) bindings[11]
            , (MainToolBarView) bindings[1]
            , (RecyclerView) bindings[10]
            , (TabLayout) bindings[6]
            , (DiscountColorLoadingView) bindings[9]
            );
        // The root is held locally because no superclass parameter accepts it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared on the root layout and then the binding tag is set on the root view,
        // so DataBindingUtil lookups find this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit; requestRebind defers the work rather than running it inline.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No expressions to evaluate, so only the flag is reset.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
