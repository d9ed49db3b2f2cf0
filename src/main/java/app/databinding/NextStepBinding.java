/*
 * Binds a layout with a main ConstraintLayout, top and bottom frames, an observable scroll view
 * with an inner linear layout, and a next-step button. mapBindings finds them across seven slots,
 * and they are handed to the superclass. The root ConstraintLayout in slot 0 stays here and is
 * tagged with this binding. Apart from that wiring, only dirtyFlags changes: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

public class NextStepBinding extends TestAnimationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.mainLayout, 1);
        sparseIntArray.put(R.id.topFrame, 2);
        sparseIntArray.put(R.id.bottomFrame, 3);
        sparseIntArray.put(R.id.triggerScrollView, 4);
        sparseIntArray.put(R.id.triggerScrollInnerLayout, 5);
        // The button id takes the highest slot, 6, which is why mapBindings below is asked for
        // seven entries.
        sparseIntArray.put(R.id.NextStepButton, 6);
    }

    public NextStepBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NextStepBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Superclass order differs from slot order: button (6), bottom frame (3), main layout (1),
        // top frame (2), inner layout (5), scroll view (4). Changing VIEW_IDS means changing these
        // indexes too.
        super(dataBindingComponent, view, 0, (Button) objArr[6], (FrameLayout) objArr[3], (ConstraintLayout) objArr[1], (FrameLayout) objArr[2], (LinearLayout) objArr[5], (NGSObservableScrollView) objArr[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
