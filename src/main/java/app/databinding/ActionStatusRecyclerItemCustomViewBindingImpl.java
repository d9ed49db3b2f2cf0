package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Item binding for an action status row with no bound expressions; it only maps 29 views into the
 * superclass fields.
 */
public class ActionStatusRecyclerItemCustomViewBindingImpl extends ActionStatusRecyclerItemCustomViewBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.action_status_vertical_transparent_view, 1);
        viewsWithIds.put(R.id.action_status_select_icon, 2);
        viewsWithIds.put(R.id.mainLayout, 3);
        viewsWithIds.put(R.id.titleLine, 4);
        viewsWithIds.put(R.id.trashIcon, 5);
        viewsWithIds.put(R.id.clear_button, 6);
        viewsWithIds.put(R.id.title_barrier, 7);
        viewsWithIds.put(R.id.openBankIcon, 8);
        viewsWithIds.put(R.id.infoIcon, 9);
        viewsWithIds.put(R.id.itemTitle, 10);
        viewsWithIds.put(R.id.companyName, 11);
        viewsWithIds.put(R.id.noResultsText, 12);
        viewsWithIds.put(R.id.infoLine, 13);
        viewsWithIds.put(R.id.rightInfoText, 14);
        viewsWithIds.put(R.id.rightInfoTitle, 15);
        viewsWithIds.put(R.id.centerInfoText, 16);
        viewsWithIds.put(R.id.centerInfoTitle, 17);
        viewsWithIds.put(R.id.leftInfoLayout, 18);
        viewsWithIds.put(R.id.leftInfoText, 19);
        viewsWithIds.put(R.id.leftInfoTitle, 20);
        viewsWithIds.put(R.id.notesLine, 21);
        // notesText and notesTitle take slots 23 and 22, out of id order; the casts in the
        // constructor use these same numbers, so a change must update both places.
        viewsWithIds.put(R.id.notesText, 23);
        viewsWithIds.put(R.id.notesTitle, 22);
        viewsWithIds.put(R.id.statusLine, 24);
        viewsWithIds.put(R.id.statusIcon, 25);
        viewsWithIds.put(R.id.statusText, 26);
        viewsWithIds.put(R.id.errorLine, 27);
        viewsWithIds.put(R.id.errorIcon, 28);
        viewsWithIds.put(R.id.errorText, 29);
    }

    private long mDirtyFlags = -1L;


    public ActionStatusRecyclerItemCustomViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 slots: slot 0 for the root plus ids 1 to 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    private ActionStatusRecyclerItemCustomViewBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Arguments follow the superclass field order, not the slot order, so each cast must match
        // the type of the view at its slot.
        super(bindingComponent, root_, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (DiscountFontTextView) bindings[16]
                , (DiscountFontTextView) bindings[17]
                , (DiscountFontTextView) bindings[6]
                , (DiscountFontTextView) bindings[11]
                , (ImageView) bindings[28]
                , (ConstraintLayout) bindings[27]
                , (DiscountFontTextView) bindings[29]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[13]
                , (DiscountFontTextView) bindings[10]
                , (LinearLayout) bindings[18]
                , (DiscountFontTextView) bindings[19]
                , (DiscountFontTextView) bindings[20]
                , (LinearLayout) bindings[3]
                , (DiscountFontTextView) bindings[12]
                , (ConstraintLayout) bindings[21]
                , (DiscountFontTextView) bindings[23]
                , (DiscountFontTextView) bindings[22]
                , (ImageView) bindings[8]
                , (DiscountFontTextView) bindings[14]
                , (DiscountFontTextView) bindings[15]
                , (ImageView) bindings[25]
                , (ConstraintLayout) bindings[24]
                , (DiscountFontTextView) bindings[26]
                , (Barrier) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[5]
        );
        // The root's tag is cleared before setRootTag so only the binding tag stays on it.
        this.containerLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit; setting it to 1 forces a rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
