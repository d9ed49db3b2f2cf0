/*
 * Gives typed access to the views of a layout with a scroll view, a label text, left and right
 * linear layouts and two image views. A subclass supplies all six through the protected
 * constructor; the class binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ScrollableStepsBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final ImageView rightIconImage;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final DiscountFontTextView labelText;

    @NonNull
    public final ScrollView scrollView;

    protected ScrollableStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, LinearLayout leftLayout
        , ImageView rightIconImage, LinearLayout rightLayout
        , DiscountFontTextView labelText, ScrollView scrollView
    ) {
        // The superclass call must come first; the six views are then stored in final fields and
        // never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightIconImage = rightIconImage;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
        this.scrollView = scrollView;
    }

}
