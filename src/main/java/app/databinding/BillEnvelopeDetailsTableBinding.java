/*
 * Binds a three-cell table row. mapBindings fills slot 0 with the root LinearLayout and slots 1 to
 * 3 with the amount, institute-name and reference text views, and the private constructor passes
 * all four to the superclass. The superclass stores the root as containerLayout rather than in a
 * field here, so the root's tag is cleared through that inherited field. No variables are bound,
 * and executeBindings just marks the binding clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BillEnvelopeDetailsTableBinding extends QuadeDexTableItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bill_envelope_details_table_amount, 1);
		sViewsWithIds.put(R.id.bill_envelope_details_table_institute_name, 2);
		sViewsWithIds.put(R.id.bill_envelope_details_table_right_ref, 3);
	}

	private long mDirtyFlags = -1L;

	private BillEnvelopeDetailsTableBinding(DataBindingComponent bindingComponent, @NonNull View root,
																					Object[] bindingComponents) {
		super(bindingComponent, root, 0
				, (DiscountAmountTextView) bindingComponents[1]
				, (DiscountFontTextView) bindingComponents[2]
				, (DiscountFontTextView) bindingComponents[3]
				, (LinearLayout) bindingComponents[0]
		);
		// This must run after super has assigned containerLayout. It removes the plain tag the
		// layout gave the root, which mapBindings used to find it, before setRootTag records this
		// binding on the view.
		this.containerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public BillEnvelopeDetailsTableBinding(@NonNull DataBindingComponent bindingComponent,
																				 @NonNull View root) {
		// A size of 4 covers the root at 0 plus the three id slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}
}
