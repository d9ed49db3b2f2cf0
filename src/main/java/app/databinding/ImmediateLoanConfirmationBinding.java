/*
 * Concrete binding for an immediate-loan confirmation layout. The public constructor walks the
 * inflated view tree once and collects seventeen id-mapped views plus the root into one array. The
 * private constructor then passes them to the parent's typed fields. The layout binds no
 * variables, so the rebind cycle only toggles pendingFlags: invalidateAll marks it dirty and
 * schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView;

public class ImmediateLoanConfirmationBinding extends ImmediateLoanConfirmationDetailsItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
	 * ids take 1 to 17. A new view needs an unused slot here and a larger count below.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.immediate_loan_key_value_first_payment, 1);
		viewIdMap.put(R.id.immediate_loan_key_value_last_payment, 2);
		viewIdMap.put(R.id.immediate_loan_key_value_charge_date, 3);
		viewIdMap.put(R.id.immediate_loan_key_value_loan_type, 4);
		viewIdMap.put(R.id.immediate_loan_key_value_correlation_interest, 5);
		viewIdMap.put(R.id.immediate_loan_key_value_arrears_interest, 6);
		viewIdMap.put(R.id.immediate_loan_key_value_effective_interest, 7);
		viewIdMap.put(R.id.immediate_loan_key_value_prime_interest, 8);
		viewIdMap.put(R.id.immediate_loan_key_value_actual_cost_rate, 9);
		viewIdMap.put(R.id.immediate_loan_commissions, 10);
		viewIdMap.put(R.id.immediate_loan_confirmation_contract, 11);
		viewIdMap.put(R.id.immediate_loan_confirmation_silukin, 12);
		viewIdMap.put(R.id.immediate_loan_confirmation_disclaimers_layout, 13);
		viewIdMap.put(R.id.immediate_loan_confirmation_bottom_text, 14);
		viewIdMap.put(R.id.immediate_loan_confirmation_separator5, 15);
		viewIdMap.put(R.id.immediate_loan_confirmation_arabic_link, 16);
		viewIdMap.put(R.id.immediate_loan_confirmation_arabic_text, 17);
	}

	private final LinearLayout rootLayout;

	/**
	 * Starts non-zero, so the binding reads as pending until the first executeBindings. Only 0
	 * means idle.
	 */
	private long pendingFlags = -1;

	public ImmediateLoanConfirmationBinding(DataBindingComponent androidBindingComponent, View rootView) {
		// 18 is the seventeen slots from viewIdMap plus root slot 0.
		this(androidBindingComponent, rootView, ViewDataBinding.mapBindings(androidBindingComponent, rootView, 18,
				includes, viewIdMap));
	}

	private ImmediateLoanConfirmationBinding(DataBindingComponent androidBindingComponent, View rootView, Object[] includes) {
		// Slots are read in the parent constructor's parameter order, not index order: the first
		// argument is slot 10 and the ninth is slot 9. A slot holding the wrong view type fails
		// its cast with ClassCastException.
		super(androidBindingComponent, rootView, 0
				, (DiscountFontTextView) includes[10]
				, (DiscountFontTextView) includes[16]
				, (DiscountFontTextView) includes[17]
				, (DiscountFontTextView) includes[14]
				, (DiscountFontTextView) includes[11]
				, (LinearLayout) includes[13]
				, (View) includes[15]
				, (DiscountFontTextView) includes[12]
				, (DiscountKeyValueTextView) includes[9]
				, (DiscountKeyValueTextView) includes[6]
				, (DiscountKeyValueTextView) includes[3]
				, (DiscountKeyValueTextView) includes[5]
				, (DiscountKeyValueTextView) includes[7]
				, (DiscountKeyValueTextView) includes[1]
				, (DiscountKeyValueTextView) includes[2]
				, (DiscountKeyValueTextView) includes[4]
				, (DiscountKeyValueTextView) includes[8]
				);this.rootLayout = (LinearLayout) includes[0];
		// Clears the layout tag that mapping read from the root. setRootTag then stores this
		// binding on rootView for later lookup.
		this.rootLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	@SuppressWarnings("all")
	protected void executeBindings() {
		synchronized(this) {
			// With no variables to push into views, a pass only resets the flag.
			this.pendingFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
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
		// Runs outside the lock. requestRebind schedules a pass that ends in executeBindings
		// instead of running it at once.
		requestRebind();
	}
}
