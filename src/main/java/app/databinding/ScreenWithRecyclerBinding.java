/*
 * Binds a full screen made of several parts: a gradient header ConstraintLayout with a title and
 * an exit button, a row of column titles, a separator, a RecyclerView and two FrameLayouts. Views
 * are found by id into a twelve-slot array and passed to the superclass, while the root
 * ConstraintLayout is kept here. No data variables exist, so rebinding changes no views and only
 * resets the dirty flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ScreenWithRecyclerBinding extends DetailsFrameBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The gradient header is itself a ConstraintLayout at slot 1, separate from the root
		// ConstraintLayout in slot 0.
		sViewsWithIds.put(R.id.worldGradientView, 1);
		sViewsWithIds.put(R.id.headerTitle, 2);
		sViewsWithIds.put(R.id.exitButton, 3);
		sViewsWithIds.put(R.id.titleLayout, 4);
		sViewsWithIds.put(R.id.date, 5);
		sViewsWithIds.put(R.id.actionTitle, 6);
		sViewsWithIds.put(R.id.amountTitle, 7);
		sViewsWithIds.put(R.id.grayLineSeperator, 8);
		sViewsWithIds.put(R.id.recyclerView, 9);
		sViewsWithIds.put(R.id.frameForErrors, 10);
		sViewsWithIds.put(R.id.mainOverlayFrame, 11);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private ScreenWithRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root,
																		Object[] bindingComponents) {
		// The superclass constructor orders these arguments, so slot 6 comes first and slot 1
		// last. Slots 6, 5 and 2 are all DiscountFontTextView, so swapping them would compile yet
		// bind the wrong views.
		super(bindingComponent, root, 0
				, (DiscountFontTextView) bindingComponents[6]
				, (DiscountAmountTextView) bindingComponents[7]
				, (DiscountFontTextView) bindingComponents[5]
				, (ImageView) bindingComponents[3]
				, (FrameLayout) bindingComponents[10]
				, (View) bindingComponents[8]
				, (DiscountFontTextView) bindingComponents[2]
				, (FrameLayout) bindingComponents[11]
				, (androidx.recyclerview.widget.RecyclerView) bindingComponents[9]
				, (LinearLayout) bindingComponents[4]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[1]
		);
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public ScreenWithRecyclerBinding(@NonNull DataBindingComponent bindingComponent,
																	 @NonNull View root) {
		// Twelve is the highest slot, 11, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
