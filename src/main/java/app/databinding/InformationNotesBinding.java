/*
 * Binds a notes panel inside a ConstraintLayout root: a top bar with an exit button and more-info
 * text, a gray separator line, an information area, and a notes block with an icon, a label and a
 * text. mapBindings fills eleven slots from the ID table, the private constructor hands them to
 * MoreInfoDischargeBoardBinding in the superclass's order, and the root is tagged with this
 * binding. The only state is a dirty flag, set to 1 by invalidateAll and cleared to 0 by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class InformationNotesBinding extends MoreInfoDischargeBoardBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(R.id.moreInfo, 4);
        sViewsWithIds.put(R.id.grayLineSeperator, 5);
        sViewsWithIds.put(R.id.informationLayout, 6);
        sViewsWithIds.put(R.id.notes_layout, 7);
        sViewsWithIds.put(R.id.note, 8);
        sViewsWithIds.put(R.id.notes_label, 9);
        sViewsWithIds.put(R.id.notes_text, 10);
    }

    private long mDirtyFlags = -1L;

    public InformationNotesBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot 0 plus the ten mapped IDs, so this constant and the table must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InformationNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the order, slot 0 (the root) comes first and exitButton from slot 3
        // second, while topBar from slot 2 is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // contentLayout is a superclass field, and its tag is reset before setRootTag stores this
        // binding on root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
