/*
 * Binds a web page screen made of a LinearLayout root, a gradient header ConstraintLayout, a
 * title, an exit button and a WebView, all found by id into five slots. The header, title, button
 * and WebView go to the superclass, and the root stays in this class. Rebinding touches no views
 * and only clears the pending flag.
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

public class WebViewScreenBinding extends WebViewBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.worldGradientView, 1);
		sViewsWithIds.put(com.google.firebase.R.id.title, 2);
		sViewsWithIds.put(R.id.exitButton, 3);
		sViewsWithIds.put(R.id.webView, 4);
	}

	private long mDirtyFlags = -1L;
	@NonNull
	private final android.widget.LinearLayout mRootLayout;

	private WebViewScreenBinding(DataBindingComponent bindingComponent, @NonNull View root,
															 Object[] bindingComponents) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindingComponents[3]
				, (DiscountFontTextView) bindingComponents[2]
				, (android.webkit.WebView) bindingComponents[4]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[1]
		);
		this.mRootLayout = (android.widget.LinearLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public WebViewScreenBinding(@NonNull DataBindingComponent bindingComponent,
															@NonNull View root) {
		// Five slots: the root plus four ids.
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
