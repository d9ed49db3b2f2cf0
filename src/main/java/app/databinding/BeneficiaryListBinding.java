/*
 * Binds the beneficiaries list layout, whose views carry no binding expressions, to the typed view
 * fields of its superclass. The constructor maps the view tree into an eight-slot array and casts
 * each slot into the superclass constructor. It then tags the root and marks the binding dirty.
 * After that, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class BeneficiaryListBinding extends PelvaToBeneficiariesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root layout,
        // so the size passed to mapBindings is 8, one more than the seven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.no_results_layout, 2);
        sViewsWithIds.put(R.id.no_result_image, 3);
        sViewsWithIds.put(R.id.no_result_text, 4);
        sViewsWithIds.put(R.id.newBeneficiaryLayout, 5);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 6);
        sViewsWithIds.put(R.id.beneficiaryName, 7);
    }

    public BeneficiaryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BeneficiaryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast throws ClassCastException here, so a change to a
        // view's type in the layout must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point. invalidateAll
        // replaces that with 0x1, so a new binding reports pending bindings until its first
        // executeBindings.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
