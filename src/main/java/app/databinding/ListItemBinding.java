/*
 * Binds a menu list item: a ConstraintLayout root holding an icon, a title, an info text, an arrow
 * image and a small new-badge group made of a layout, a background and a text. Each view is found
 * by id through mapBindings and passed to the superclass. This class adds only the dirty-flag
 * cycle: invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ListItemBinding extends MainMenuPartnerItemBinding {

    // views
    private final ConstraintLayout mboundView0;
    // values
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These take slots 1 to 7; slot 0 is the root, so mapBindings below gets a length of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_layout, 1);
        sViewsWithIds.put(R.id.new_background, 2);
        sViewsWithIds.put(R.id.newText, 3);
        sViewsWithIds.put(R.id.item_icon, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.item_info, 6);
        sViewsWithIds.put(R.id.left_arrow, 7);
    }

    public ListItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view
                , ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds)
        );
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {

        // The superclass order starts with the icon at slot 4 and ends with the badge text at slot
        // 3. Swapping two casts of the same type, such as two ImageViews, would hand over the
        // wrong view without any error.
        super(component, view, 0
                , (ImageView) objects[4]
                , (DiscountFontTextView) objects[6]
                , (DiscountFontTextView) objects[5]
                , (ImageView) objects[7]
                , (ImageView) objects[2]
                , (RelativeLayout) objects[1]
                , (DiscountFontTextView) objects[3]
        );

        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        // There is nothing to apply beyond clearing the flag, since no expressions are bound in
        // this class.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
