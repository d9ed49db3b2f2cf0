/*
 * Holds three DiscountFontTextView references from one layout, set once by the protected
 * constructor after ViewDataBinding receives the component, root and localFieldCount.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText;

    /**
     * All three parameters share a type, so firstText, secondText and thirdText are kept apart
     * only by argument order.
     */
    protected ThreeTextBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        DiscountFontTextView firstText,
        DiscountFontTextView secondText,
        DiscountFontTextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
