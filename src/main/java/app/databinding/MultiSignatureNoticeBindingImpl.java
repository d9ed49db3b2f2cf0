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

public class MultiSignatureNoticeBindingImpl extends MultiSignatureNoticeBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.item_text, 1);
		viewsWithIds.put(R.id.item_img, 2);
	}

	private long mDirtyFlags = -1L;

	@NonNull
	private final LinearLayout rootLayout;

	public MultiSignatureNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two mapped ids plus the root give 3 slots.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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

	private MultiSignatureNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The image at slot 2 comes before the text at slot 1 to match the superclass parameter
		// order.
		super(bindingComponent, root, 0, (ImageView) bindings[2], (DiscountFontTextView) bindings[1]);

		// The root LinearLayout is held here since the superclass does not receive it.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Schedules the initial binding pass.
		invalidateAll();
	}

}
