/*
 * Maps the date-picker layout onto RollerPickBinding. mapBindings fills four slots: the
 * RelativeLayout root at 0, and the main date layout, number picker and continue button at 1 to 3.
 * The private constructor passes all four slots, root included, to the parent. A dirty flag, set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, is the only state
 * the class holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a number-picker screen. The root is stored in the parent's rootLayout field instead
 * of a local field.
 */
public class DatePickerBinding extends RollerPickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainDateLayout, 1);
        sViewsWithIds.put(R.id.picker, 2);
        sViewsWithIds.put(R.id.continuneButton, 3);
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    public DatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes first and is cast to RelativeLayout, so the layout's top element must be
        // that type. Slot 3 comes before slots 1 and 2 to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.NumberPicker) bindings[2]
            );

        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
