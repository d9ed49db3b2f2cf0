/*
 * Binds a list-item layout with four child views and no bound values. The public constructor maps
 * the view tree into five slots and the private constructor hands the cast children to
 * LoanConcessionItemBinding. The dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ConcessionItemBinding extends LoanConcessionItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Gives the slot for each child id, 1 to 4; slot 0 is the root RelativeLayout.
	 */
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.concessionItemDate, 1);
		viewsWithIds.put(R.id.concessionItemTitle, 2);
		viewsWithIds.put(R.id.concessionItemAmount, 3);
		viewsWithIds.put(R.id.concessionItemBalance, 4);
	}

	private long mDirtyFlags = -1L;

	@NonNull
	private final RelativeLayout rootLayout;

	public ConcessionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root plus the four mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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

	private ConcessionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The slot order passed here is 3, 4, 1, 2, matching the parent's parameters. Swapping two
		// slots of different types, such as 3 and 4, fails the cast at runtime.
		super(bindingComponent, root, 0, (DiscountAmountTextView) bindings[3], (DiscountFontTextView) bindings[4], (DiscountFontTextView) bindings[1], (DiscountFontTextView) bindings[2]);

		this.rootLayout = (RelativeLayout) bindings[0];
		// The root comes from slot 0 and is kept here rather than in the parent. Its tag is
		// cleared before setRootTag attaches this binding to the view.
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Marks the new binding dirty and queues a rebind; executeBindings only resets the flag.
		invalidateAll();
	}

}
