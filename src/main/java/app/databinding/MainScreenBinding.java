/*
 * Binds a ConstraintLayout root with twenty identified views and no bound variables. Among those
 * views are a top bar, search and menu icons, a RecyclerView, a loading view and several
 * FrameLayouts. The public constructor has mapBindings collect them into a 21-slot array keyed by
 * the ids in the static block. The private constructor casts each slot and passes it to the
 * superclass in that constructor's own order. invalidateAll sets the dirty flag, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class MainScreenBinding extends ProgressOverlayBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root in slot 0 plus the twenty ids registered below. This count and the slot
        // numbers in the static block must stay in step, or a slot index would fall outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument is slot 9 (background_image)
        // and the last is slot 2 (topBar). Any change to the slots or to these casts means
        // checking each pair against the superclass constructor.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (DiscountFontTextView) bindings[4]
                , (FrameLayout) bindings[17]
                , (DiscountFontTextView) bindings[7]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[15]
                , (DiscountColorLoadingView) bindings[18]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[19]
                , (ImageView) bindings[6]
                , (ShadowWithRadiusLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (DiscountFontButton) bindings[12]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[13]
                , (RecyclerView) bindings[16]
                , (ImageView) bindings[3]
                , (ShadowWithRadiusLayout) bindings[1]
                , (DiscountFontTextView) bindings[5]
                , (ConstraintLayout) bindings[2]
        );
        // Slot 0 is the root itself; its tag is cleared, and setRootTag then attaches this binding
        // to root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.shadowLayoutTopBar, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topBar, 2);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.searchIcon, 3);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.cleanSearch, 4);
        // Only title is read from com.google.firebase.R; every other id here uses the app's R
        // class.
        viewsWithIds.put(com.google.firebase.R.id.title, 5);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.menu_icon, 6);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.combo_title, 7);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.down_arrow, 8);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.background_image, 9);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.new_bag_deposit, 10);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.new_bag_deposit_button, 11);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.new_bag_deposit_text, 12);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.pluse, 13);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.no_search_results, 14);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.error_frame, 15);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.recyclerView, 16);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.combo_frame, 17);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.loading_view, 18);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.menuFrame, 19);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 20);
    }
    /**
     * With nothing to bind, a binding pass only resets the flag to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings runs, since invalidateAll leaves the
     * flag at 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        // Called outside the lock; the base class schedules the pass that ends in executeBindings.
        requestRebind();
    }

}
