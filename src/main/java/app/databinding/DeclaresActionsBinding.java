/*
 * Binds a screen layout built from a card, a title bar with close, back and info icons, a
 * subtitle, a content frame, a keyboard top view and a loading view. The constructor scans the
 * root once into a ten-slot array, gives nine views to the superclass and keeps the root
 * ConstraintLayout in its own field. The dirty flag, guarded by the object's lock, is the only
 * state shared by invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DeclaresActionsBinding extends KeyboardPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table used by mapBindings; the nine ids fill slots 1 to 9, and slot 0 is left for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.declaresActionsActivityTitle, 2);
        sViewsWithIds.put(R.id.declaresActionsActivityCloseButton, 3);
        sViewsWithIds.put(R.id.declaresActionsActivityBackButton, 4);
        sViewsWithIds.put(R.id.infoIcon, 5);
        sViewsWithIds.put(R.id.declaresActionsActivitySubtitle, 6);
        sViewsWithIds.put(R.id.declaresActionActivityMainFrame, 7);
        sViewsWithIds.put(R.id.keyboardTopView, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Begins at -1, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    public DeclaresActionsBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the array length: the root plus nine ids. A missing id leaves its slot null
        // rather than failing here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeclaresActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order: 1, 7, 4, 3, 6, 2, 5, 8, 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.evnovia.discount_business.ui.views.KeyBoardTopView) bindings[8]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[9]
        );
        // Slot 0 is the root; it is the only view this class keeps for itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first executeBindings pass is scheduled at
        // the end of construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the entire pass, since no values are bound.
                dirtyFlags = 0x0L;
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
            // Written under the lock so that a concurrent hasPendingBindings sees either the old
            // value or the new one.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
