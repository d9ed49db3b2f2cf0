/*
 * Binds a card row layout of a main ConstraintLayout, an image and two text views found by id, and
 * hands them to ImageCardRowBinding. It binds no variables: invalidateAll sets a single dirty flag
 * and schedules a rebind, executeBindings only clears that flag, and hasPendingBindings reports
 * whether the flag is still set.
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

public class DeclarationPatternBindingImpl extends ImageCardRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers used by mapBindings; slot 0 is the root ConstraintLayout, the four ids fill
     * slots 1 to 4, and the array length passed below is 5.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pattern_main_layout, 1);
        viewsWithIds.put(R.id.pattern_image, 2);
        viewsWithIds.put(R.id.pattern_text, 3);
        viewsWithIds.put(R.id.pattern_subtitle, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set means pending until the constructor's invalidateAll replaces the value with
     * 0x1.
     */
    private long dirtyFlags = -1L;

    public DeclarationPatternBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DeclarationPatternBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The super constructor takes its views in a different order from the slot numbers: image
        // slot 2, main layout slot 1, subtitle slot 4, then text slot 3, so the indexes here must
        // follow the slot map, not the argument order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1],
                (DiscountFontTextView) bindings[4], (DiscountFontTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view's tag so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
