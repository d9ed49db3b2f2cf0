/*
 * Holds direct references to the views of the account_change_holder layout so callers can reach
 * them without looking them up by id. A caller gets an instance from inflate, which always
 * inflates without a parent, and then reads the public final fields: three text views, two icons,
 * a root ConstraintLayout and a buttons LinearLayout. Each field is set once in the constructor
 * and never reassigned.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class AccountChangeHolderBinding extends ViewDataBinding {

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText;

    public final android.widget.ImageView firstIcon;

    public final android.widget.ImageView secondIcon;

    public final android.widget.LinearLayout buttonsLayout;

    /**
     * Stores each view passed in by the concrete subclass. Several parameters share a type, so a
     * caller that swaps two of them still compiles but wires the wrong view to the field.
     */
    protected AccountChangeHolderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView thirdText, android.widget.ImageView firstIcon, android.widget.ImageView secondIcon, android.widget.LinearLayout buttonsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.rootLayout = rootLayout;
        this.thirdText = thirdText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.buttonsLayout = buttonsLayout;
    }

    /**
     * Delegates with the library's default binding component, which is null unless one was set
     * through DataBindingUtil.setDefaultComponent.
     */
    public static AccountChangeHolderBinding inflate(android.view.LayoutInflater inflater) {
         return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates account_change_holder with a null parent and attachToRoot false. The returned root
     * is detached, and its layout attributes are only turned into layout parameters once a caller
     * adds it to a container. component is handed to the binding for its binding adapters.
     */
    @Deprecated
    public static AccountChangeHolderBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return ViewDataBinding.<AccountChangeHolderBinding>inflateInternal(inflater, R.layout.account_change_holder, null, false, component);
    }

}
