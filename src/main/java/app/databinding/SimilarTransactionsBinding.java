/*
 * Concrete binding for a layout with twenty-five id-mapped views. The public constructor walks the
 * view tree once into a twenty-six-slot array, and the private constructor passes every slot, root
 * included, to the parent's typed fields. No variables are bound, so the rebind cycle only flips
 * pendingFlags: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SimilarTransactionsBinding extends ExtendedListBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Id to array slot, with slot 0 kept for the root. Slot 2 is keyed by
	 * com.google.firebase.R.id.title instead of an app id. The filter ids come in layout, image
	 * and text triples at slots 9 to 11, 12 to 14 and 15 to 17.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.header_layout, 1);
		viewIdMap.put(com.google.firebase.R.id.title, 2);
		viewIdMap.put(R.id.exit, 3);
		viewIdMap.put(R.id.header_bottom_view, 4);
		viewIdMap.put(R.id.inner_layout, 5);
		viewIdMap.put(R.id.similar_transactions_title, 6);
		viewIdMap.put(R.id.similar_transactions_sub_title, 7);
		viewIdMap.put(R.id.similar_transactions_buttons, 8);
		viewIdMap.put(R.id.similar_transaction_filer_12_months_layout, 9);
		viewIdMap.put(R.id.similar_transaction_filer_12_months_img, 10);
		viewIdMap.put(R.id.similar_transaction_filer_12_months_txt, 11);
		viewIdMap.put(R.id.similar_transaction_filer_6_months_layout, 12);
		viewIdMap.put(R.id.similar_transaction_filer_6_months_img, 13);
		viewIdMap.put(R.id.similar_transaction_filer_6_months_txt, 14);
		viewIdMap.put(R.id.similar_transaction_filer_3_months_layout, 15);
		viewIdMap.put(R.id.similar_transaction_filer_3_months_img, 16);
		viewIdMap.put(R.id.similar_transaction_filer_3_months_txt, 17);
		viewIdMap.put(R.id.similar_transactions_pick_dates_layout, 18);
		viewIdMap.put(R.id.similar_transactions_pick_dates_text, 19);
		viewIdMap.put(R.id.similar_transactions_error_msg_layout, 20);
		viewIdMap.put(R.id.similar_transactions_error_msg_text, 21);
		viewIdMap.put(R.id.similar_transactions_error_msg_sign, 22);
		viewIdMap.put(R.id.similar_transactions_recycler_view, 23);
		viewIdMap.put(R.id.WorldLoadingFailureFrame, 24);
		viewIdMap.put(R.id.worldLoadingAnimation, 25);
	}

	/**
	 * Non-zero at construction, so the binding counts as pending before its first pass.
	 */
	private long pendingFlags = -1;

	public SimilarTransactionsBinding(DataBindingComponent androidBindingComponent, View rootView) {
		// 26 is the twenty-five mapped slots plus root slot 0.
		this(androidBindingComponent, rootView, ViewDataBinding.mapBindings(androidBindingComponent, rootView, 26,
				includes, viewIdMap));
	}

	private SimilarTransactionsBinding(DataBindingComponent androidBindingComponent, View rootView, Object[] includes) {
		// This class keeps no root field of its own: root slot 0 goes to the parent as its sixth
		// view argument. The other slots follow the parent's parameter order, so the first
		// argument is slot 24 and the last is slot 25.
		super(androidBindingComponent, rootView, 0
				, (FrameLayout) includes[24]
				, (ImageView) includes[3]
				, (ImageView) includes[4]
				, (ConstraintLayout) includes[1]
				, (ConstraintLayout) includes[5]
				, (ConstraintLayout) includes[0]
				, (ImageView) includes[10]
				, (ConstraintLayout) includes[9]
				, (DiscountFontTextView) includes[11]
				, (ImageView) includes[16]
				, (ConstraintLayout) includes[15]
				, (DiscountFontTextView) includes[17]
				, (ImageView) includes[13]
				, (ConstraintLayout) includes[12]
				, (DiscountFontTextView) includes[14]
				, (LinearLayout) includes[8]
				, (LinearLayout) includes[20]
				, (ImageView) includes[22]
				, (DiscountFontTextView) includes[21]
				, (LinearLayout) includes[18]
				, (DiscountFontTextView) includes[19]
				, (RecyclerView) includes[23]
				, (DiscountFontTextView) includes[7]
				, (DiscountFontTextView) includes[6]
				, (DiscountFontTextView) includes[2]
				, (DiscountColorLoadingView) includes[25]
);
		// Clears the tag on the inherited secondLayout before setRootTag stores this binding on
		// rootView.
		this.secondLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	@SuppressWarnings("all")
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound to views, so a pass only marks the binding clean.
			this.pendingFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// The lock keeps this read consistent with writes from invalidateAll and
			// executeBindings.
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
		// Outside the lock, requestRebind schedules the pass instead of running it immediately.
		requestRebind();
	}
}
