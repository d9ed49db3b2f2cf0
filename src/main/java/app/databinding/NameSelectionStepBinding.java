/*
 * Holds the title text, divider and icon of name_selection_step. inflate always builds the tree
 * detached from a parent, and the constructor stores the three views once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class NameSelectionStepBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    public final View dividerView;

    public final android.widget.ImageView iconImage;

    /**
     * dividerView accepts any View, so it is the one slot where a misplaced argument still
     * compiles.
     */
    protected NameSelectionStepBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText, View dividerView, android.widget.ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static NameSelectionStepBinding inflate(android.view.LayoutInflater inflater) {
         return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent with attachToRoot false, so the caller adds the root to a container
     * itself.
     */
    @Deprecated
    public static NameSelectionStepBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return ViewDataBinding.<NameSelectionStepBinding>inflateInternal(inflater, R.layout.name_selection_step, null, false, component);
    }

}
