/*
 * Binds a search-list screen in which no values or expressions are bound. The public constructor
 * walks the inflated view tree once through mapBindings, placing the root and each view whose id
 * appears in viewsWithIds into a fixed slot of an Object array. The private constructor then casts
 * those slots and passes them to the SearchListBinding constructor. After construction only the
 * dirty flag changes: invalidateAll sets it and requestRebind schedules executeBindings, which
 * just clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BeneficiariesBinding extends SearchListBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Maps a view id to its slot in the array built by mapBindings; slot 0 always holds the root,
	 * so the mapped slots run from 1 to 14.
	 */
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.already_a_declarer_layout, 1);
		viewsWithIds.put(R.id.search_bar_layout, 2);
		viewsWithIds.put(R.id.search_bar_guide_line, 3);
		// search_bar and title are keyed by constants from library R classes, so a view is found
		// only if that constant equals the id the layout assigned.
		viewsWithIds.put(com.google.android.material.R.id.search_bar, 4);
		viewsWithIds.put(R.id.search_bar_delete_icon, 5);
		viewsWithIds.put(R.id.search_bar_Magnify_icon, 6);
		viewsWithIds.put(com.google.firebase.R.id.title, 7);
		viewsWithIds.put(R.id.separator1, 8);
		viewsWithIds.put(R.id.add_new_beneficiary, 9);
		viewsWithIds.put(R.id.vertical_separator, 10);
		viewsWithIds.put(R.id.show_business_case_declares, 11);
		viewsWithIds.put(R.id.separator2, 12);
		viewsWithIds.put(R.id.no_result_frame, 13);
		viewsWithIds.put(R.id.beneficiaries_recycler_view, 14);
	}

	/**
	 * Starts at -1 so every bit is set and a new binding reports pending work until
	 * executeBindings runs once.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout rootLayout;

	public BeneficiariesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 is the array length, the root at slot 0 plus the 14 mapped ids; a slot stays null if
		// the layout has no view with that id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// With nothing bound, resetting the flags is all executeBindings has to do.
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
		// Called outside the lock; it schedules executeBindings rather than running it inline.
		requestRebind();
	}

	private BeneficiariesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The third argument, 0, means no observable fields are watched. Each cast must match the
		// view type at that slot or construction throws ClassCastException. The argument order
		// follows the parent's parameter list, not the slot numbers.
		super(bindingComponent, root, 0, (DiscountFontTextView) bindings[9], (ConstraintLayout) bindings[1], (RecyclerView) bindings[14], (FrameLayout) bindings[13], (DiscountFontEditText) bindings[4], (ImageView) bindings[5], (Guideline) bindings[3], (ConstraintLayout) bindings[2], (ImageView) bindings[6], (View) bindings[8], (View) bindings[12], (DiscountFontTextView) bindings[11], (DiscountFontTextView) bindings[7], (View) bindings[10]);

		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tag on the root view before setRootTag stores this binding there, so the
		// binding can later be looked up from the view.
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

}
