/*
 * Binds a table screen: a top bar with an exit button and title, a period label and value, a
 * separator line, a RecyclerView and a bottom note, all inside a root ConstraintLayout. Each view
 * is found by id and passed to the superclass. The constructor clears the root's tag, registers
 * this binding on the root and marks it dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SpecialInterestsTableLayoutBindingImpl extends ListDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.exitButton, 3);
        sViewsWithIds.put(com.google.firebase.R.id.title, 4);
        sViewsWithIds.put(R.id.peiod_time, 5);
        sViewsWithIds.put(R.id.period, 6);
        sViewsWithIds.put(R.id.grayLineSeperator, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.bottomNote, 9);
    }

    public SpecialInterestsTableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root is slot 0 and the nine ids take slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SpecialInterestsTableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order sets the argument order (0, 9, 3, 7, 1, 5, 6, 8, 4, 2).
        // grayLineSeperator (7) may be any View, but mainLayout (1) must be a LinearLayout and
        // recyclerView (8) a RecyclerView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (DiscountFontTextView) bindings[9]
            , (ImageView) bindings[3]
            , (View) bindings[7]
            , (LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[6]
            , (RecyclerView) bindings[8]
            , (DiscountFontTextView) bindings[4]
            , (ConstraintLayout) bindings[2]
        );
        // discountDetailsLayout comes from slot 0 via super; its tag is cleared before the binding is
        // registered on the root.
        this.discountDetailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because this layout binds no variables.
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
            // After this, hasPendingBindings returns false until invalidateAll sets the bit again.
            mDirtyFlags = 0;

        }
    }
}
