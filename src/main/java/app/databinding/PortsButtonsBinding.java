/*
 * Collects the views of a port-selection layout into the typed fields of ChangePortBinding and
 * binds no data expressions. The root and six views listed by id go through mapBindings into a
 * seven-slot array. The parent receives every slot except the root, which this class keeps. A
 * lock-guarded flag word links invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public class PortsButtonsBinding extends ChangePortBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 6 index the array mapBindings fills; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.ports_recycler_view, 1);
        sViewsWithIds.put(R.id.ports_my_bank_item, 2);
        sViewsWithIds.put(R.id.clear_user_data_button, 3);
        sViewsWithIds.put(R.id.button_layout, 4);
        sViewsWithIds.put(R.id.apply_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PortsButtonsBinding(DataBindingComponent component, View view) {
        // Size 7 is the largest slot, 6, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private PortsButtonsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Order matches the parent's parameters: bindings[5] comes first and bindings[1] last.
        super(component, view, 0
                , (Button) bindings[5]
                , (LinearLayout) bindings[4]
                , (Button) bindings[6]
                , (Button) bindings[3]
                , (CheckBox) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // This is called last so that the flag and the root tag are in place before the rebind
        // request.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // The request is made outside the synchronized block, so the monitor is not held while a
        // pass is scheduled.
        this.requestRebind();
    }
}
