package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ValreRoReceiptsLobbyBindingImpl extends ValreRoReceiptsLobbyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreign_trade_receipts_subtitle, 1);
        sViewsWithIds.put(R.id.foreign_trade_receipts_recyclerview, 2);
        sViewsWithIds.put(R.id.foreign_trade_receipts_search_no_result, 3);
    }

    /**
     * Starts at -1 so the binding reports pending work until first executed.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ValreRoReceiptsLobbyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the LinearLayout root at 0 and three id-mapped views at 1 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private ValreRoReceiptsLobbyBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Order is list, no-result frame, subtitle, which is slots 2, 3, 1; each cast must match
        // the type at its slot.
        super(dataBindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[3]
            , (DiscountFontTextView) bindings[1]
            );
        // The root here is a LinearLayout, not a ConstraintLayout; changing the layout's root type
        // means changing this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
