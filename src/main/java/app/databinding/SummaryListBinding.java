/*
 * Binds a LinearLayout root that includes the same title-value layout eighteen times, plus one
 * title text view, and treats each included binding as a child whose state it gathers.
 * Construction maps twenty slots, hands them to the parent constructor, registers every child and
 * then forces a first rebind. After that, invalidateAll reaches all eighteen children, and
 * hasPendingBindings reports true if this binding or any child is dirty. executeBindings clears
 * its own flag and then runs each child's pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class SummaryListBinding extends GridCellsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots: 0 is the root, 1 to 18 are the included layouts, and 19 is the
        // title text found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // All eighteen includes sit directly under slot 0. The three arrays must stay the same
        // length and in line with each other: entry k gives the layout name, its slot and its
        // layout id, so the first include goes to slot 1 and the last to slot 18.
        sIncludes.setIncludes(
            0, new String[] {"summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value, com.ideomobile.DiscountBusiness.R.layout.summary_title_value});
        sViewsWithIds = new SparseIntArray();
        // The title text is found by id rather than by tag, and it takes the slot after the last
        // include.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.title_text, 19);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces this with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public SummaryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count is the highest slot used, 19, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SummaryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local fields given to the base binding, one for each included cell.
        // The arguments then follow the parent's parameter order, so slot 15 is passed first, slot
        // 19 (the title text) next to last and slot 1 last. Seventeen of the nineteen casts share
        // a type, so a reordering slip still compiles and quietly binds the wrong cell.
        super(bindingComponent, root, 18
            , (SummaryTitleValueBinding) bindings[15]
            , (SummaryTitleValueBinding) bindings[16]
            , (SummaryTitleValueBinding) bindings[18]
            , (SummaryTitleValueBinding) bindings[17]
            , (SummaryTitleValueBinding) bindings[8]
            , (SummaryTitleValueBinding) bindings[6]
            , (SummaryTitleValueBinding) bindings[5]
            , (SummaryTitleValueBinding) bindings[12]
            , (SummaryTitleValueBinding) bindings[2]
            , (SummaryTitleValueBinding) bindings[4]
            , (SummaryTitleValueBinding) bindings[3]
            , (SummaryTitleValueBinding) bindings[7]
            , (SummaryTitleValueBinding) bindings[9]
            , (SummaryTitleValueBinding) bindings[11]
            , (SummaryTitleValueBinding) bindings[10]
            , (SummaryTitleValueBinding) bindings[13]
            , (SummaryTitleValueBinding) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
            , (SummaryTitleValueBinding) bindings[1]
            );
        // Each child is registered so that a rebind it requests is routed through this binding.
        // All eighteen cells must appear in this list, or that cell's requests would not be routed
        // here.
        this.setContainedBinding(this.cellOne);
        this.setContainedBinding(this.cellTwo);
        this.setContainedBinding(this.cellThree);
        this.setContainedBinding(this.cellFour);
        this.setContainedBinding(this.cellFive);
        this.setContainedBinding(this.cellSix);
        this.setContainedBinding(this.cellSeven);
        this.setContainedBinding(this.cellEight);
        this.setContainedBinding(this.cellNine);
        this.setContainedBinding(this.cellTen);
        this.setContainedBinding(this.cellEleven);
        this.setContainedBinding(this.cellTwelve);
        this.setContainedBinding(this.cellThirteen);
        // The root is taken from slot 0 between the registrations. invalidateAll below only needs
        // the cell fields, and the super call has already set them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.cellFourteen);
        this.setContainedBinding(this.cellFifteen);
        this.setContainedBinding(this.cellSixteen);
        this.setContainedBinding(this.cellSeventeen);
        this.setContainedBinding(this.cellEighteen);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is 1 << 18. Bits 0 to 17 are left for the eighteen local fields, so this
                // one bit stands for a full rebind.
                mDirtyFlags = 0x40000L;
        }
        // Every child is invalidated before requestRebind, so the one scheduled pass finds all of
        // them dirty. The order among the children has no effect, but all eighteen must be called.
        cellEighteen.invalidateAll();
        cellNine.invalidateAll();
        cellEleven.invalidateAll();
        cellTen.invalidateAll();
        cellSeven.invalidateAll();
        cellSix.invalidateAll();
        cellTwelve.invalidateAll();
        cellFive.invalidateAll();
        cellThirteen.invalidateAll();
        cellFifteen.invalidateAll();
        cellFourteen.invalidateAll();
        cellEight.invalidateAll();
        cellSixteen.invalidateAll();
        cellSeventeen.invalidateAll();
        cellOne.invalidateAll();
        cellTwo.invalidateAll();
        cellFour.invalidateAll();
        cellThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The method returns at the first dirty child, so the order of checks only changes how
        // many children are asked, not the answer. A cell left out here would let its pending work
        // go unreported.
        if (cellEighteen.hasPendingBindings()) {
            return true;
        }
        if (cellNine.hasPendingBindings()) {
            return true;
        }
        if (cellEleven.hasPendingBindings()) {
            return true;
        }
        if (cellTen.hasPendingBindings()) {
            return true;
        }
        if (cellSeven.hasPendingBindings()) {
            return true;
        }
        if (cellSix.hasPendingBindings()) {
            return true;
        }
        if (cellTwelve.hasPendingBindings()) {
            return true;
        }
        if (cellFive.hasPendingBindings()) {
            return true;
        }
        if (cellThirteen.hasPendingBindings()) {
            return true;
        }
        if (cellFifteen.hasPendingBindings()) {
            return true;
        }
        if (cellFourteen.hasPendingBindings()) {
            return true;
        }
        if (cellEight.hasPendingBindings()) {
            return true;
        }
        if (cellSixteen.hasPendingBindings()) {
            return true;
        }
        if (cellSeventeen.hasPendingBindings()) {
            return true;
        }
        if (cellOne.hasPendingBindings()) {
            return true;
        }
        if (cellTwo.hasPendingBindings()) {
            return true;
        }
        if (cellFour.hasPendingBindings()) {
            return true;
        }
        if (cellThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidation that arrives during
            // the pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // No expressions are bound at this level, so the pass is just the children's bindings run
        // one after another, in the same order as invalidateAll.
        ViewDataBinding.executeBindingsOn(cellEighteen);
        ViewDataBinding.executeBindingsOn(cellNine);
        ViewDataBinding.executeBindingsOn(cellEleven);
        ViewDataBinding.executeBindingsOn(cellTen);
        ViewDataBinding.executeBindingsOn(cellSeven);
        ViewDataBinding.executeBindingsOn(cellSix);
        ViewDataBinding.executeBindingsOn(cellTwelve);
        ViewDataBinding.executeBindingsOn(cellFive);
        ViewDataBinding.executeBindingsOn(cellThirteen);
        ViewDataBinding.executeBindingsOn(cellFifteen);
        ViewDataBinding.executeBindingsOn(cellFourteen);
        ViewDataBinding.executeBindingsOn(cellEight);
        ViewDataBinding.executeBindingsOn(cellSixteen);
        ViewDataBinding.executeBindingsOn(cellSeventeen);
        ViewDataBinding.executeBindingsOn(cellOne);
        ViewDataBinding.executeBindingsOn(cellTwo);
        ViewDataBinding.executeBindingsOn(cellFour);
        ViewDataBinding.executeBindingsOn(cellThree);
    }
}
