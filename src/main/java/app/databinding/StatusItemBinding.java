/*
 * Binds a status list item to a declaration holder binding. The item shows status text, type,
 * account, bag number, amount and two icons, laid out against a guideline in a ConstraintLayout
 * root. The nine-slot array from mapBindings holds the eight ids plus the root; the root stays in
 * a local field and the rest go to the superclass. No values are bound, and only the
 * pending-rebind flag changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class StatusItemBinding extends DeclarationHolderBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Guideline from slot 2 is passed up too, although a guideline only positions other
        // views. The amount in slot 6 is the one DiscountAmountTextView here.
        super(bindingComponent, root,
                0, (DiscountFontTextView) bindings[7],
                (DiscountAmountTextView) bindings[6],
                (DiscountFontTextView) bindings[8],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (DiscountFontTextView) bindings[1],
                (Guideline) bindings[2],
                (DiscountFontTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.status_guide_line, 2);
        sViewsWithIds.put(R.id.type, 3);
        // This id comes from the Firebase library's R class, not the app's. As long as the layout
        // gives the icon image that id, mapBindings places it in slot 4, where it is cast to
        // ImageView.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
        sViewsWithIds.put(R.id.contextual, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.account, 7);
        sViewsWithIds.put(R.id.bag_number, 8);
    }
}
