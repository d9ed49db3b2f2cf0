/*
 * Exposes seven views of the iban_step layout and inflates that layout without a parent. The
 * one-argument inflate adds DataBindingUtil's default component and calls the deprecated overload,
 * which gives inflateInternal the layout id with a null root and attachToRoot false. The protected
 * constructor stores each view as given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IbanStepBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final DiscountAmountTextView primaryAmountText;
    public final DiscountAmountTextView secondaryAmountText;
    public final ConstraintLayout containerLayout;
    public final DiscountFontTextView labelText;
    public final ImageView stepImage;
    public final DiscountFontTextView stepText;

    /**
     * Two DiscountAmountTextView and two ImageView parameters share types, so a swapped pair still
     * compiles and binds the wrong views.
     */
    protected IbanStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, DiscountAmountTextView primaryAmountText,
        DiscountAmountTextView secondaryAmountText, ConstraintLayout containerLayout,
        DiscountFontTextView labelText, ImageView stepImage, DiscountFontTextView stepText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.primaryAmountText = primaryAmountText;
        this.secondaryAmountText = secondaryAmountText;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.stepImage = stepImage;
        this.stepText = stepText;
    }

    @Deprecated
    public static IbanStepBinding inflate(LayoutInflater inflater,
        Object component) {
        // Because no parent is passed, layout_ attributes on the layout's root yield no layout
        // params until the view is added to a parent.
        return ViewDataBinding.<IbanStepBinding>inflateInternal(inflater, R.layout.iban_step, null, false, component);
    }

    public static IbanStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
