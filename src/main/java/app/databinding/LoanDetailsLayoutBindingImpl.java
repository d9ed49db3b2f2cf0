package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding with no variables over fourteen mapped views and a root kept in rootLayout9.
 */
public class LoanDetailsLayoutBindingImpl extends LoanDetailsLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Slots 1 to 14 follow the layout ids; two ids come from the Firebase R class and resolve to
	 * the same numeric values as the app ids of those names.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.texts_layout, 1);
		viewIdMap.put(R.id.x_icon, 2);
		viewIdMap.put(R.id.info_icon, 3);
		viewIdMap.put(com.google.firebase.R.id.title, 4);
		viewIdMap.put(R.id.text1, 5);
		viewIdMap.put(R.id.reasonsList, 6);
		viewIdMap.put(com.google.firebase.R.id.text2, 7);
		viewIdMap.put(R.id.save_layout, 8);
		viewIdMap.put(R.id.save_icon, 9);
		viewIdMap.put(R.id.popup_buttons_container, 10);
		viewIdMap.put(R.id.buttonsLayout, 11);
		viewIdMap.put(R.id.line, 12);
		viewIdMap.put(R.id.leftButton, 13);
		viewIdMap.put(R.id.rightButton, 14);
	}

	private final ConstraintLayout rootLayout9;

	private long pendingFlags = -1;

	public LoanDetailsLayoutBindingImpl(DataBindingComponent androidBindingComponent, View rootView) {
		// 15 is one more than the highest slot (14); slot 0 is the root.
		this(androidBindingComponent, rootView, ViewDataBinding.mapBindings(androidBindingComponent, rootView, 15,
				includes, viewIdMap));
	}

	private LoanDetailsLayoutBindingImpl(DataBindingComponent androidBindingComponent, View rootView, Object[] includes) {
		// Slot 12 is passed as a plain View, so the superclass field accepts any view type at that
		// id.
		super(androidBindingComponent, rootView, 0
				, (ConstraintLayout) includes[11]
				, (ImageView) includes[3]
				, (DiscountFontTextView) includes[13]
				, (View) includes[12]
				, (FrameLayout) includes[10]
				, (LinearLayout) includes[6]
				, (DiscountFontTextView) includes[14]
				, (ImageView) includes[9]
				, (LinearLayout) includes[8]
				, (DiscountFontTextView) includes[5]
				, (DiscountFontTextView) includes[7]
				, (LinearLayout) includes[1]
				, (DiscountFontTextView) includes[4]
				, (ImageView) includes[2]
				);this.rootLayout9 = (ConstraintLayout) includes[0];
		// Root tag cleared before setRootTag attaches this binding to rootView.
		this.rootLayout9.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	@Override
	@SuppressWarnings("all")
	protected void executeBindings() {
		synchronized(this) {
			this.pendingFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// The flag is read under the lock shared with invalidateAll, so a pending rebind set on
		// another thread is seen.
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
