/*
 * Binds a summary title layout whose inner LinearLayout holds four included value rows, each with
 * its own SummaryTitleValueBinding, plus a notes icon, a notes text and a separator. mapBindings
 * fills nine slots: 0 and 1 are the two roots, 2 to 5 the included bindings, and 6 to 8 the
 * id-mapped views. The constructor registers each included binding as contained. Every state
 * method also forwards to the four panels, so rebinding, invalidating or checking for pending work
 * covers the whole tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SummaryTitleBinding extends FourPanelBinding {

    /**
     * Nine slots, matching the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // The four includes sit inside the view in slot 1, and their bindings go to slots 2 to 5,
        // all inflated from the same row layout. The id table therefore only needs slots 6 to 8.
        includes.setIncludes(1, new String[]{"summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value});
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.notes_icon, 6);
        viewIdToIndex.put(R.id.title_notes, 7);
        viewIdToIndex.put(R.id.grayLineSeperator4, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final LinearLayout linearRoot;

    public SummaryTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    private SummaryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four local field slots, where the other bindings pass 0. The arguments
        // follow the superclass order, with the separator from slot 8 first.
        super(bindingComponent, root, 4
                , (View) bindings[8]
                , (SummaryTitleValueBinding) bindings[2]
                , (SummaryTitleValueBinding) bindings[3]
                , (SummaryTitleValueBinding) bindings[4]
                , (SummaryTitleValueBinding) bindings[5]
                , (ImageView) bindings[6]
                , (DiscountFontTextView) bindings[7]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both roots lose the tags that mapBindings used to find them.
        this.constraintRoot.setTag(null);
        this.linearRoot = (LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        // Marking each panel as contained routes the panel's rebind requests through this binding.
        setContainedBinding(firstPanel);
        setContainedBinding(secondPanel);
        setContainedBinding(thirdPanel);
        setContainedBinding(fourthPanel);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flag first, then runs each panel's pending bindings immediately,
        // in panel order.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstPanel);
        executeBindingsOn(secondPanel);
        executeBindingsOn(thirdPanel);
        executeBindingsOn(fourthPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first. After that, the first panel with pending work
        // returns true, so later panels are not queried.
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        if (thirdPanel.hasPendingBindings()) {
            return true;
        }
        if (fourthPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x10 rather than 0x1, and any nonzero value marks the binding stale. Each
            // panel is invalidated before the single requestRebind, and executeBindings later
            // reaches the panels through executeBindingsOn.
            mDirtyFlags = 0x10L;
        }
        firstPanel.invalidateAll();
        secondPanel.invalidateAll();
        thirdPanel.invalidateAll();
        fourthPanel.invalidateAll();
        requestRebind();
    }

    /**
     * No observed fields exist, so a field change is ignored even with four local field slots
     * reserved.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any variable id is reported as set, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
