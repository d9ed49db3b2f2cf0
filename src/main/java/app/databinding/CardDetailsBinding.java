/*
 * Binds a card-details screen of fifteen views into the superclass's typed fields without binding
 * any data variables: guidelines, a title, back and contextual buttons, card and debit frames,
 * notes, links and a loading view. mapBindings collects the views into a 16-slot array. The
 * private constructor casts them, keeps the root ConstraintLayout itself, clears its tag and
 * attaches the binding to it. Its only lifecycle state is one dirty flag: invalidateAll sets it
 * and schedules a pass through requestRebind, and executeBindings clears it.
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
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CardDetailsBinding extends ExternalBankCreditCardExpandBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guideline_start, 1);
		sViewsWithIds.put(R.id.guideline_end, 2);
		sViewsWithIds.put(R.id.expand_title, 3);
		sViewsWithIds.put(R.id.contextual_button, 4);
		sViewsWithIds.put(R.id.back_button, 5);
		sViewsWithIds.put(R.id.card_frame, 6);
		sViewsWithIds.put(R.id.non_bank_card_note, 7);
		sViewsWithIds.put(R.id.update_date_layout, 8);
		sViewsWithIds.put(R.id.data_validated_up_to_date, 9);
		sViewsWithIds.put(R.id.credit_company_name_layout, 10);
		sViewsWithIds.put(R.id.issuer_name, 11);
		sViewsWithIds.put(R.id.debit_cubes_frame, 12);
		sViewsWithIds.put(R.id.business_details_web_link, 13);
		sViewsWithIds.put(R.id.cancel_service_link, 14);
		sViewsWithIds.put(R.id.loading_animation, 15);
	}

	/**
	 * This flag is read and written only inside synchronized(this). That way a thread calling
	 * invalidateAll and the thread running executeBindings see each other's writes.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private CardDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root,
														 Object[] bindingComponents) {
		// Slot order and argument order differ: slot 5, the back button, comes first, and slot 2
		// is passed before slot 1. Reordering these would hand views to the wrong superclass
		// fields.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindingComponents[5]
				, (DiscountFontTextView) bindingComponents[13]
				, (DiscountFontTextView) bindingComponents[14]
				, (android.widget.FrameLayout) bindingComponents[6]
				, (android.widget.ImageView) bindingComponents[4]
				, (android.widget.LinearLayout) bindingComponents[10]
				, (DiscountFontTextView) bindingComponents[9]
				, (android.widget.FrameLayout) bindingComponents[12]
				, (DiscountFontTextView) bindingComponents[3]
				, (androidx.constraintlayout.widget.Guideline) bindingComponents[2]
				, (androidx.constraintlayout.widget.Guideline) bindingComponents[1]
				, (DiscountFontTextView) bindingComponents[11]
				, (DiscountColorLoadingView) bindingComponents[15]
				, (DiscountFontTextView) bindingComponents[7]
				, (android.widget.LinearLayout) bindingComponents[8]
		);
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public CardDetailsBinding(@NonNull DataBindingComponent bindingComponent,
														@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
