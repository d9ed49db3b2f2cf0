/*
 * Wraps a layout whose only referenced view is one DiscountFontTextView, stored by the protected
 * constructor after ViewDataBinding receives the component, root and localFieldCount.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TextOnlyBinding2 extends ViewDataBinding {

    @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView textView;

    protected TextOnlyBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        DiscountFontTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
