/*
 * Binds a titled list of seven summary_title_value rows to SevenItemSlotsBinding. Each row comes
 * from an include under the root and gets its own SummaryTitleValueBinding, which mapBindings
 * places in slots 1 to 7; the title text goes in slot 8. The constructor links each row binding to
 * this one. The three overridden methods then pass their work on to all seven children: the
 * pending check, invalidation and execution each cover this binding's flag and every row.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class SummaryTitleValuesBinding extends SevenItemSlotsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine entries match the slot count given to mapBindings. setIncludes(0, ...) declares
        // that the seven includes sit directly under slot 0, the root, and fill slots 1 to 7 with
        // layout summary_title_value.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value"}
            , new int[] {1, 2, 3, 4, 5, 6, 7}
            , new int[] {R.layout.summary_title_value,
                R.layout.summary_title_value,
                R.layout.summary_title_value,
                R.layout.summary_title_value,
                R.layout.summary_title_value,
                R.layout.summary_title_value,
                R.layout.summary_title_value});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public SummaryTitleValuesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SummaryTitleValuesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the parent's count of tracked local fields. The row bindings are passed in an
        // order that differs from their slot numbers.
        super(bindingComponent, root, 7
            , (SummaryTitleValueBinding) bindings[5]
            , (SummaryTitleValueBinding) bindings[3]
            , (SummaryTitleValueBinding) bindings[2]
            , (SummaryTitleValueBinding) bindings[4]
            , (SummaryTitleValueBinding) bindings[7]
            , (SummaryTitleValueBinding) bindings[1]
            , (SummaryTitleValueBinding) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            );
        // setContainedBinding marks each row binding as held by this one, so a rebind that a row
        // requests goes through this parent. All seven rows are linked, two of them after the root
        // is stored.
        setContainedBinding(this.fifthItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.firstItem);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.sixthItem);
        setContainedBinding(this.seventhItem);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole binding report true even when its own flag is
        // zero. The order in which children are checked does not change the result.
        if (sixthItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        if (seventhItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is 1 << 7; hasPendingBindings only tests whether the flag is non-zero.
                dirtyFlags = 0x80L;
        }
        sixthItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        secondItem.invalidateAll();
        fifthItem.invalidateAll();
        seventhItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        // Each row binds after this parent clears its flag, in the same child order as the two
        // methods above.
        executeBindingsOn(sixthItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(fifthItem);
        executeBindingsOn(seventhItem);
        executeBindingsOn(firstItem);
    }
}
