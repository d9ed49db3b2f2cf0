package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.detailsLayout, 2);
        sViewsWithIds.put(R.id.exitIcon, 3);
        sViewsWithIds.put(com.google.firebase.R.id.title, 4);
        sViewsWithIds.put(R.id.new_pass, 5);
        sViewsWithIds.put(R.id.eye_icon_new_pass, 6);
        sViewsWithIds.put(R.id.error_icon_new_pass, 7);
        sViewsWithIds.put(R.id.line_new_pass, 8);
        sViewsWithIds.put(R.id.new_pass_small, 9);
        sViewsWithIds.put(R.id.repeat_pass, 10);
        sViewsWithIds.put(R.id.eye_icon_repeat_pass, 11);
        sViewsWithIds.put(R.id.error_icon_repeat_pass, 12);
        sViewsWithIds.put(R.id.line_repeat_pass, 13);
        sViewsWithIds.put(R.id.repeat_pass_small, 14);
        sViewsWithIds.put(R.id.scrollLayout, 15);
        sViewsWithIds.put(R.id.rules_title, 16);
        sViewsWithIds.put(R.id.rules, 17);
        sViewsWithIds.put(R.id.shadowLayout, 18);
        sViewsWithIds.put(R.id.error, 19);
        sViewsWithIds.put(R.id.confirm, 20);
        sViewsWithIds.put(R.id.backButton, 21);
    }

    private long mDirtyFlags = -1L;

    public ChangePasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ChangePasswordBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[20],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[5],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[10],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14],
                (android.widget.LinearLayout) bindings[17],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16],
                (android.widget.ScrollView) bindings[15],
                (androidx.cardview.widget.CardView) bindings[18],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4],
                (android.widget.ImageView) bindings[21]
        );

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
