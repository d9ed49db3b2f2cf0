/*
 * Binds a one-line item layout: a root ConstraintLayout and one text view, with no bound values.
 * The public constructor maps two slots and the private constructor passes both to
 * BankHolderForeignBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NameItemBinding extends BankHolderForeignBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// The only mapped id; it lands in slot 1, after the root in slot 0.
		viewsWithIds.put(R.id.name, 1);
	}

	private long mDirtyFlags = -1L;

	public NameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: the root and the single named child.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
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

	private NameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Slot 0 (the root) and slot 1 (the text view) are passed in that order.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DiscountFontTextView) bindings[1]);

		// rootLayout is a parent field set by the super call above. Its tag is cleared before
		// setRootTag attaches this binding to the view.
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Sets the dirty flag and schedules a rebind that only clears it.
		invalidateAll();
	}

}
