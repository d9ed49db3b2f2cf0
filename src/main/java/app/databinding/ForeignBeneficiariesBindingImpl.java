package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the beneficiaries list layout. It has no bound expressions, only view lookups.
 */
public class ForeignBeneficiariesBindingImpl extends ForeignBeneficiariesBinding {

    /**
     * The root ConstraintLayout from slot 0 is kept here because the superclass takes no root
     * parameter.
     */
    private final ConstraintLayout rootLayout;
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.error_layout, 2);
        sViewsWithIds.put(R.id.no_result_icon, 3);
        sViewsWithIds.put(R.id.error_beneficiaries, 4);
        sViewsWithIds.put(R.id.newBeneficiaryLayout, 5);
        // This id comes from the Firebase library's R class, not the app's. The icon view in the
        // layout must resolve to that same id value, or slot 6 stays null.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 6);
        sViewsWithIds.put(R.id.beneficiaryName, 7);
        sViewsWithIds.put(R.id.beneficiaryPlaceHolder, 8);
                        }

    private long mDirtyFlags = -1L;

    public ForeignBeneficiariesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ForeignBeneficiariesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is cast only to View, so the placeholder can be any view type.
        super(bindingComponent, root, 0
                        , (DiscountFontTextView) bindings[7]
            , (View) bindings[8]
            , (DiscountFontTextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag after lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the single flag this binding uses.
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
            // No expressions, so this only ends the pending state.
            mDirtyFlags = 0L;
        }
    }

}
