/*
 * Builds the data binding for a check scan layout. At construction it walks the inflated view tree
 * once and fills sixteen slots: the root at 0, the included layout at 1 and id-matched views at 2
 * to 15. It then hands these to the superclass as typed fields. Rebind state lives in mDirtyFlags,
 * and invalidateAll, hasPendingBindings and executeBindings each also forward to includedBinding,
 * so the pair is marked, queried and flushed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the check scan screen; it holds one included binding, includedBinding, whose rebind
 * state is joined with its own.
 */
public class CheckDepositScanBinding extends TransferItemLayoutBinding {

    /**
     * Sizes the include table for sixteen slots; the include below declares that the root, slot 0,
     * contains check_deposit_wizard_scan_error_layout, whose binding lands in slot 1.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(16);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"check_deposit_wizard_scan_error_layout"},
                new int[]{1},
                new int[]{R.layout.check_deposit_wizard_scan_error_layout});
        // Maps each view id to its slot in the bindings array; for example, R.id.camera_preview
        // goes to 3, which the private constructor casts to FrameLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frameLayout, 2);
        viewsWithIds.put(R.id.camera_preview, 3);
        viewsWithIds.put(R.id.left_cover, 4);
        viewsWithIds.put(R.id.bottom_cover, 5);
        viewsWithIds.put(R.id.right_cover, 6);
        viewsWithIds.put(R.id.top_cover, 7);
        viewsWithIds.put(R.id.scanMoreInstructions, 8);
        viewsWithIds.put(R.id.scanTitle, 9);
        viewsWithIds.put(R.id.scanAmount, 10);
        viewsWithIds.put(R.id.scan_cancel, 11);
        viewsWithIds.put(R.id.scan_instruction, 12);
        viewsWithIds.put(R.id.scan_look_for_check_layout, 13);
        viewsWithIds.put(R.id.check_scan, 14);
        viewsWithIds.put(R.id.scan_success_icon, 15);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public CheckDepositScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private CheckDepositScanBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 1, (View) bindings[5]
                , (FrameLayout) bindings[3]
                , (DiscountFontTextView) bindings[14]
                , (ButtonRowBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (View) bindings[4]
                , (View) bindings[6]
                , (DiscountAmountTextView) bindings[10]
                , (ImageButton) bindings[11]
                , (DiscountFontTextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (DiscountFontTextView) bindings[8]
                , (ImageView) bindings[15]
                , (DiscountFontTextView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[0]
        );
        // Links includedBinding to this binding as its container.
        this.setContainedBinding(includedBinding);
        this.relativeLayout2.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the included binding too, so the next pass refreshes both layouts.
        includedBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before any other work, so an invalidateAll that
            // arrives during the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
}
