/*
 * Gives typed access to eight text views and four constraint layouts, numbered first to eighth and
 * first to fourth. Parameters come in groups of two texts followed by one layout. A subclass must
 * pass the views in exactly that order, because the constructor assigns them by position. The
 * class binds no data; callers reach the views through the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SectionedTextBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final DiscountFontTextView firstText;

    @NonNull
    public final DiscountFontTextView secondText;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final DiscountFontTextView thirdText;

    @NonNull
    public final DiscountFontTextView fourthText;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final DiscountFontTextView fifthText;

    @NonNull
    public final DiscountFontTextView sixthText;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final DiscountFontTextView seventhText;

    @NonNull
    public final DiscountFontTextView eighthText;

    @NonNull
    public final ConstraintLayout fourthLayout;

    protected SectionedTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DiscountFontTextView firstText, DiscountFontTextView secondText
        , ConstraintLayout firstLayout, DiscountFontTextView thirdText
        , DiscountFontTextView fourthText, ConstraintLayout secondLayout
        , DiscountFontTextView fifthText, DiscountFontTextView sixthText
        , ConstraintLayout thirdLayout, DiscountFontTextView seventhText
        , DiscountFontTextView eighthText, ConstraintLayout fourthLayout
    ) {
        // ViewDataBinding setup runs before the fields are assigned; each final field is set once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLayout = firstLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondLayout = secondLayout;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.thirdLayout = thirdLayout;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.fourthLayout = fourthLayout;
    }

}
