/*
 * Binds a layout with two option cards, immediate and regular, plus a link and a checkbox row,
 * mapping thirteen child ids into slots 1 to 13 and passing them to the superclass. Each card
 * contributes a shadow container, a CardView, an icon, a title and a selected image view. The root
 * ConstraintLayout in slot 0 is kept here and receives this binding as its tag. No data is bound,
 * so rebinds only clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PaymentOptionsBinding extends TransferTypeBinding {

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
        sparseIntArray.put(R.id.shadowRootView_immediate, 1);
        sparseIntArray.put(R.id.topCard_immediate, 2);
        sparseIntArray.put(R.id.immediate_icon, 3);
        sparseIntArray.put(R.id.immediate_title, 4);
        sparseIntArray.put(R.id.immediate_selected, 5);
        sparseIntArray.put(R.id.shadowRootView_regular, 6);
        sparseIntArray.put(R.id.topCard_regular, 7);
        sparseIntArray.put(R.id.regular_icon, 8);
        sparseIntArray.put(R.id.regular_title, 9);
        sparseIntArray.put(R.id.regular_selected, 10);
        sparseIntArray.put(R.id.link, 11);
        // Only the checkbox id is taken from the material library's R class; the rest come from
        // the app's R class. The matched view is cast to ImageView.
        sparseIntArray.put(com.google.android.material.R.id.checkbox, 12);
        sparseIntArray.put(R.id.checkbox_text, 13);
    }

    public PaymentOptionsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, INCLUDES, VIEW_IDS));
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

    private PaymentOptionsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Arguments run in the superclass's order: checkbox (12) and its text (13) first, then the
        // immediate icon, selected and title (3, 5, 4), and the link (11). After those come the
        // regular icon, selected and title (8, 10, 9), the two shadows (1, 6) and the two cards
        // (2, 7).
        super(dataBindingComponent, view, 0, (ImageView) objArr[12], (DiscountFontTextView) objArr[13], (ImageView) objArr[3], (ImageView) objArr[5], (DiscountFontTextView) objArr[4], (DiscountFontTextView) objArr[11], (ImageView) objArr[8], (ImageView) objArr[10], (DiscountFontTextView) objArr[9], (ShadowWithRadiusLayout) objArr[1], (ShadowWithRadiusLayout) objArr[6], (CardView) objArr[2], (CardView) objArr[7]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
