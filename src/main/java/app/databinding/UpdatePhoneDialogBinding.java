/*
 * Gives typed access to the views of the update_phone_dialog layout. These include title, message,
 * hint and error text, confirm and cancel views, close, phone, flag and arrow icons, a phone
 * layout, a progress layout with a loading view, two edit fields and a CardView container. An
 * instance comes from inflate: the three-argument overload supplies the default binding component
 * and calls the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal. All seventeen references are final and set only in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UpdatePhoneDialogBinding extends ViewDataBinding {

	@NonNull
	public final DiscountFontTextView titleText;

	@NonNull
	public final ConstraintLayout dialogLayout;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final DiscountFontTextView messageText;

	@NonNull
	public final ImageView phoneIcon;

	@NonNull
	public final DiscountFontTextView confirmButton;

	@NonNull
	public final ConstraintLayout phoneLayout;

	@NonNull
	public final ImageView flagIcon;

	@NonNull
	public final ImageView arrowIcon;

	@NonNull
	public final DiscountColorLoadingView loadingView;

	@NonNull
	public final ConstraintLayout progressLayout;

	@NonNull
	public final DiscountFontTextView cancelButton;

	/**
	 * phoneInput and codeInput are the two editable fields. Every other view in the dialog is a
	 * display or layout element.
	 */
	@NonNull
	public final DiscountFontEditText phoneInput;

	@NonNull
	public final DiscountFontEditText codeInput;

	@NonNull
	public final DiscountFontTextView hintText;

	@NonNull
	public final CardView cardContainer;

	@NonNull
	public final DiscountFontTextView errorText;

	/**
	 * The base constructor runs first with the component, the root and the local field count. The
	 * seventeen views are then assigned in parameter order. Several parameters share a type, for
	 * example four ImageViews and two edit fields, so passing them in a different order would put
	 * views in the wrong fields without a compile error.
	 */
	@SuppressWarnings("deprecation")
	protected UpdatePhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DiscountFontTextView titleText, ConstraintLayout dialogLayout, ImageView closeIcon,
			DiscountFontTextView messageText, ImageView phoneIcon, DiscountFontTextView confirmButton,
			ConstraintLayout phoneLayout, ImageView flagIcon, ImageView arrowIcon,
			DiscountColorLoadingView loadingView, ConstraintLayout progressLayout,
			DiscountFontTextView cancelButton, DiscountFontEditText phoneInput, DiscountFontEditText codeInput,
			DiscountFontTextView hintText, CardView cardContainer, DiscountFontTextView errorText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.dialogLayout = dialogLayout;
		this.closeIcon = closeIcon;
		this.messageText = messageText;
		this.phoneIcon = phoneIcon;
		this.confirmButton = confirmButton;
		this.phoneLayout = phoneLayout;
		this.flagIcon = flagIcon;
		this.arrowIcon = arrowIcon;
		this.loadingView = loadingView;
		this.progressLayout = progressLayout;
		this.cancelButton = cancelButton;
		this.phoneInput = phoneInput;
		this.codeInput = codeInput;
		this.hintText = hintText;
		this.cardContainer = cardContainer;
		this.errorText = errorText;
	}

	/**
	 * The component may be null. With a non-null root and attachToRoot set to true, the dialog
	 * hierarchy is added to root. With a null root, it is returned unattached for the caller to
	 * place.
	 */
	@NonNull
	@Deprecated
	public static UpdatePhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<UpdatePhoneDialogBinding>inflateInternal(inflater, R.layout.update_phone_dialog, root, attachToRoot, component);
	}

	/**
	 * Supplies DataBindingUtil.getDefaultComponent() and otherwise behaves like the four-argument
	 * form.
	 */
	@NonNull
	public static UpdatePhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
