/*
 * Binds a collapsing-toolbar screen that shows a scrollable list, with no bound values. The public
 * constructor maps the root and nine ids into ten slots, and the private constructor passes the
 * cast views to CashWithdrawPickPhoneBinding. The root ConstraintLayout goes to the parent as its
 * seventh argument. The dirty flag only tracks whether a rebind has been requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;

public class PhonesBinding extends CashWithdrawPickPhoneBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		// Slots 1 to 9 follow the order of these puts; slot 0 is the root.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.backgroundLayout, 1);
		viewsWithIds.put(R.id.data_layout, 2);
		viewsWithIds.put(R.id.appbar, 3);
		viewsWithIds.put(R.id.collapsingToolBar, 4);
		viewsWithIds.put(R.id.topBar, 5);
		viewsWithIds.put(R.id.exitButton, 6);
		viewsWithIds.put(R.id.titleSeperator, 7);
		viewsWithIds.put(R.id.innerScrollView, 8);
		viewsWithIds.put(R.id.phonesRecyclerView, 9);
	}

	private long mDirtyFlags = -1L;

	public PhonesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Ten slots: the root plus nine mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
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
		requestRebind();
	}

	private PhonesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The slot order is 3, 1, 4, 2, 6, 8, 0, 9, 7, 5, following the parent's parameters. Slots
		// 1 and 2 are both LinearLayout, so swapping them would still compile and run but bind the
		// wrong views.
		super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (LinearLayout) bindings[1], (CollapsingToolbarLayout) bindings[4], (LinearLayout) bindings[2], (ImageView) bindings[6], (ScrollView) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[9], (View) bindings[7], (ConstraintLayout) bindings[5]);

		// contentLayout is a parent field assigned in the super call. Its tag is cleared before
		// setRootTag stores this binding on the root.
		this.contentLayout.setTag(null);

		setRootTag(root);
		// Leaves the binding marked pending and queues executeBindings, which resets the flag.
		invalidateAll();
	}

}
