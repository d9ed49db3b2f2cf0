package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

/**
 * Binds a LinearLayout root that holds three DiscountFontButton views.
 */
public class ThreeButtonsBindingImpl extends ThreeButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 1 to 3 map to the first, second and third buttons, in the same order the
        // constructor passes them.
        sparseIntArray.put(R.id.firstButton, 1);
        sparseIntArray.put(R.id.secondButton, 2);
        sparseIntArray.put(R.id.thirdButton, 3);
    }

    public ThreeButtonsBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size is 4: the root plus three buttons.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEW_IDS));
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

    private ThreeButtonsBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Passing 0 as the third argument means this binding watches no observable fields.
        super(dataBindingComponent, view, 0, (DiscountFontButton) objArr[1], (DiscountFontButton) objArr[2], (DiscountFontButton) objArr[3]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // The root tag is cleared before setRootTag stores the binding on the view.
        linearLayout.setTag(null);
        setRootTag(view);
        // All views start dirty, so the first frame triggers executeBindings, which only resets
        // the flag.
        invalidateAll();
    }
}
