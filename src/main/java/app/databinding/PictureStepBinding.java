/*
 * Binds a picture-step layout to the superclass fields using four slots: two LinearLayouts and an
 * info-link text view under a root LinearLayout. mapBindings fills the slots from the id table and
 * the root tag. The private constructor passes slots 2, 3 and 1 to the superclass in that order.
 * The dirty flag only records whether executeBindings still has to clear it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PictureStepBinding extends TripleRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Three ids take slots 1 to 3, and the count of 4 given to mapBindings adds slot 0 for the
        // root.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.pictureStepLayout, 1);
        viewIdToIndex.put(R.id.cardViewsLayout, 2);
        viewIdToIndex.put(R.id.infoLink, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PictureStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
    }

    private PictureStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 precedes slot 1 to match the superclass parameters. The LinearLayout casts fail
        // at construction if the layout's element types change.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (DiscountFontTextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag, then attaches this binding to the root with setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only flag bit used. requestRebind schedules executeBindings, which resets the
     * flag to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so a field change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every setVariable call reports true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
