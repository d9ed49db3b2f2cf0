/*
 * Binds an IBAN info layout. It finds four views by slot and hands all of them, root included, to
 * IbanFullLayoutBinding instead of keeping its own root field. Binding state is a single dirty
 * flag: the constructor sets it through invalidateAll, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class IbanInfoBinding extends IbanFullLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the view ids; slot 0 is left for the root, which is found by its
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountInfo, 1);
        sViewsWithIds.put(R.id.ibanNumber, 2);
        sViewsWithIds.put(R.id.downloadSymbol, 3);
    }

    private long mDirtyFlags = -1;

    public IbanInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 entries: the highest slot (3, downloadSymbol) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IbanInfoBinding(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        // The root from slot 0 is the third view argument and slot 3 is the second. This follows
        // the base class's parameter order, not the slot order.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) inBindings[1]
                , (ImageView) inBindings[3]
                , (ConstraintLayout) inBindings[0]
                , (DiscountFontTextView) inBindings[2]
        );
        // the root layout is held by the base binding
        this.container.setTag(null);
        // Registers the binding on root so that a later lookup by view returns this instance.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a pass only clears the flag under the lock.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
