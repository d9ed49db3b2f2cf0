/*
 * Binds a LinearLayout that contains ten included summary_title_value layouts and one view with
 * the id extra_info_title, and coordinates their rebinding from this one parent. The constructor
 * maps the inflated hierarchy into a twelve-slot array: slot 0 is the root, slots 1 to 10 are the
 * included bindings and slot 11 is the title view. It hands those pieces to the MultiItemBinding
 * constructor and registers each included binding as contained. invalidateAll, hasPendingBindings
 * and executeBindings each pass the call on to all ten child bindings, while mDirtyFlags tracks
 * this binding's own pending state under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ExtraInfoBinding extends MultiItemBinding {

    /**
     * The root view from slot 0, kept only so its tag can be cleared during construction.
     */
    private final LinearLayout rootLayout;
    
    /**
     * Sized to 12 to match the array that mapBindings fills. setIncludes(0, ...) declares that the
     * ten summary_title_value layouts sit inside the view at index 0 and that their bindings go to
     * indices 1 through 10. The layout names, indices and resource ids line up position by
     * position.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    static {
        sIncludes.setIncludes(0,
            new String[]{"summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value"},
            new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[]{R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value});
            }
    /**
     * Maps view ids that mapBindings must locate to their array index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 11 is the last slot of the 12-element array, after the root at 0 and the includes
        // at 1 to 10.
        sViewsWithIds.put(R.id.extra_info_title, 11);
                                }

    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll overwrites it. Any
     * nonzero value means this binding itself has work pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes a root that is already inflated. mapBindings walks it once, filling 12 slots from
     * sIncludes and sViewsWithIds, and the filled array goes to the private constructor.
     */
    public ExtraInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExtraInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position decides which included binding each MultiItemBinding parameter
        // receives, so reordering these casts would change which slot backs each item field. The
        // 10 is forwarded as the third argument.
        super(bindingComponent, root, 10
                                    , (SummaryTitleValueBinding) bindings[3]
            , (SummaryTitleValueBinding) bindings[10]
            , (SummaryTitleValueBinding) bindings[1]
            , (DiscountFontTextView) bindings[11]
            , (SummaryTitleValueBinding) bindings[2]
            , (SummaryTitleValueBinding) bindings[4]
            , (SummaryTitleValueBinding) bindings[7]
            , (SummaryTitleValueBinding) bindings[6]
            , (SummaryTitleValueBinding) bindings[8]
            , (SummaryTitleValueBinding) bindings[9]
            , (SummaryTitleValueBinding) bindings[5]
            );
        // Marking each child as contained routes a rebind requested by that child through this
        // binding instead of scheduling it separately.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only needed while mapBindings located views, so it is cleared before
        // setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemSix);
        setContainedBinding(this.itemSeven);
        setContainedBinding(this.itemEight);
        setContainedBinding(this.itemNine);
        setContainedBinding(this.itemTen);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        // Marks everything dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets this binding's flag, invalidates each of the ten children, and then calls requestRebind
     * to schedule executeBindings. The flag is written under the lock because executeBindings
     * clears it under the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A fixed flag value. This class only checks whether the flags are nonzero.
            mDirtyFlags = 0x400L;
        }
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        itemOne.invalidateAll();
        itemFive.invalidateAll();
        itemTen.invalidateAll();
        itemSeven.invalidateAll();
        itemSix.invalidateAll();
        itemEight.invalidateAll();
        itemNine.invalidateAll();
        itemTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags or any child reports pending work. It
     * checks its own flags first, then the children in a fixed order, and returns false only when
     * all eleven are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemTen.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears its own flags before running the children. If a change marks this binding dirty again
     * during the child passes, the new flag is then kept rather than overwritten.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // executeBindingsOn runs only the pending work of each included binding, in the same child
        // order used by invalidateAll.
        executeBindingsOn(itemThree);
        executeBindingsOn(itemFour);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemTen);
        executeBindingsOn(itemSeven);
        executeBindingsOn(itemSix);
        executeBindingsOn(itemEight);
        executeBindingsOn(itemNine);
        executeBindingsOn(itemTwo);
    }

}
