package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a layout with one text view under a ConstraintLayout root; one dirty bit.
 */
public class ActionsStatusFutureTitleItemBindingImpl extends ActionsStatusFutureTitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This text id comes from another library's R class, unlike the app ids used elsewhere.
        sViewsWithIds.put(R.id.text, 1);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 marks every bit dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public ActionsStatusFutureTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root in slot 0 and the text in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionsStatusFutureTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a DiscountFontTextView or the cast throws.
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
