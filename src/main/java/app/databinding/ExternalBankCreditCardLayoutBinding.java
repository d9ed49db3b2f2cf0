/*
 * Holds eleven views of the external_bank_credit_card_layout layout (two images, five text views
 * and four Guideline objects) and inflates that layout into a binding. The short inflate adds
 * DataBindingUtil's default component and calls the deprecated overload, which passes the layout
 * id, parent and attach flag to inflateInternal. Fields are set once, in the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExternalBankCreditCardLayoutBinding extends ViewDataBinding {
    public final ImageView frontImage;
    public final ImageView backImage;
    public final DiscountFontTextView nameText;
    public final DiscountFontTextView numberText;
    public final DiscountFontTextView expiryText;
    public final DiscountAmountTextView balanceText;
    public final DiscountFontTextView labelText;
    /**
     * Guidelines are invisible ConstraintLayout helpers that draw nothing and only position other
     * views.
     */
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;

    /**
     * Order matters: the four Guideline parameters are identical in type, so passing
     * guidelineBottom where guidelineTop is expected compiles and binds the wrong guideline to
     * each field.
     */
    protected ExternalBankCreditCardLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView frontImage, ImageView backImage,
        DiscountFontTextView nameText, DiscountFontTextView numberText,
        DiscountFontTextView expiryText, DiscountAmountTextView balanceText,
        DiscountFontTextView labelText, Guideline guidelineTop, Guideline guidelineBottom,
        Guideline guidelineStart, Guideline guidelineEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.nameText = nameText;
        this.numberText = numberText;
        this.expiryText = expiryText;
        this.balanceText = balanceText;
        this.labelText = labelText;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
    }

    @Deprecated
    public static ExternalBankCreditCardLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the view is added to root now; a null root with false
        // returns a detached view.
        return ViewDataBinding.<ExternalBankCreditCardLayoutBinding>inflateInternal(inflater, R.layout.external_bank_credit_card_layout, root, attachToRoot, component);
    }

    public static ExternalBankCreditCardLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
