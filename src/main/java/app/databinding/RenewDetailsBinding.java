/*
 * Binds a details layout of nine text views under a constraint-layout root: three titles and six
 * value fields. The superclass holds the text views and this class holds the root as rootLayout.
 * The public constructor maps ten slots; the private one casts the nine text views into the
 * superclass parameter order, keeps and tags the root, and requests a first binding pass. A single
 * dirty bit, guarded by the instance lock, links invalidateAll, executeBindings and
 * hasPendingBindings; no data is bound, so the pass does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class RenewDetailsBinding extends CreditFrameFirstItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // title1 to title3 take slots 1 to 3, and the six value fields take slots 4 to 9 in the
        // order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.title2, 2);
        sViewsWithIds.put(R.id.title3, 3);
        sViewsWithIds.put(R.id.renew_type, 4);
        sViewsWithIds.put(R.id.from_date, 5);
        sViewsWithIds.put(R.id.toDate, 6);
        sViewsWithIds.put(R.id.rankDate, 7);
        sViewsWithIds.put(R.id.prime, 8);
        sViewsWithIds.put(R.id.nominal_info, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RenewDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root plus nine ids, so a missing view in the tree would leave its slot
        // null and the cast below would pass null upward.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RenewDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: from_date (bindings[5]) comes first, and toDate
        // (bindings[6]) is last after the three titles.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            );
        // The root is not among the superclass arguments, so it is stored here and its tag is
        // cleared next.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requesting the rebind last means executeBindings cannot run before all nine references
        // and rootLayout are set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the bit before requestRebind makes sure the scheduled pass, and
                // hasPendingBindings in the meantime, see work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
