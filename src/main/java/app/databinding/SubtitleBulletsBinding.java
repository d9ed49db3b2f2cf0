/*
 * Collects a subtitle, a bullet container and a divider view into the fields of
 * BulletsHolderBinding and binds no data expressions. mapBindings fills a four-slot array, the
 * parent gets three of the slots, and the root is kept and tagged here. A monitor-guarded flag
 * word records whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SubtitleBulletsBinding extends BulletsHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_title, 1);
        sViewsWithIds.put(R.id.bullets_container, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public SubtitleBulletsBinding(DataBindingComponent component, View view) {
        // The size 4 is slot 0 for the root plus slots 1 to 3 from the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private SubtitleBulletsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Order follows the parent's parameters: bindings[2], then bindings[3], then bindings[1].
        super(component, view, 0
                , (LinearLayout) bindings[2]
                , (View) bindings[3]
                , (DiscountFontTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the plain tag before setRootTag keeps it from overwriting the binding
        // reference.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only bit this binding uses; any nonzero value counts as pending.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
