package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ForeignAccountSummaryBindingImpl extends ForeignAccountSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: root at 0, the container at 1, the four included layouts at 2 to 5 and
        // the id-mapped views at 6 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // four title_value_holder layouts are included inside view 1
        sIncludes.setIncludes(1,new String[]{"title_value_holder", "title_value_holder", "title_value_holder", "title_value_holder"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.title_value_holder, R.layout.title_value_holder, R.layout.title_value_holder, R.layout.title_value_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_image, 6);
        sViewsWithIds.put(R.id.v_icon, 7);
        sViewsWithIds.put(com.google.firebase.R.id.title, 8);
        sViewsWithIds.put(R.id.reference_title, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.commissions_title, 11);
        sViewsWithIds.put(R.id.comissions, 12);
        sViewsWithIds.put(R.id.comissions_link, 13);
        sViewsWithIds.put(R.id.interests_layout, 14);
        sViewsWithIds.put(R.id.interests_title, 15);
        sViewsWithIds.put(R.id.interests_link, 16);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ForeignAccountSummaryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Must use the same count of 17 that sIncludes was built with, or the include indices fall
        // outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Child bindings are run after the own flags are cleared, so each included layout updates
        // in the same pass as its parent.
        ViewDataBinding.executeBindingsOn(this.firstItemView);
        ViewDataBinding.executeBindingsOn(this.footerItemView);
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.secondItemView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four included layouts counts as pending for this binding too.
        if (firstItemView.hasPendingBindings()) {
            return true;
        }
        if (footerItemView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (secondItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 16 rather than 1; only non-zero matters to hasPendingBindings, and the
                // children are invalidated separately below.
                dirtyFlags = 16;
        }
        firstItemView.invalidateAll();
        footerItemView.invalidateAll();
        headerView.invalidateAll();
        secondItemView.invalidateAll();
        requestRebind();
    }

    private ForeignAccountSummaryBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 4 is passed where the other bindings pass 0, matching the four included child
        // bindings.
        super(dataBindingComponent, root, 4
            , (TitleValueHolderBinding) bindings[4]
            , (DiscountFontTextView) bindings[12]
            , (DiscountFontTextView) bindings[13]
            , (DiscountFontTextView) bindings[11]
            , (TitleValueHolderBinding) bindings[2]
            , (TitleValueHolderBinding) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (DiscountFontTextView) bindings[16]
            , (DiscountFontTextView) bindings[15]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (DiscountFontTextView) bindings[9]
            , (ImageView) bindings[6]
            , (TitleValueHolderBinding) bindings[3]
            , (DiscountFontTextView) bindings[8]
            , (ImageView) bindings[7]
            );
        // Each included binding is registered as contained so it shares this binding's lifecycle;
        // this must happen before invalidateAll reaches them.
        setContainedBinding(this.headerView);
        setContainedBinding(this.firstItemView);
        setContainedBinding(this.secondItemView);
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.footerItemView);
        setRootTag(root);
        invalidateAll();
    }

}
