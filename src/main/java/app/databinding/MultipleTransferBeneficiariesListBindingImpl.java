package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class MultipleTransferBeneficiariesListBindingImpl extends MultipleTransferBeneficiariesListBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.worldGradientView, 1);
		viewsWithIds.put(R.id.beneficiariesList, 2);
		viewsWithIds.put(R.id.exitButton, 3);
		viewsWithIds.put(R.id.searchLayout, 4);
		viewsWithIds.put(R.id.searchIcon, 5);
		viewsWithIds.put(R.id.search, 6);
		viewsWithIds.put(R.id.grayLineSeperator1, 7);
		viewsWithIds.put(R.id.addBeneficiaryIcon, 8);
		viewsWithIds.put(R.id.addNewBeneficiary, 9);
		viewsWithIds.put(R.id.grayLineSeperator2, 10);
		viewsWithIds.put(R.id.recyclerView, 11);
		viewsWithIds.put(R.id.noResults, 12);
		viewsWithIds.put(R.id.buttonsLayout, 13);
		viewsWithIds.put(R.id.finish, 14);
		viewsWithIds.put(R.id.ContinueButtonText, 15);
		viewsWithIds.put(R.id.mainOverlayFrame, 16);
		viewsWithIds.put(R.id.loading_view, 17);
	}

	private long mDirtyFlags = -1L;

	public MultipleTransferBeneficiariesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 mapped ids plus the root at slot 0 give 18 slots.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private MultipleTransferBeneficiariesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// 18 casts matched by position to the superclass constructor; the root at slot 0 is passed
		// as the eleventh argument, and the two plain Views at slots 7 and 10 rely on their order
		// alone.
		super(bindingComponent, root, 0, (DiscountFontTextView) bindings[15], (ImageView) bindings[8], (DiscountFontTextView) bindings[9], (DiscountFontTextView) bindings[2], (ConstraintLayout) bindings[13], (ImageView) bindings[3], (RelativeLayout) bindings[14], (View) bindings[7], (View) bindings[10], (DiscountColorLoadingView) bindings[17], (ConstraintLayout) bindings[0], (FrameLayout) bindings[16], (FrameLayout) bindings[12], (RecyclerView) bindings[11], (DiscountFontEditText) bindings[6], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1]);

		// Clears the root tag so setRootTag can attach this binding to it.
		this.contentLayout.setTag(null);

		setRootTag(root);
		// Schedules the initial binding pass.
		invalidateAll();
	}

}
