/*
 * Declares the view references for a card layout: four label and two value text views, a frame, a
 * close button, the card view and a footer text. A concrete subclass builds the views and hands
 * them to the protected constructor, which passes bindingComponent, root and localFieldCount to
 * ViewDataBinding and stores each reference once. The class itself binds no data, and callers
 * reach the views directly through its public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract, so only a subclass that maps the layout's views can create an instance.
 */
public abstract class CardInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelOne;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelTwo;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelThree;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelFour;
        @NonNull
    public final android.widget.FrameLayout frameLayout;
        @NonNull
    public final android.widget.ImageButton closeButton;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueOne;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView valueTwo;
        @NonNull
    public final androidx.cardview.widget.CardView cardView;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText;

    /**
     * Arguments arrive in the order the subclass casts them; swapping two of the same type, such
     * as labelOne and valueOne, compiles but leaves each field pointing at the other view.
     */
    protected CardInfoBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        DiscountFontTextView labelOne,
        DiscountFontTextView labelTwo,
        DiscountFontTextView labelThree,
        DiscountFontTextView labelFour,
        FrameLayout frameLayout,
        ImageButton closeButton,
        DiscountFontTextView valueOne,
        DiscountFontTextView valueTwo,
        CardView cardView,
        DiscountFontTextView footerText
    ) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields; 0 means none are watched.
        super(bindingComponent, root, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.frameLayout = frameLayout;
        this.closeButton = closeButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.cardView = cardView;
        this.footerText = footerText;
    }
}
