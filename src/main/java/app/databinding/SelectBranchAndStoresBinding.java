package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the fragment_declares_actions_select_branch_and_stores layout: finds the views of DeclaresActionsSelectBranchFragmentBinding by id.
 */
public class SelectBranchAndStoresBinding extends DeclaresActionsSelectBranchFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.branchCard, 3);
        sViewsWithIds.put(R.id.branchIcon, 4);
        sViewsWithIds.put(R.id.branchTitle, 5);
        sViewsWithIds.put(R.id.branchSubtitle, 6);
        sViewsWithIds.put(R.id.storesLayout, 7);
        sViewsWithIds.put(R.id.storesTitle, 8);
        sViewsWithIds.put(R.id.actions_layout, 9);
        sViewsWithIds.put(R.id.storeIcon, 10);
        sViewsWithIds.put(R.id.storeCard, 11);
        sViewsWithIds.put(R.id.closeIcon, 12);
        sViewsWithIds.put(R.id.footerText, 13);
    }

    private long mDirtyFlags = -1L;

    public SelectBranchAndStoresBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SelectBranchAndStoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DiscountFontButton) bindings[1], (ImageView) bindings[2], (CardView) bindings[3], (ImageView) bindings[4], (DiscountFontTextView) bindings[5], (DiscountFontTextView) bindings[6], (LinearLayout) bindings[7], (DiscountFontTextView) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[10], (CardView) bindings[11], (ImageView) bindings[12], (DiscountFontTextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
