/*
 * Binds a login-style layout holding input fields, text, overlays, a spinner and a loading view,
 * with no bound values. The public constructor maps 31 ids plus the root into 32 slots. The
 * private constructor casts every slot and passes them positionally to LoginLayoutBinding, whose
 * parameter order differs from the slot order. invalidateAll sets a dirty flag and requestRebind
 * schedules executeBindings, which only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SplashScreenBinding extends LoginLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		// Every id is fully qualified. title alone comes from a library R class, so it matches
		// only if that constant equals the id the layout uses.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.splash_container, 1);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.logoLayout, 2);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.logoUp, 3);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.detailsLayout, 4);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.touch_icon, 5);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.titles_layout, 6);
		viewsWithIds.put(com.google.firebase.R.id.title, 7);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.subtitle, 8);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.userName, 9);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.password, 10);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.discode, 11);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.buissnesCaseId, 12);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.phoneNumber, 13);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.otpField, 14);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.enterLayout, 15);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.enter_btn_text, 16);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.changeUser, 17);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorLayout, 18);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorText, 19);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.codeTextLayout, 20);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.codeTextBold, 21);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.codeTextNotBold, 22);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.business_case_details_link, 23);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.back_arrow, 24);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.actions_container, 25);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.overlayFrame, 26);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.lineType, 27);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.spinner, 28);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.versionTest, 29);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldLoadingAnimation, 30);
		viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 31);
	}

	/**
	 * -1 marks all bits dirty, so hasPendingBindings is true from construction until
	 * executeBindings runs.
	 */
	private long mDirtyFlags = -1L;

	public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 32 slots: the root at 0 and the mapped ids at 1 through 31.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expressions exist, so zeroing the flags completes the rebind.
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
		// Runs after the lock is released; it only schedules executeBindings.
		requestRebind();
	}

	private SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Slots are passed in the parent's parameter order: slot 25 comes first, and the root at
		// slot 0 is eighteenth. Several slots share a type: slots 9, 10, 11, 12, 13 and 14 are all
		// LoginInputFieldViewWhite, and many are ConstraintLayout or DiscountFontTextView.
		// Reordering those compiles and casts cleanly but binds the wrong view to a field, so any
		// edit must be checked against the parent constructor's parameter names.
		super(bindingComponent, root, 0, (FrameLayout) bindings[25], (ImageView) bindings[24], (LoginInputFieldViewWhite) bindings[12], (DiscountFontTextView) bindings[23], (DiscountFontTextView) bindings[17], (DiscountFontTextView) bindings[21], (ConstraintLayout) bindings[20], (DiscountFontTextView) bindings[22], (ConstraintLayout) bindings[4], (LoginInputFieldViewWhite) bindings[11], (DiscountFontTextView) bindings[16], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[18], (DiscountFontTextView) bindings[19], (TextView) bindings[27], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (FrameLayout) bindings[31], (LoginInputFieldViewWhite) bindings[14], (FrameLayout) bindings[26], (LoginInputFieldViewWhite) bindings[10], (LoginInputFieldViewWhite) bindings[13], (Spinner) bindings[28], (FrameLayout) bindings[1], (DiscountFontTextView) bindings[8], (DiscountFontTextView) bindings[7], (ConstraintLayout) bindings[6], (ImageView) bindings[5], (LoginInputFieldViewWhite) bindings[9], (DiscountFontTextView) bindings[29], (DiscountColorLoadingView) bindings[30]);

		// bottomLayout is a parent field assigned by the super call above. Its tag is cleared
		// before setRootTag attaches this binding to the root.
		this.bottomLayout.setTag(null);

		// Stores this binding on the root view so it can be retrieved from that view later.
		setRootTag(root);
		// Leaves the new binding dirty and schedules a rebind.
		invalidateAll();
	}

}
