/*
 * Binds a screen with a title_layout holding an x_button, a haderTitle text, an icon, title and
 * subtitle texts, a RecyclerView list and a continue button view, none with bound expressions.
 * mapBindings fills nine slots with the root in slot 0. The constructor hands slots 1 to 8 to the
 * base class in its parameter order and keeps the root as rootLayout6. It then clears the root's
 * tag, tags the root with this binding and calls invalidateAll, so the first rebind pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

public class SingleCheckCancellationUncancellableActivityBindingImpl extends ListWithContinueButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot is the index the constructor reads, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.x_button, 2);
        sViewsWithIds.put(R.id.haderTitle, 3);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.okButtob, 8);
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout6;

    public SingleCheckCancellationUncancellableActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9
                , sIncludes, sViewsWithIds));
    }
    private SingleCheckCancellationUncancellableActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 3 (haderTitle) is first and slot 1
        // (title_layout) is seventh. A view whose class differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[7]
                , (BottomContinueButtonView) bindings[8]
                , (DiscountFontTextView) bindings[6]
                , (DiscountFontTextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
