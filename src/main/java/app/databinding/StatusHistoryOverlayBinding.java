/*
 * Binds a layout of two FrameLayouts inside a ConstraintLayout root, passing both frames to the
 * superclass after mapBindings finds them by id. With no bound data, its only state is a dirty
 * flag. invalidateAll raises the flag and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class StatusHistoryOverlayBinding extends FramePairBinding {

    // views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionsStatusHistoryExpandMainFragmentFrame, 1);
        sViewsWithIds.put(R.id.mainOverlayFrame, 2);
    }

    public StatusHistoryOverlayBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component , view , 3 , sIncludes , sViewsWithIds));
    }

    private StatusHistoryOverlayBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Both frames are FrameLayouts, so swapping slots 1 and 2 would still compile and run but
        // hand each frame to the other superclass parameter.
        super(component, view, 0
                        , (FrameLayout) objects[1]
                        , (FrameLayout) objects[2]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this){
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this){
            if(mDirtyFlags != 0L){
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this){
            this.mDirtyFlags = 0L;
        }
    }
}
