/*
 * Holds the views of a scan error screen: a headline, a cancel button, an image, three texts and a
 * try-again button. The public constructor maps the tree into an 8-slot array. The private one
 * casts seven ID slots into the superclass, keeps slot 0 as the root ConstraintLayout, sets the
 * root tag and requests the first rebind, whose executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ScanErrorBinding extends ButtonRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the put order here, but the superclass receives the views in its own
     * order; imageView2, at slot 3, is the second view passed.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.scan_error_cancel, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.take_picture_of_check_fails_textView, 4);
        sViewsWithIds.put(R.id.scan_error_text, 5);
        sViewsWithIds.put(R.id.scan_instructions_text, 6);
        sViewsWithIds.put(R.id.scan_error_try_again_button, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Zero means up to date; invalidateAll sets the bit 0x1 and executeBindings resets the value
     * to 0.
     */
    private long mDirtyFlags = -1;

    public ScanErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageButton) bindings[2]
                , (DiscountFontTextView) bindings[5]
                , (DiscountFontButton) bindings[7]
                , (DiscountFontTextView) bindings[6]
                , (DiscountFontTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // A mark set by invalidateAll after this clear stays in place, so hasPendingBindings
        // reports true again until the next executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
