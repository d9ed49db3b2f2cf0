/*
 * Resolves the views of a company details header into typed fields of its parent binding class;
 * there are no data expressions to evaluate. mapBindings walks the inflated root with the
 * five-entry ID table and returns a 6-slot array. The private constructor passes slots 1 to 5
 * upward and keeps slot 0 as the local root layout. executeBindings, hasPendingBindings and
 * invalidateAll share one dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CompanyDetailsBinding extends DeclaresActionsAccountHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor. For example,
        // companyName goes to slot 2, which is cast to DiscountFontTextView.
        sViewsWithIds.put(R.id.shadowRootView, 1);
        sViewsWithIds.put(R.id.companyName, 2);
        sViewsWithIds.put(R.id.guideline_header_top, 3);
        sViewsWithIds.put(R.id.companyNumber, 4);
        sViewsWithIds.put(R.id.branch, 5);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CompanyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding stale before requestRebind queues executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CompanyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[5]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[4]
                , (Guideline) bindings[3]
                , (ShadowWithRadiusLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after the fields are assigned, so the queued pass can use them.
        invalidateAll();
    }
}
