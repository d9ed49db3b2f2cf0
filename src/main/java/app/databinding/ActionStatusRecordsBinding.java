/*
 * Holds typed references to the views of the activity_action_status_records layout: eight sort
 * title views, a status icon, a horizontal scroll container, a records RecyclerView, a header
 * text, a header layout and a root layout. A concrete subclass passes these views to the protected
 * constructor, which stores each one in a public final field after the base class has recorded the
 * root. Callers get an instance through inflate. It hands the default binding component to
 * inflateWithComponent, which asks ViewDataBinding to inflate the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.SortTitleLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ActionStatusRecordsBinding extends ViewDataBinding {

    public final SortTitleLayout sortTitleOne;
    public final SortTitleLayout sortTitleTwo;
    public final SortTitleLayout sortTitleThree;
    public final ImageView statusIcon;
    public final HorizontalScrollView horizontalScroll;
    public final SortTitleLayout sortTitleFour;
    public final SortTitleLayout sortTitleFive;
    public final SortTitleLayout sortTitleSix;
    public final RecyclerView recordsList;
    public final SortTitleLayout sortTitleSeven;
    public final SortTitleLayout sortTitleEight;
    public final DiscountFontTextView headerText;
    public final LinearLayout headerLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Each view argument goes to the field with the same name, so subclasses must pass them in
     * exactly this order. mLocalFieldCount goes to the base class, which uses it to size its
     * tracking of observed fields.
     */
    protected ActionStatusRecordsBinding(Object bindingComponent, View root, int mLocalFieldCount
            , SortTitleLayout sortTitleOne
            , SortTitleLayout sortTitleTwo
            , SortTitleLayout sortTitleThree
            , ImageView statusIcon
            , HorizontalScrollView horizontalScroll
            , SortTitleLayout sortTitleFour
            , SortTitleLayout sortTitleFive
            , SortTitleLayout sortTitleSix
            , RecyclerView recordsList
            , SortTitleLayout sortTitleSeven
            , SortTitleLayout sortTitleEight
            , DiscountFontTextView headerText
            , LinearLayout headerLayout
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.sortTitleOne = sortTitleOne;
        this.sortTitleTwo = sortTitleTwo;
        this.sortTitleThree = sortTitleThree;
        this.statusIcon = statusIcon;
        this.horizontalScroll = horizontalScroll;
        this.sortTitleFour = sortTitleFour;
        this.sortTitleFive = sortTitleFive;
        this.sortTitleSix = sortTitleSix;
        this.recordsList = recordsList;
        this.sortTitleSeven = sortTitleSeven;
        this.sortTitleEight = sortTitleEight;
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static ActionStatusRecordsBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach set to false inflates the root detached. The root element's
        // layout params are not resolved against any container, and the caller must add the
        // returned root to a view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_action_status_records, null, false, bindingComponent);
    }

    public static ActionStatusRecordsBinding inflate(LayoutInflater inflater) {
        // getDefaultComponent returns the component installed globally on DataBindingUtil, and
        // null if none was installed, so this overload works whether or not a custom component
        // exists.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
