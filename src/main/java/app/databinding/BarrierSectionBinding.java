/*
 * Holds typed references to the views of one layout so callers can reach them directly: a barrier,
 * a scroll view, a content constraint layout, a title text, a footer linear layout and six nested
 * bindings for included layouts, namely a header, a body and four summary-card sections. A
 * subclass supplies every reference through the protected constructor. That constructor first
 * hands the binding component, root view and observed-field count to ViewDataBinding, then stores
 * each reference in a final field. No data is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BarrierSectionBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final Barrier barrier;

    /**
     * Nested binding for an included layout; the views inside it are reached through this object,
     * not as fields of this class.
     */
    @NonNull
    public final InstantLoanFirstStepChooseAmountItemLayoutBinding headerSection;

    @NonNull
    public final InstantLoanFirstStepEditedLoanItemLayoutBinding bodySection;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final DiscountFontTextView titleText;

    /**
     * The four section fields share one binding type, so each section exposes the same set of
     * views.
     */
    @NonNull
    public final SummaryCardsBinding sectionOne;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SummaryCardsBinding sectionTwo;

    @NonNull
    public final SummaryCardsBinding sectionThree;

    @NonNull
    public final SummaryCardsBinding sectionFour;

    protected BarrierSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, InstantLoanFirstStepChooseAmountItemLayoutBinding headerSection
        , InstantLoanFirstStepEditedLoanItemLayoutBinding bodySection, LinearLayout footerLayout
        , DiscountFontTextView titleText, SummaryCardsBinding sectionOne
        , ConstraintLayout contentLayout, ScrollView scrollView
        , SummaryCardsBinding sectionTwo, SummaryCardsBinding sectionThree
        , SummaryCardsBinding sectionFour
    ) {
        // Java requires the superclass constructor to run first; _localFieldCount sets how many
        // observable fields ViewDataBinding tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.sectionOne = sectionOne;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
    }

}
