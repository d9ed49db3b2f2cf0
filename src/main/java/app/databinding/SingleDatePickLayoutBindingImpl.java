/*
 * Binds a date-picking layout, made of a container, a DatePicker and a continue image, to typed
 * superclass fields. mapBindings fills four slots, and slot 0 (the root RelativeLayout) is passed
 * into the superclass as its first view. The dirty flag cycle is: -1 at start, 1 on invalidateAll,
 * 0 in executeBindings, which binds no data.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

public class SingleDatePickLayoutBindingImpl extends DatePickerLayoutBinding {

    /**
     * No included layouts in the date picker layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 3, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainDateLayout, 1);
        sViewsWithIds.put(R.id.datePicker, 2);
        sViewsWithIds.put(R.id.continuneButtonSpecificDates, 3);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public SingleDatePickLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SingleDatePickLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the slot order, the root (slot 0) comes first and the DatePicker (slot 2) comes
        // third; each cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.DatePicker) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // rootLayout here is the superclass field holding slot 0; its tag is cleared after super()
        // returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is needed with no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the complete binding pass.
            mDirtyFlags = 0L;
        }
    }
}
