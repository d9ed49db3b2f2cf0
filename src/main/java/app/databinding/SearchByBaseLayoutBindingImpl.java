package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the search-by header with six mapped views and no variables.
 */
public class SearchByBaseLayoutBindingImpl extends SearchByBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainLayout, 1);
        // This title id comes from another library's R class; it must match the id used in the
        // layout or slot 2 stays null.
        viewsWithIds.put(com.google.firebase.R.id.title, 2);
        viewsWithIds.put(R.id.searchBy, 3);
        viewsWithIds.put(R.id.arrowIcon, 4);
        viewsWithIds.put(R.id.searchChoice, 5);
        viewsWithIds.put(R.id.worldLoadingAnimation, 6);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public SearchByBaseLayoutBindingImpl(DataBindingComponent bindingComponent,
                           View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SearchByBaseLayoutBindingImpl(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // Slot 2 is cast as ConstraintLayout, so the view with that id must be a ConstraintLayout;
        // slot 4 leads the argument list.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[1], (DiscountFontTextView) bindings[3], (DiscountFontTextView) bindings[5], (ConstraintLayout) bindings[2], (DiscountColorLoadingView) bindings[6]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
