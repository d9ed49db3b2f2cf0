/*
 * Binds a card row to the views CardActionItemBinding declares: a shadowed card with name, number
 * and type name texts, icons and an action. mapBindings fills a twelve-slot array from the id
 * table, and the private constructor casts each slot to the type its superclass parameter expects.
 * The dirty flag set by invalidateAll is cleared by executeBindings without writing any view,
 * because no bound expressions exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CardItemBinding extends CardActionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.card_background, 2);
        sViewsWithIds.put(R.id.cardNameLayout, 3);
        sViewsWithIds.put(R.id.cardNameText, 4);
        sViewsWithIds.put(R.id.cardAction, 5);
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.keyIcon, 7);
        sViewsWithIds.put(R.id.cardTypeColorLayout, 8);
        sViewsWithIds.put(R.id.cardIcon, 9);
        sViewsWithIds.put(R.id.cardNumberText, 10);
        sViewsWithIds.put(R.id.cardTypeNameText, 11);
    }
    private final RelativeLayout rootLayout;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 is one root slot plus the eleven ids above. An id absent from the layout
        // leaves its slot null, and a view of another type fails its cast with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the id table: the first,
        // bindings[6], is the arrow view. If you change an index here or above, check both places.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (DiscountFontTextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[9]
            , (ShadowWithRadiusLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (DiscountFontTextView) bindings[4]
            , (DiscountFontTextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (DiscountFontTextView) bindings[11]
            , (ImageView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's view tag, after which setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
