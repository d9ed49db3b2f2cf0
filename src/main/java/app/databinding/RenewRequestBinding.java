/*
 * Builds the data binding for a renewal request layout. The tree is walked once into seven slots,
 * the root at 0 and six id-matched views at 1 to 6, which are cast and passed to the superclass.
 * Rebind state is a single dirty flag, with no included layouts or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class RenewRequestBinding extends FrameScrollBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topCard, 1);
        viewsWithIds.put(R.id.request_to_renew_title, 2);
        // This id comes from the Material library's R class, not the app's. Since mapBindings
        // matches by id value, slot 3 is filled only if the ScrollView in the layout carries that
        // id.
        viewsWithIds.put(com.google.android.material.R.id.scrollView, 3);
        viewsWithIds.put(R.id.commission_for_action_fragment, 4);
        viewsWithIds.put(R.id.deposit_detail_fragment, 5);
        viewsWithIds.put(R.id.more_info_fragment, 6);
    }

    private long mDirtyFlags = -1L;

    public RenewRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RenewRequestBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 0, the root, is the third argument and is cast to ConstraintLayout; the other
        // arguments follow the superclass parameter order, starting with slot 4.
        super(bindingComponent, root_, 0, (FrameLayout) bindings[4]
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[2]
                , (ScrollView) bindings[3]
                , (CardView) bindings[1]
        );
        this.constraintLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
