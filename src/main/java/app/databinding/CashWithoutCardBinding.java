/*
 * Holds the views of a popup dialog layout: an icon and a close icon, a title and a message, and a
 * buttons row with positive and negative texts. The inflate methods create it from the dialog
 * layout resource, and callers then reach each view through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CashWithoutCardBinding extends ViewDataBinding {

    public final LinearLayout buttonsLayout;
    public final ConstraintLayout container;
    public final ImageView closeIcon;
    public final DiscountFontTextView messageText;
    public final TextView negativeText;
    public final ImageView icon;
    public final TextView positiveText;
    public final TextView titleText;

    /**
     * Views arrive in the constructor's own order, not the field order. Several share a type
     * (three TextViews, two ImageViews), so a subclass that swaps two still compiles but binds the
     * wrong view.
     */
    protected CashWithoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout container, ImageView closeIcon, TextView titleText, LinearLayout buttonsLayout, TextView positiveText, TextView negativeText, DiscountFontTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.messageText = messageText;
    }

    @Deprecated
    public static CashWithoutCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated dialog content is added to root at once; with false,
        // root only supplies layout parameters.
        return inflateInternal
                (inflater, R.layout.cash_without_card_dialog_popup, root, attachToRoot, component);
    }

    public static CashWithoutCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same inflation, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
