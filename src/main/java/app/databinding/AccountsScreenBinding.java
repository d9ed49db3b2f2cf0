/*
 * Binds a collapsing-toolbar screen (app bar, toolbar, exit button, scroll view and list) to view
 * references, with no bound variables. mapBindings fills an array from the root and the id table,
 * and the private constructor hands those views to the superclass. The three overrides track
 * rebind state in mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;

public class AccountsScreenBinding extends CollapsingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsingToolBar, 4);
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.exitButton, 6);
        sViewsWithIds.put(R.id.titleSeperator, 7);
        sViewsWithIds.put(R.id.innerScrollView, 8);
        sViewsWithIds.put(R.id.accountsRecyclerView, 9);
    }

    public AccountsScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AccountsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; arguments follow superclass order, so
        // accountsRecyclerView, slot 9, comes first.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[9]
                , (AppBarLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[6]
                , (ScrollView) bindings[8]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[5]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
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
            // The dirty bit is set before requestRebind, so hasPendingBindings already answers
            // true once the rebind is queued.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only clears the flags, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
