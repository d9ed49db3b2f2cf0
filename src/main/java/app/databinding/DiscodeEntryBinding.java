/*
 * Binds a card-based entry layout with ten mapped children and no bound values. The public
 * constructor fills eleven slots from the view tree, and the private constructor casts them into
 * the AddDiscodeAfterTouchBinding constructor. The root CardView is handed to the parent as its
 * last argument, not kept in this class. invalidateAll and executeBindings only set and clear a
 * single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DiscodeEntryBinding extends AddDiscodeAfterTouchBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		// Ids map to slots 1 to 10; slot 0 is left for the root view.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.constraintLayout, 1);
		viewsWithIds.put(R.id.detailsLayout, 2);
		viewsWithIds.put(R.id.dayTime, 3);
		viewsWithIds.put(R.id.discode, 4);
		viewsWithIds.put(R.id.enterLayout, 5);
		viewsWithIds.put(R.id.confirm, 6);
		viewsWithIds.put(R.id.enterText, 7);
		viewsWithIds.put(R.id.errorSign, 8);
		viewsWithIds.put(R.id.errorText, 9);
		viewsWithIds.put(R.id.changeUser, 10);
	}

	/**
	 * -1 sets all bits, so hasPendingBindings is true until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public DiscodeEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 is the root plus the ten mapped ids.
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

	private DiscodeEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The root CardView at slot 0 is passed last, and the other slots are ordered to the
		// parent's parameters. Each cast must match the layout's actual view class or construction
		// fails.
		super(bindingComponent, root, 0, (DiscountFontTextView) bindings[10], (ImageView) bindings[6], (ConstraintLayout) bindings[1], (DiscountFontTextView) bindings[3], (LinearLayout) bindings[2], (LoginInputFieldView) bindings[4], (ConstraintLayout) bindings[5], (DiscountFontTextView) bindings[7], (ImageView) bindings[8], (DiscountFontTextView) bindings[9], (CardView) bindings[0]);

		// cardContainer is read here, so the parent constructor must already have set it. Clearing
		// its tag comes before setRootTag puts this binding on the root.
		this.cardContainer.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

}
