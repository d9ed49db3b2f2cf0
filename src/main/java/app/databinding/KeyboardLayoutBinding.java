/*
 * Exposes the seven views of keyboard_layout as public final fields assigned in the protected
 * constructor: a button, an icon, a KeyboardForcer view, two ConstraintLayouts, a title and a
 * CardView. Instances come from inflate, which supplies the default binding component. The
 * caller's parent and attach flag pass straight through to ViewDataBinding, so the layout can be
 * inflated detached or added to a container in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.KeyboardForcer;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class KeyboardLayoutBinding extends ViewDataBinding {

    public final DiscountFontButton keyboardButton;
    public final ImageView keyboardIcon;
    public final KeyboardForcer keyboardForcer;
    public final ConstraintLayout keyboardContainer;
    public final DiscountFontTextView keyboardTitle;
    public final ConstraintLayout keyboardLayout;
    public final CardView keyboardCard;

    /**
     * Subclasses must pass the views in this exact order, and each is stored unchanged.
     * mLocalFieldCount goes to the base class to size its observed-field tracking.
     */
    protected KeyboardLayoutBinding(Object bindingComponent, View root, int mLocalFieldCount
            , DiscountFontButton keyboardButton
            , ImageView keyboardIcon
            , KeyboardForcer keyboardForcer
            , ConstraintLayout keyboardContainer
            , DiscountFontTextView keyboardTitle
            , ConstraintLayout keyboardLayout
            , CardView keyboardCard
    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.keyboardButton = keyboardButton;
        this.keyboardIcon = keyboardIcon;
        this.keyboardForcer = keyboardForcer;
        this.keyboardContainer = keyboardContainer;
        this.keyboardTitle = keyboardTitle;
        this.keyboardLayout = keyboardLayout;
        this.keyboardCard = keyboardCard;
    }

    @Deprecated
    public static KeyboardLayoutBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // When root is non-null and attachToParent is false, root only supplies layout params.
        // When attachToParent is true, the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.keyboard_layout, root, attachToParent, bindingComponent);
    }

    public static KeyboardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        // Uses whatever component is installed on DataBindingUtil, which is null if none was set.
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
