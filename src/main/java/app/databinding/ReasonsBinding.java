/*
 * Binds a layout of nested LinearLayouts: the root at slot 0, a reasons list, a title row, an info
 * icon and a title-line text view. All of them are passed to the superclass. No data is bound, so
 * after construction the binding's only work is clearing its pending flag when the rebind pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ReasonsBinding extends ThreeLinearBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.reasons, 1);
		sViewsWithIds.put(R.id.titleLayout, 2);
		sViewsWithIds.put(R.id.infoIcon, 3);
		sViewsWithIds.put(R.id.titleLine, 4);
	}

	/**
	 * Any nonzero value means pending. The flag holds -1 here and 1 after invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	private ReasonsBinding(DataBindingComponent bindingComponent, @NonNull View root,
												 Object[] bindingComponents) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindingComponents[3]
				, (android.widget.LinearLayout) bindingComponents[0]
				, (android.widget.LinearLayout) bindingComponents[1]
				, (android.widget.LinearLayout) bindingComponents[2]
				, (DiscountFontTextView) bindingComponents[4]
		);
		// firstLayout is the superclass field given slot 0, the root. This line untags the root
		// before setRootTag attaches the binding.
		this.firstLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public ReasonsBinding(@NonNull DataBindingComponent bindingComponent,
												@NonNull View root) {
		// Five slots: the root and four ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
