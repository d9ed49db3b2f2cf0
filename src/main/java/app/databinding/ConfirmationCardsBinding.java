/*
 * Holds typed references to every view of a confirmation layout with a header, two cards, numbered
 * rows and a footer, for callers to fill in from code. It binds no data itself: a concrete
 * subclass casts the views out of the layout and passes them, in declared order, to the protected
 * constructor. That constructor hands bindingComponent, root and localFieldCount to
 * ViewDataBinding and then assigns each of the thirty-three fields exactly once. All fields are
 * public, final and marked non-null, so they stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract, so instances come only from a subclass that knows the layout's view slots.
 */
public abstract class ConfirmationCardsBinding extends ViewDataBinding {

    /**
     * The four header fields share the header prefix; where they sit relative to each other is set
     * by the layout, not here.
     */
    @NonNull
    public final android.widget.FrameLayout headerFrame;
        @NonNull
    public final android.widget.ImageView headerIcon;
        @NonNull
    public final android.view.View headerDivider;
        @NonNull
    public final android.widget.LinearLayout headerLayout;
        /**
         * The first card's title, subtitle, value and icon are held separately from rowOneLayout,
         * so a caller can change one view without going through the row container.
         */
        @NonNull
    public final androidx.cardview.widget.CardView cardOne;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleOne;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView subtitleOne;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueOne;
        @NonNull
    public final android.widget.ImageView iconOne;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowOneLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelTwo;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueTwo;
        @NonNull
    public final android.widget.ImageView iconTwo;
        @NonNull
    public final android.widget.LinearLayout rowTwoLayout;
        /**
         * cardTwo is declared between rows two and three because field order mirrors the
         * constructor parameters, not necessarily which card a row sits in.
         */
        @NonNull
    public final androidx.cardview.widget.CardView cardTwo;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelThree;
        @NonNull
    public final android.widget.LinearLayout rowThreeLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueThree;
        /**
         * extraValue and, further down, extraLabel carry no row number in their names; check the
         * layout before assuming which row they belong to.
         */
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView extraValue;
        @NonNull
    public final android.widget.LinearLayout rowFourLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelFour;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowFiveLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelFive;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueFive;
        @NonNull
    public final android.widget.ImageView iconFive;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelSix;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueSix;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView extraLabel;
        @NonNull
    public final android.widget.ImageView iconSix;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowSixLayout;
        /**
         * Footer group: a text view, its ConstraintLayout and an icon, the last three constructor
         * parameters.
         */
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
        @NonNull
    public final android.widget.ImageView footerIcon;

    /**
     * Thirty-three view parameters follow root and localFieldCount; several share a type
     * (DiscountFontTextView, ImageView, LinearLayout, ConstraintLayout, CardView), so the compiler
     * cannot catch a caller that swaps two of them.
     */
    protected ConfirmationCardsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout headerFrame,
        ImageView headerIcon,
        android.view.View headerDivider,
        LinearLayout headerLayout,
        CardView cardOne,
        DiscountFontTextView titleOne,
        DiscountFontTextView subtitleOne,
        DiscountFontTextView valueOne,
        ImageView iconOne,
        ConstraintLayout rowOneLayout,
        DiscountFontTextView labelTwo,
        DiscountFontTextView valueTwo,
        ImageView iconTwo,
        LinearLayout rowTwoLayout,
        CardView cardTwo,
        DiscountFontTextView labelThree,
        LinearLayout rowThreeLayout,
        DiscountFontTextView valueThree,
        DiscountFontTextView extraValue,
        LinearLayout rowFourLayout,
        DiscountFontTextView labelFour,
        ConstraintLayout rowFiveLayout,
        DiscountFontTextView labelFive,
        DiscountFontTextView valueFive,
        ImageView iconFive,
        DiscountFontTextView labelSix,
        DiscountFontTextView valueSix,
        DiscountFontTextView extraLabel,
        ImageView iconSix,
        ConstraintLayout rowSixLayout,
        DiscountFontTextView footerText,
        ConstraintLayout footerLayout,
        ImageView footerIcon
    ) {
        // Java requires this call first; it records the root view and sizes the observer table
        // from localFieldCount before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.headerFrame = headerFrame;
        this.headerIcon = headerIcon;
        this.headerDivider = headerDivider;
        this.headerLayout = headerLayout;
        this.cardOne = cardOne;
        this.titleOne = titleOne;
        this.subtitleOne = subtitleOne;
        this.valueOne = valueOne;
        this.iconOne = iconOne;
        this.rowOneLayout = rowOneLayout;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.iconTwo = iconTwo;
        this.rowTwoLayout = rowTwoLayout;
        this.cardTwo = cardTwo;
        this.labelThree = labelThree;
        this.rowThreeLayout = rowThreeLayout;
        this.valueThree = valueThree;
        this.extraValue = extraValue;
        this.rowFourLayout = rowFourLayout;
        this.labelFour = labelFour;
        this.rowFiveLayout = rowFiveLayout;
        this.labelFive = labelFive;
        this.valueFive = valueFive;
        this.iconFive = iconFive;
        this.labelSix = labelSix;
        this.valueSix = valueSix;
        this.extraLabel = extraLabel;
        this.iconSix = iconSix;
        this.rowSixLayout = rowSixLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
    }

}
