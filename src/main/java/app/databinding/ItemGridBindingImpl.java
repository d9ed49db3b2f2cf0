package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Grid binding with twelve included title and value rows and one title text. Every row is a child
 * binding, and binding, pending checks and invalidation go to all of them.
 */
public class ItemGridBindingImpl extends ItemGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ItemGridBindingImpl(androidx.databinding.DataBindingComponent template, View root) {
        // There are 14 slots: the root, the twelve includes at 1 to 12, and the title at 13.
        this(template, root, ViewDataBinding.mapBindings(template, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The order is not numeric. It follows the field order, and each child is bound once no
        // matter the order.
        ViewDataBinding.executeBindingsOn(this.item12);
        ViewDataBinding.executeBindingsOn(this.item3);
        ViewDataBinding.executeBindingsOn(this.item5);
        ViewDataBinding.executeBindingsOn(this.item4);
        ViewDataBinding.executeBindingsOn(this.item2);
        ViewDataBinding.executeBindingsOn(this.item1);
        ViewDataBinding.executeBindingsOn(this.item6);
        ViewDataBinding.executeBindingsOn(this.item11);
        ViewDataBinding.executeBindingsOn(this.item7);
        ViewDataBinding.executeBindingsOn(this.item8);
        ViewDataBinding.executeBindingsOn(this.item10);
        ViewDataBinding.executeBindingsOn(this.item9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the grid pending. The checks stop at the first child
        // found dirty.
        if (item12.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (item11.hasPendingBindings()) {
            return true;
        }
        if (item7.hasPendingBindings()) {
            return true;
        }
        if (item8.hasPendingBindings()) {
            return true;
        }
        if (item10.hasPendingBindings()) {
            return true;
        }
        if (item9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 is bit 12, the first one after the twelve child bits 0x1 to 0x800, and it
            // marks a full rebind.
            mDirtyFlags = 0x1000L;
        }
        item12.invalidateAll();
        item3.invalidateAll();
        item5.invalidateAll();
        item4.invalidateAll();
        item2.invalidateAll();
        item1.invalidateAll();
        item6.invalidateAll();
        item11.invalidateAll();
        item7.invalidateAll();
        item8.invalidateAll();
        item10.invalidateAll();
        item9.invalidateAll();
        requestRebind();
    }
    private ItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 equals the number of included rows. The superclass order does not follow
        // item numbers; item1 is passed last from slot 1.
        super(bindingComponent, root, 12
        , (app.databinding.SummaryTitleValueBinding) bindings[6]
        , (app.databinding.SummaryTitleValueBinding) bindings[5]
        , (app.databinding.SummaryTitleValueBinding) bindings[2]
        , (app.databinding.SummaryTitleValueBinding) bindings[4]
        , (app.databinding.SummaryTitleValueBinding) bindings[3]
        , (app.databinding.SummaryTitleValueBinding) bindings[7]
        , (app.databinding.SummaryTitleValueBinding) bindings[9]
        , (app.databinding.SummaryTitleValueBinding) bindings[10]
        , (app.databinding.SummaryTitleValueBinding) bindings[12]
        , (app.databinding.SummaryTitleValueBinding) bindings[11]
        , (app.databinding.SummaryTitleValueBinding) bindings[8]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (app.databinding.SummaryTitleValueBinding) bindings[1]
        );
        // Each of the twelve rows must be registered as contained, or the rebinds it requests will
        // not reach this parent. item12 is registered after the root setup, and that is still
        // before setRootTag.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        setContainedBinding(this.item4);
        setContainedBinding(this.item5);
        setContainedBinding(this.item6);
        setContainedBinding(this.item7);
        setContainedBinding(this.item8);
        setContainedBinding(this.item9);
        setContainedBinding(this.item10);
        setContainedBinding(this.item11);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.item12);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(14);
        // All twelve includes use the same row layout, attached to the root at 0. The names, slot
        // indexes and layout ids must stay the same length and in the same order.
        sIncludes.setIncludes(0, new String[] {"summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value", "summary_title_value"}, new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[] {R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value, R.layout.summary_title_value});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 13);
    }

}
