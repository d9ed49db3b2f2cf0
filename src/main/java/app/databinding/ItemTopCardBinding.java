/*
 * Binds a list item showing a card with a distance and its unit, a title, an address and an icon.
 * The six views are handed to the superclass, and nothing is bound from data. The constructor
 * chain maps views by id into a seven-slot array and casts them. It keeps the root
 * ConstraintLayout and registers the binding before marking it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ItemTopCardBinding extends FontTextCardBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.topCard, 1);
		sViewsWithIds.put(R.id.distance, 2);
		sViewsWithIds.put(R.id.unit, 3);
		sViewsWithIds.put(com.google.firebase.R.id.title, 4);
		sViewsWithIds.put(R.id.adress, 5);
		sViewsWithIds.put(com.google.firebase.R.id.icon, 6);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private ItemTopCardBinding(DataBindingComponent bindingComponent, @NonNull View root,
														 Object[] bindingComponents) {
		// Slot 5, the address text, is the first argument, and the CardView at slot 1 comes fifth.
		// The list follows the superclass constructor, not the slot numbers.
		super(bindingComponent, root, 0
				, (DiscountFontTextView) bindingComponents[5]
				, (DiscountFontTextView) bindingComponents[2]
				, (ImageView) bindingComponents[6]
				, (DiscountFontTextView) bindingComponents[4]
				, (CardView) bindingComponents[1]
				, (DiscountFontTextView) bindingComponents[3]
		);
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		// invalidateAll runs last, after every field is assigned, because it sets the flag and
		// schedules executeBindings.
		invalidateAll();
	}

	public ItemTopCardBinding(@NonNull DataBindingComponent bindingComponent,
														@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
