/*
 * Gives typed access to a CardView root and its thirteen id-bearing views, including a
 * LoginInputFieldView, through LoginCardBinding's fields. mapBindings fills a fourteen-slot array
 * from the inflated tree, and the private constructor casts the slots into the superclass
 * parameters. The root is not kept in a private field; it is passed on as the superclass's card.
 * As a result, the class holds no view of its own, only the static id map and the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class OtpLoginBinding extends LoginCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.detailsLayout, 2);
        sViewsWithIds.put(R.id.loginTitle, 3);
        sViewsWithIds.put(R.id.loginSubtitle, 4);
        sViewsWithIds.put(R.id.otpField, 5);
        sViewsWithIds.put(R.id.enterLayout, 6);
        sViewsWithIds.put(R.id.enterButton, 7);
        sViewsWithIds.put(R.id.enterText, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
        sViewsWithIds.put(R.id.errorSign, 10);
        sViewsWithIds.put(R.id.errorText, 11);
        sViewsWithIds.put(R.id.businessPortfolioBackLayout, 12);
        sViewsWithIds.put(R.id.businessPortfolioBackButton, 13);
    }

    public OtpLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the thirteen mapped ids plus slot 0 for the root.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OtpLoginBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass's parameter order, starting with the back button in slot
        // 13 and ending with the CardView root in slot 0.
        super(
                bindingComponent,
                root,
                0,
                (DiscountFontTextView) bindings[13],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[6],
                (DiscountFontTextView) bindings[8],
                (ConstraintLayout) bindings[9],
                (ImageView) bindings[10],
                (DiscountFontTextView) bindings[11],
                (DiscountFontTextView) bindings[4],
                (DiscountFontTextView) bindings[3],
                (LoginInputFieldView) bindings[5],
                (CardView) bindings[0]);
        // card is the slot 0 root, so this clears the root's tag after mapping; it depends on
        // super having already assigned card.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, so the value is assigned rather than combined.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bit set by invalidateAll during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without updating views, since nothing in this layout is bound to
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
