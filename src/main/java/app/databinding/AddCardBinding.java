/*
 * Binds a layout of a button wrapper, its text and one more plain view to fields held by the
 * superclass, with no data variables to copy into them. The public constructor scans the view tree
 * once into an array, the private one casts the slots into the superclass fields, and dirtyFlags
 * records whether a rebind is still owed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AddCardBinding extends CreditCardsNabatAddExternalCardButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. The root takes slot 0, so
        // these three ids use slots 1 to 3 and the array size passed below is 4.
        viewsWithIds.put(R.id.addExternalCardButton, 1);
        viewsWithIds.put(R.id.addExternalCardButtonText, 2);
        viewsWithIds.put(R.id.endSpertor, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public AddCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private AddCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
