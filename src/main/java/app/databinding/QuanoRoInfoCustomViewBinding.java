/*
 * Exposes twenty views of the foreign_receipts_info_custom_view layout: mostly text views, plus
 * two dividers, two Guidelines, a LinearLayout and a LinearLayoutCompat. It also inflates that
 * layout into a binding. The short inflate adds DataBindingUtil's default component and forwards
 * root and attachToRoot to the deprecated overload, which calls inflateInternal. The protected
 * constructor is the only place the fields are set, each exactly once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoInfoCustomViewBinding extends ViewDataBinding {
    public final DiscountFontTextView headerText;
    public final LinearLayout rowLayout;
    public final DiscountFontTextView labelOne;
    public final DiscountFontTextView labelTwo;
    public final DiscountFontTextView valueOne;
    public final DiscountFontTextView valueTwo;
    public final DiscountFontTextView valueThree;
    public final DiscountFontTextView valueFour;
    public final DiscountFontTextView valueFive;
    public final DiscountFontTextView valueSix;
    public final View dividerOne;
    public final View dividerTwo;
    /**
     * Guidelines are invisible ConstraintLayout helpers that only position other views.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final DiscountFontTextView noteText;
    public final DiscountFontTextView noteValue;
    /**
     * receiptsLayout is a LinearLayoutCompat, not a plain LinearLayout, so assigning it to a
     * LinearLayout variable does not compile.
     */
    public final LinearLayoutCompat receiptsLayout;
    public final DiscountFontTextView totalText;
    public final DiscountFontTextView totalValue;
    public final DiscountFontTextView footerText;

    /**
     * Twenty view parameters, fourteen of them DiscountFontTextView, are matched purely by
     * position. Passing valueTwo where valueOne is expected, for example, compiles and swaps the
     * two fields.
     */
    protected QuanoRoInfoCustomViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DiscountFontTextView headerText, LinearLayout rowLayout,
        DiscountFontTextView labelOne, DiscountFontTextView labelTwo,
        DiscountFontTextView valueOne, DiscountFontTextView valueTwo,
        DiscountFontTextView valueThree, DiscountFontTextView valueFour,
        DiscountFontTextView valueFive, DiscountFontTextView valueSix, View dividerOne,
        View dividerTwo, Guideline guidelineStart, Guideline guidelineEnd,
        DiscountFontTextView noteText, DiscountFontTextView noteValue,
        LinearLayoutCompat receiptsLayout, DiscountFontTextView totalText,
        DiscountFontTextView totalValue, DiscountFontTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.rowLayout = rowLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.noteText = noteText;
        this.noteValue = noteValue;
        this.receiptsLayout = receiptsLayout;
        this.totalText = totalText;
        this.totalValue = totalValue;
        this.footerText = footerText;
    }

    @Deprecated
    public static QuanoRoInfoCustomViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the view to root now. False leaves it detached, with root, if not
        // null, used only for layout params.
        return ViewDataBinding.<QuanoRoInfoCustomViewBinding>inflateInternal(inflater, R.layout.foreign_receipts_info_custom_view, root, attachToRoot, component);
    }

    public static QuanoRoInfoCustomViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
