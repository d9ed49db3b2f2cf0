package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a list row with a title, an indicator, an icon and a text view, and no bound
 * variables. Each view is looked up once here, so later access needs no findViewById.
 */
public class MultiSignatureFinishBindingImpl extends MultiSignatureFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the view's slot in the array that mapBindings returns. Slot 0 is always
        // the root, so these start at 1.
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_indicator, 2);
        sViewsWithIds.put(R.id.item_icon, 3);
        sViewsWithIds.put(R.id.item_text, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public MultiSignatureFinishBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four ids above. It must grow with the map, or the
        // highest slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MultiSignatureFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to the parent constructor's parameters, not by slot
        // number. A wrong order puts a view in the wrong field, or fails the cast at run time.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, so the root no longer looks like an unbound
        // layout.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so a first pass runs even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes and reads of the flags hold the same lock, so another thread sees the
                // change.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables, so a pass only clears the flags and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
