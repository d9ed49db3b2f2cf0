/*
 * Exposes the nineteen views of a beneficiary entry form. These are six info views (name, account,
 * bank, branch, address and phone), detail and extra layouts, save and cancel buttons, an error
 * text, a loading view, a keyboard top view, and the scroll view and frames around them. There is
 * no inflate helper, so a concrete subclass supplies the views, and callers reach each one through
 * these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

public abstract class NewBeneficiaryFormBinding extends ViewDataBinding {

    public final DiscountFontButton cancelButton;
    public final NewBeneficiaryInfoView accountInfo;
    public final NewBeneficiaryInfoView addressInfo;
    public final NewBeneficiaryInfoView bankInfo;
    public final NewBeneficiaryInfoView branchInfo;
    public final DiscountColorLoadingView loadingView;
    public final NewBeneficiaryInfoView nameInfo;
    public final KeyBoardTopView keyboardTopView;
    /**
     * Set from its own constructor argument, so nothing here ties it to the view that
     * ViewDataBinding holds as the binding root.
     */
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final DiscountFontTextView errorText;
    public final LinearLayout detailsLayout;
    public final LinearLayout extraLayout;
    public final ImageView icon;
    public final NewBeneficiaryInfoView phoneInfo;
    public final DiscountFontButton saveButton;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;
    public final DiscountFontTextView titleText;

    /**
     * Arguments arrive in their own order, with phoneInfo placed after detailsLayout rather than
     * beside the other info views. Six arguments share the NewBeneficiaryInfoView type, so a
     * subclass that swaps two still compiles but wires the wrong field. Each value is stored as
     * given, without a null check.
     */
    protected NewBeneficiaryFormBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscountFontButton cancelButton, NewBeneficiaryInfoView nameInfo, NewBeneficiaryInfoView accountInfo, NewBeneficiaryInfoView bankInfo, NewBeneficiaryInfoView branchInfo, NewBeneficiaryInfoView addressInfo, LinearLayout detailsLayout, NewBeneficiaryInfoView phoneInfo, LinearLayout extraLayout, ImageView icon, DiscountFontButton saveButton, View divider, DiscountFontTextView titleText, KeyBoardTopView keyboardTopView, DiscountFontTextView errorText, DiscountColorLoadingView loadingView, FrameLayout contentFrame, NestedScrollView scrollView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.nameInfo = nameInfo;
        this.accountInfo = accountInfo;
        this.bankInfo = bankInfo;
        this.branchInfo = branchInfo;
        this.addressInfo = addressInfo;
        this.detailsLayout = detailsLayout;
        this.phoneInfo = phoneInfo;
        this.extraLayout = extraLayout;
        this.icon = icon;
        this.saveButton = saveButton;
        this.divider = divider;
        this.titleText = titleText;
        this.keyboardTopView = keyboardTopView;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
    }
}
