/*
 * Holds the views of a scan screen with exit, scan-again and manual-entry controls. mapBindings
 * collects the root and seven views with ids into an eight-slot array. The root is kept in a local
 * ConstraintLayout field and the rest are cast and passed to the superclass. A synchronized dirty
 * flag marks pending rebinds, and executeBindings clears it without writing view values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ScanBinding extends ThreeTextImageRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exit, 1);
        // icon, title and text come from a library R class; matching is by numeric id alone.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(com.google.firebase.R.id.text, 4);
        sViewsWithIds.put(R.id.scan_again, 5);
        sViewsWithIds.put(R.id.scan_again_text, 6);
        sViewsWithIds.put(R.id.manual_type, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0 and ids 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor; manual_type (slot 7) precedes scan_again (slot
        // 5), and text (slot 4) precedes title (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        // Slot 0 is the root and must be a ConstraintLayout.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag becomes 0x1 and a rebind is requested.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
