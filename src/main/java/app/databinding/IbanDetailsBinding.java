/*
 * Binds the IBAN details layout to the view fields of its superclass: the number, a symbol, a
 * dotted line, a note, an icon and a description. Construction fills a seven-slot array from the
 * view tree, hands the cast views to the superclass, tags the root and requests a rebind. Binding
 * state is a single dirty flag guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class IbanDetailsBinding extends IbanStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 come from this map and slot 0 from the root, giving the size 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iban_number, 1);
        sViewsWithIds.put(R.id.il_symbol, 2);
        sViewsWithIds.put(R.id.dotted_green_line, 3);
        sViewsWithIds.put(R.id.iban_note, 4);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 5);
        sViewsWithIds.put(R.id.iban_description, 6);
    }

    public IbanDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IbanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 3, the dotted line image, comes
        // first and slot 0, the container, fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every dirty bit, so the flag ends at 0x1.
        // hasPendingBindings then returns true until executeBindings clears it.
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
