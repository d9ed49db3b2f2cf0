/*
 * Exposes the views of check_cancellation_wizard_choose_cancellation_type_layout: four text views,
 * four LinearLayouts and three divider Views. inflate always builds the tree without a parent, so
 * the caller attaches it. The constructor stores every view once, and there is no other state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Abstract; the concrete subclass returned by inflateInternal supplies the views.
 */
public abstract class CheckCancellationWizardChooseCancellationTypeLayoutBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText;

    public final android.widget.LinearLayout firstLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText;

    public final android.widget.LinearLayout secondLayout;

    /**
     * The dividers are plain Views, so only their visibility and layout can be changed through
     * these fields.
     */
    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText;

    public final android.widget.LinearLayout thirdLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fourthText;

    public final android.widget.LinearLayout fourthLayout;

    /**
     * The dividers arrive between secondLayout and thirdText, not at the end. With four
     * LinearLayouts, four text views and three Views sharing types, a misordered call compiles but
     * cross-wires fields.
     */
    protected CheckCancellationWizardChooseCancellationTypeLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText, android.widget.LinearLayout firstLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText, android.widget.LinearLayout secondLayout, View firstDivider, View secondDivider, View thirdDivider, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText, android.widget.LinearLayout thirdLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView fourthText, android.widget.LinearLayout fourthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.secondText = secondText;
        this.secondLayout = secondLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.thirdText = thirdText;
        this.thirdLayout = thirdLayout;
        this.fourthText = fourthText;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static CheckCancellationWizardChooseCancellationTypeLayoutBinding inflate(android.view.LayoutInflater inflater) {
         return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent means the root view's layout attributes are not applied until it is added to a
     * container.
     */
    @Deprecated
    public static CheckCancellationWizardChooseCancellationTypeLayoutBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return ViewDataBinding.<CheckCancellationWizardChooseCancellationTypeLayoutBinding>inflateInternal(inflater, R.layout.check_cancellation_wizard_choose_cancellation_type_layout, null, false, component);
    }

}
