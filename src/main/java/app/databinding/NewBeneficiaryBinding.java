/*
 * Concrete binding for a new-beneficiary layout. It looks up four views plus the root and passes
 * them to the parent's typed fields. It binds no variables, so pendingFlags is its only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NewBeneficiaryBinding extends PelvaToEnglishNameBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Slot 2 is keyed by com.google.firebase.R.id.icon instead of an id from the app's own R
	 * class, so the layout view must carry that exact id.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.newBeneficiaryLayout, 1);
		viewIdMap.put(com.google.firebase.R.id.icon, 2);
		viewIdMap.put(R.id.beneficiaryName, 3);
		viewIdMap.put(R.id.dotted_green_line, 4);
	}

	private final ConstraintLayout rootLayout;

	private long pendingFlags = -1;

	public NewBeneficiaryBinding(DataBindingComponent androidBindingComponent, View rootView) {
		this(androidBindingComponent, rootView, ViewDataBinding.mapBindings(androidBindingComponent, rootView, 5,
				includes, viewIdMap));
	}

	private NewBeneficiaryBinding(DataBindingComponent androidBindingComponent, View rootView, Object[] includes) {
		// Parent arguments read slots 3, 4, 2 and 1. Slots 4 and 2 are both ImageView, so swapping
		// them would compile and misbind.
		super(androidBindingComponent, rootView, 0
				, (DiscountFontTextView) includes[3]
				, (ImageView) includes[4]
				, (ImageView) includes[2]
				, (LinearLayout) includes[1]
				);this.rootLayout = (ConstraintLayout) includes[0];
		// Clears the root's mapping tag before this binding is stored on rootView.
		this.rootLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	@SuppressWarnings("all")
	protected void executeBindings() {
		synchronized(this) {
			// No variables are bound, so a pass only resets the flag.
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
		requestRebind();
	}
}
