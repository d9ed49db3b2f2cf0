/*
 * Binds a list, a noBanks container with an icon and noResultText, and the root ConstraintLayout
 * for BankSelectionBinding, with no bound variables. The public constructor maps four ids and the
 * root into a five-slot array. The private constructor forwards slots 1 to 4 and keeps slot 0 as
 * rootLayout20. After that, the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NoBanksBinding extends BankSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.noBanks, 2);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 3);
        sViewsWithIds.put(R.id.noResultText, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout20;
    public NoBanksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoBanksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: icon (3), noBanks (2), noResultText (4),
        // recyclerView (1).
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (DiscountFontTextView) bindings[4]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout20 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links root to this binding, before
        // invalidateAll queues the first rebind.
        this.rootLayout20.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
