/*
 * Binds the credit_card_for_activation_holder layout to final fields covering three
 * DiscountFontTextViews, three ImageViews, a LinearLayout, a ConstraintLayout and a
 * ShadowWithRadiusLayout. inflate takes only an inflater and supplies the default binding
 * component. inflateWithComponent then inflates the layout with no parent, so the caller attaches
 * getRoot() wherever it is needed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardActivationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final DiscountFontTextView valueText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final DiscountFontTextView captionText;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ShadowWithRadiusLayout shadowLayout;

    /**
     * Three ImageView and three DiscountFontTextView parameters are bound by position, so a
     * subclass passing them out of order would still compile.
     */
    protected CreditCardActivationBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ConstraintLayout rootLayout,
        @NonNull DiscountFontTextView titleText, @NonNull ImageView iconView,
        @NonNull DiscountFontTextView valueText, @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon, @NonNull DiscountFontTextView captionText,
        @NonNull LinearLayout buttonsLayout, @NonNull ShadowWithRadiusLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.captionText = captionText;
        this.buttonsLayout = buttonsLayout;
        this.shadowLayout = shadowLayout;
    }

    @NonNull
    @Deprecated
    public static CreditCardActivationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, layout parameters on the top element are
        // ignored; the parent that later receives getRoot() decides its layout parameters.
        return ViewDataBinding.<CreditCardActivationBinding>inflateInternal(inflater, R.layout.credit_card_for_activation_holder, null, false, component);
    }

    @NonNull
    public static CreditCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component shortcut; it differs from inflateWithComponent only in where the
        // component comes from.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
