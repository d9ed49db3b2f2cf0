/*
 * Binds a layout made of a root ConstraintLayout and one RecyclerView, which is found by its id
 * and passed to the superclass constructor. The constructor maps the views, clears the root's tag,
 * stores this binding on the root and marks it dirty. No variables are bound, so the later
 * executeBindings only clears that dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public class CardsRecyclerBinding extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set (-1), so a pending bind is reported even before invalidateAll runs;
     * only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cardsRecyclerView, 1);
    }

    // views
    private final ConstraintLayout mRootLayout;

    public CardsRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 2 slots: the root goes in slot 0 and cardsRecyclerView
        // goes in slot 1, as sViewsWithIds says.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardsRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        // The superclass takes only the RecyclerView, so the root is kept in this field.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // setRootTag stores this binding as the root view's tag, which is why the root's own tag
        // is cleared on the line before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than now, so several
        // invalidations before the next frame lead to one bind.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;

        }
    }
}
