package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a row with a title, a value, an info icon and a note, all under a ConstraintLayout
 * root.
 */
public class IconTitleBindingImpl extends IconTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title id comes from the imported firebase R class; the other ids are qualified with
        // the app's R class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.value, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.info_icon, 3);
        // Four tracked views plus the root at slot 0 give the array size of 5 used below.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.note, 4);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Non-zero so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public IconTitleBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is icon, note, title, value, which is why the indexes run 3, 4, 1, 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (DiscountFontTextView) bindings[4]
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[2]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being treated as an untagged bound view later.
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
            // One bit covers the whole layout since it has no variables.
            mDirtyFlags = 1;
        }
        // Runs outside the lock to avoid holding the monitor during the rebind request.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
