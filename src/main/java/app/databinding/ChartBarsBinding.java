/*
 * Binds a chart layout made of a root ConstraintLayout, two included amount layouts, six bar
 * holders and an arrow view. The public constructor maps the inflated view tree into a ten-slot
 * array. The private constructor hands those slots to the superclass fields and forces a first
 * bind. No expressions are bound here: a binding pass clears the dirty flags and runs the two
 * included bindings, and pending and invalidated state is passed on to them as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.credit_cards_nabat.ChartBarHolder;

public class ChartBarsBinding extends ChartViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: the root at 0, the two included layouts at 1 and 2, and the id-mapped views
        // at 3 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view at slot 0 includes graph_amount_layout twice, and their bindings fill slots 1
        // and 2.
        sIncludes.setIncludes(0, new String[]{"graph_amount_layout", "graph_amount_layout"}, new int[]{1, 2}, new int[]{R.layout.graph_amount_layout, R.layout.graph_amount_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, so every value here must stay below the
        // array size of 10.
        sViewsWithIds.put(R.id.first_bar, 3);
        sViewsWithIds.put(R.id.second_bar, 4);
        sViewsWithIds.put(R.id.third_bar, 5);
        sViewsWithIds.put(R.id.fourth_bar, 6);
        sViewsWithIds.put(R.id.fifth_bar, 7);
        sViewsWithIds.put(R.id.sixth_bar, 8);
        sViewsWithIds.put(R.id.arrow, 9);
    }

    public ChartBarsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so an invalidateAll
            // that arrives during the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(rightChart);
        ViewDataBinding.executeBindingsOn(leftChart);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only once this binding's own flags are zero, and any one child
        // with pending work makes the result true.
        if (rightChart.hasPendingBindings()) {
            return true;
        }
        if (leftChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is bit 2; any nonzero value marks this binding pending until
            // executeBindings resets it.
            mDirtyFlags = 4;
        }
        // The included bindings are invalidated before the rebind is requested, so the next pass
        // refreshes them too.
        rightChart.invalidateAll();
        leftChart.invalidateAll();
        requestRebind();
    }

    private ChartBarsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slots are passed in the superclass parameter order, not
        // index order, and a slot holding a view of another type throws ClassCastException here.
        super(bindingComponent, root, 2
                , (GraphAmountLayoutBinding) bindings[2]
                , (GraphAmountLayoutBinding) bindings[1]
                , (android.view.View) bindings[9]
                , (ChartBarHolder) bindings[7]
                , (ChartBarHolder) bindings[3]
                , (ChartBarHolder) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ChartBarHolder) bindings[4]
                , (ChartBarHolder) bindings[8]
                , (ChartBarHolder) bindings[5]
        );
        // Marks both included bindings as contained by this one.
        this.setContainedBinding(leftChart);
        this.setContainedBinding(rightChart);
        // Clears the tag that the mapping step used to find this layout, then tags root with this
        // binding and schedules the first pass.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
