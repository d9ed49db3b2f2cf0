/*
 * Binds the top_notice_text layout and exposes its single text view, noticeText. The
 * three-argument inflate fills in the default binding component and calls the four-argument form,
 * which inflates through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TopNoticeTextBinding extends ViewDataBinding {

	@NonNull
	public final DiscountFontTextView noticeText;

	@SuppressWarnings("deprecation")
	protected TopNoticeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountFontTextView noticeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.noticeText = noticeText;
	}

	/**
	 * The component may be null. A non-null root with attachToRoot set to true adds the inflated
	 * view to root. Otherwise the view is returned unattached.
	 */
	@NonNull
	@Deprecated
	public static TopNoticeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<TopNoticeTextBinding>inflateInternal(inflater, R.layout.top_notice_text, root, attachToRoot, component);
	}

	/**
	 * Passes DataBindingUtil.getDefaultComponent() to the four-argument overload.
	 */
	@NonNull
	public static TopNoticeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
