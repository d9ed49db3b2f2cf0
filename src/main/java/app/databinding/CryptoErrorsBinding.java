/*
 * Binds a layout of eleven named views, among them icons, a title, scroll areas, a container, text
 * views and a continue button. mapBindings fills twelve slots, and every slot, the root included,
 * is passed to the superclass. Unlike the bindings that keep their own root field, this one clears
 * the tag through the inherited root field. Rebinds carry no data and only reset dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CryptoErrorsBinding extends CryptoErrorPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.mainLayout, 1);
        // Slots 1 to 11 follow the order of these puts. Index 0 is the root, which the constructor
        // casts to ConstraintLayout.
        sparseIntArray.put(R.id.exitIcon, 2);
        sparseIntArray.put(R.id.infoIcon, 3);
        sparseIntArray.put(R.id.crypto_errors_title, 4);
        sparseIntArray.put(R.id.bot_scrollView_bottomShape, 5);
        sparseIntArray.put(R.id.crypto_errors_scroll, 6);
        sparseIntArray.put(R.id.crypto_errors_subtitle, 7);
        sparseIntArray.put(R.id.crypto_errors_container, 8);
        sparseIntArray.put(R.id.crypto_errors_bottom_scroll, 9);
        sparseIntArray.put(R.id.crypto_errors_buttons_layout, 10);
        sparseIntArray.put(R.id.crypto_errors_continue_button, 11);
    }

    public CryptoErrorsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, INCLUDES, VIEW_IDS));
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

    private CryptoErrorsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The superclass takes the root first and the rest out of slot order: 5, 9, 10, 8, 11, 6,
        // 7, 4, 2, 3, 1. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[5], (ImageView) objArr[9], (LinearLayout) objArr[10], (LinearLayout) objArr[8], (DiscountFontTextView) objArr[11], (ScrollView) objArr[6], (DiscountFontTextView) objArr[7], (DiscountFontTextView) objArr[4], (ImageView) objArr[2], (ImageView) objArr[3], (ConstraintLayout) objArr[1]);
        this.dirtyFlags = -1L;
        // The inherited root field's view loses its inflation tag before setRootTag attaches this
        // binding to the view passed in.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
