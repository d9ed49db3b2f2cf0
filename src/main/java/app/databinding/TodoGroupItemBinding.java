/*
 * Binds a grouped to-do row made of an image, a selected label, a subtitle, an info image, an
 * indicator, and an error layout holding a message and an icon. mapBindings fills nine slots. The
 * private constructor casts slots 1 to 8 into the superclass fields and keeps the root
 * ConstraintLayout in its own field. It then attaches the binding and requests a rebind. No data
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TodoGroupItemBinding extends QuanoRoAcceptTodoGroupItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.todo_group_img, 1);
		sViewsWithIds.put(R.id.todo_group_selected, 2);
		sViewsWithIds.put(R.id.todo_group_subtitle, 3);
		sViewsWithIds.put(R.id.todo_group_info_img, 4);
		sViewsWithIds.put(R.id.todo_group_error_layout, 5);
		sViewsWithIds.put(R.id.todo_group_error_msg, 6);
		sViewsWithIds.put(R.id.todo_group_error_icon, 7);
		sViewsWithIds.put(R.id.todo_group_indicator, 8);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mRootLayout;

	private TodoGroupItemBinding(DataBindingComponent bindingComponent, @NonNull View root,
															 Object[] bindingComponents) {
		// Slots 7, 1, 8 and 4 are all ImageView, and slots 6, 2 and 3 are all
		// DiscountFontTextView. A slot swapped within either group compiles but lands in the wrong
		// superclass field.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindingComponents[7]
				, (android.widget.LinearLayout) bindingComponents[5]
				, (DiscountFontTextView) bindingComponents[6]
				, (android.widget.ImageView) bindingComponents[1]
				, (android.widget.ImageView) bindingComponents[8]
				, (android.widget.ImageView) bindingComponents[4]
				, (DiscountFontTextView) bindingComponents[2]
				, (DiscountFontTextView) bindingComponents[3]
		);
		this.mRootLayout = (ConstraintLayout) bindingComponents[0];
		// Clearing the root's plain tag comes before setRootTag, which records this binding on the
		// same view.
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public TodoGroupItemBinding(@NonNull DataBindingComponent bindingComponent,
															@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
