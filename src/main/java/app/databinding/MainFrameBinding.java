/*
 * Binds a frame layout, with a header view, a name text and a recycler view, to superclass fields,
 * with no variables. The root goes to the superclass as rootLayout, and the dirty flags track
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class MainFrameBinding extends MyProfileChooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.haeder_recycler_view, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public MainFrameBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 slots: the root and the four ids from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is root (slot 0), then slot 2, then main_frame (slot 1), name (slot 3)
        // and recycler_view (slot 4).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (DiscountFontTextView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        // rootLayout is the superclass field filled from slot 0, so its tag is cleared there
        // before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks for executeBindings to run after the flag is set.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags, turning hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
