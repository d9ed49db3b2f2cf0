/*
 * Concrete binding for a last-check card layout. It maps four views plus the root and passes them
 * to the parent's typed fields. It binds no variables, so pendingFlags alone tracks whether a
 * rebind pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class LastCheckCardBinding extends LastCheckBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * View id to array slot. Slot 0 is kept for the root, so these ids take 1 to 4.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.topCard, 1);
		viewIdMap.put(R.id.last_check_num, 2);
		viewIdMap.put(R.id.line, 3);
		viewIdMap.put(R.id.last_check_to_cancel, 4);
	}

	private final ConstraintLayout rootLayout;

	private long pendingFlags = -1;

	public LastCheckCardBinding(DataBindingComponent androidBindingComponent, View rootView) {
		// 5 is the four mapped slots plus the root.
		this(androidBindingComponent, rootView, ViewDataBinding.mapBindings(androidBindingComponent, rootView, 5,
				includes, viewIdMap));
	}

	private LastCheckCardBinding(DataBindingComponent androidBindingComponent, View rootView, Object[] includes) {
		// Casts follow the parent constructor's parameter order, which reads slots 2, 4, 3 and
		// then 1. A view of the wrong type fails its cast.
		super(androidBindingComponent, rootView, 0
				, (DiscountFontTextView) includes[2]
				, (DiscountFontTextView) includes[4]
				, (ImageView) includes[3]
				, (CardView) includes[1]
				);this.rootLayout = (ConstraintLayout) includes[0];
		// Drops the root's mapping tag before rootView is tagged with this binding.
		this.rootLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	@SuppressWarnings("all")
	protected void executeBindings() {
		synchronized(this) {
			// No variables are bound, so a pass only clears the dirty flag.
			this.pendingFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any non-zero value, including the initial -1, counts as pending.
			if(this.pendingFlags != 0) {
				return true;
			}
		}	
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.pendingFlags = 1;
		}
		requestRebind();
	}
}
