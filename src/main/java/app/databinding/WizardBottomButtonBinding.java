/*
 * Holds a wizard footer built from base_wizard_bottom_continue_button. It has a container with a
 * title, subtitle and icon, and a continue button made of a ConstraintLayout with its own text and
 * icon. Callers inflate it, then reach each view through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WizardBottomButtonBinding extends ViewDataBinding {

    public final ConstraintLayout continueButton;
    public final ImageView continueIcon;
    public final DiscountFontTextView continueText;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;

    /**
     * container and continueButton are both ConstraintLayouts, three arguments are
     * DiscountFontTextViews and two are ImageViews. A subclass must therefore keep this parameter
     * order, or the wrong view lands in a field without any compile error.
     */
    protected WizardBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, DiscountFontTextView titleText, ImageView icon, DiscountFontTextView subtitleText, ConstraintLayout continueButton, DiscountFontTextView continueText, ImageView continueIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.continueButton = continueButton;
        this.continueText = continueText;
        this.continueIcon = continueIcon;
    }

    @Deprecated
    public static WizardBottomButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the footer is added to root immediately.
        return inflateInternal
                (inflater, R.layout.base_wizard_bottom_continue_button, root, attachToRoot, component);
    }

    public static WizardBottomButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
