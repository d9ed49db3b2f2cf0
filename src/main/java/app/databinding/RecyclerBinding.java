/*
 * Binds a layout whose only id-mapped view is a RecyclerView. It passes that view to
 * SettingsAndServicesBinding and keeps the root LinearLayout privately. The constructor maps two
 * slots, clears the root tag, registers the binding on the root and marks it dirty;
 * executeBindings then only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public class RecyclerBinding extends SettingsAndServicesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root found by tag, so the RecyclerView takes slot 1 and mapBindings needs
        // 2 entries.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) inBindings[1]
        );
        // This cast requires the layout root to be a LinearLayout; otherwise construction throws
        // ClassCastException.
        this.mboundView0 = (LinearLayout) inBindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding retrievable later from the root view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so the pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
