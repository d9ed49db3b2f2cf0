/*
 * Binds a settings card layout with a header, a switch row and a loading view, and no bound
 * values. The public constructor maps the root and ten ids into eleven slots. The private
 * constructor casts them into CardSwitchItemBinding, passing the root FrameLayout as the fourth
 * argument. invalidateAll and executeBindings only set and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TouchSettingsBinding extends CardSwitchItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.header, 1);
		// title comes from a library R class, so it matches only if that constant equals the id
		// the layout assigned.
		viewsWithIds.put(com.google.firebase.R.id.title, 2);
		viewsWithIds.put(R.id.exitIcon, 3);
		viewsWithIds.put(R.id.settings, 4);
		viewsWithIds.put(R.id.touchCard, 5);
		viewsWithIds.put(R.id.touc_icon, 6);
		viewsWithIds.put(R.id.touch, 7);
		viewsWithIds.put(R.id.enter_with_touch, 8);
		viewsWithIds.put(R.id.switch1, 9);
		viewsWithIds.put(R.id.worldLoadingAnimation, 10);
	}

	/**
	 * -1 makes hasPendingBindings true until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public TouchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eleven slots: the root plus ten mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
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

	private TouchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The order follows the parent's parameters. Slots 3, 4 and 6 are all ImageView and slots
		// 2, 7 and 8 are all DiscountFontTextView, so a swap among them casts cleanly but binds
		// the wrong views.
		super(bindingComponent, root, 0, (DiscountFontTextView) bindings[8], (ImageView) bindings[3], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (ImageView) bindings[4], (Switch) bindings[9], (DiscountFontTextView) bindings[2], (ImageView) bindings[6], (DiscountFontTextView) bindings[7], (CardView) bindings[5], (DiscountColorLoadingView) bindings[10]);

		// frameContainer is set by the super call. Its tag is cleared before setRootTag stores
		// this binding on the root.
		this.frameContainer.setTag(null);

		setRootTag(root);
		// Sets the dirty flag and schedules a rebind that only clears it.
		invalidateAll();
	}

}
