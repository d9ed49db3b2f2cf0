/*
 * Binds a ConstraintLayout holding one icon ImageView and passes the icon to
 * BranchSelectedMarkerLayoutBinding. The array from mapBindings has two slots, the root at 0 and
 * the icon at 1. invalidateAll flags one rebind, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.firebase.R;

public class IconLayoutBinding extends BranchSelectedMarkerLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R here is the imported com.google.firebase.R, so this icon ID is read from that class,
        // not from the app's own R.
        sViewsWithIds.put(R.id.icon, 1);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1L, so every bit is set and a binding counts as pending even before invalidateAll
     * resets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public IconLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
