/*
 * Holds a stamp item row built from linear_stamp_item_view: title and amount texts, left and right
 * icons, top and bottom dividers, and a container. Four inflate overloads exist, two taking a
 * parent and attach flag and two with no parent. Each overload without a component passes the
 * default one to its deprecated counterpart.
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

public abstract class StampItemBinding extends ViewDataBinding {

    public final DiscountFontTextView amountText;
    public final ConstraintLayout container;
    public final View bottomDivider;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final DiscountFontTextView titleText;
    public final View topDivider;

    /**
     * The dividers are plain Views and the icons are both ImageViews, so only argument position
     * tells top from bottom and left from right.
     */
    protected StampItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, DiscountFontTextView titleText, DiscountFontTextView amountText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleText = titleText;
        this.amountText = amountText;
        this.bottomDivider = bottomDivider;
    }


    public static StampItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Java overload resolution picks the four-argument version by arity, so it does not matter
        // that it is declared below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StampItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return inflateInternal
                (inflater, R.layout.linear_stamp_item_view, root, attachToRoot, component);
    }

    @Deprecated
    public static StampItemBinding inflate(LayoutInflater inflater, Object component) {
        // There is no parent, so layout_ attributes on the row's root are dropped and the caller
        // must set parameters when adding it.
        return inflateInternal
                (inflater, R.layout.linear_stamp_item_view, null, false, component);
    }

    public static StampItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
