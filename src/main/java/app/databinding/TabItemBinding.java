/*
 * Binds a tab item made of a root LinearLayout, two images and a text view, with no bound values.
 * The public constructor maps four slots, and the private constructor passes the three children to
 * MainTabItemBinding while keeping the root in its own field. The dirty flag only records whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TabItemBinding extends MainTabItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Slots 1 to 3; slot 0 is the root.
		viewsWithIds.put(R.id.TabItemSelectionIndicator, 1);
		viewsWithIds.put(R.id.TabItemIcon, 2);
		viewsWithIds.put(R.id.TabItemText, 3);
	}

	private long mDirtyFlags = -1L;

	/**
	 * Holds the root view from slot 0; the parent receives only the children.
	 */
	@NonNull
	private final LinearLayout rootLayout;

	public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the root and three mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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

	private TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Slot 2 is passed before slot 1. Both are ImageView, so swapping them would not fail but
		// would exchange the icon and the selection indicator.
		super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (DiscountFontTextView) bindings[3]);

		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared before setRootTag places this binding on it.
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Marks all bindings dirty and queues executeBindings, which just resets the flag.
		invalidateAll();
	}

}
