/*
 * Holds the views of a form screen with a loading indicator: five images, four text views, two
 * buttons, one edit text and three ConstraintLayout containers including the root. A concrete
 * subclass passes the views once through the protected constructor, which stores each in a public
 * final field. The class has no bind or inflate logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoadingFormBinding extends ViewDataBinding {

    public final DiscountFontButton buttonFirst;

    public final DiscountFontButton buttonSecond;

    public final ConstraintLayout containerLayout;

    public final DiscountFontEditText editText;

    public final ImageView imageFifth;

    public final ImageView imageFirst;

    public final ImageView imageFourth;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ConstraintLayout layoutSecond;

    public final DiscountColorLoadingView loadingView;

    public final ConstraintLayout rootLayout;

    public final DiscountFontTextView textFirst;

    public final DiscountFontTextView textFourth;

    public final DiscountFontTextView textSecond;

    public final DiscountFontTextView textThird;

    /**
     * Parameters follow the layout's order, interleaving images, texts and buttons. The ordinal in
     * an image, text or button field name is its rank among views of its own type, not its
     * position here. For example, imageFourth is the tenth parameter, coming after imageThird,
     * both buttons and textSecond.
     */
    protected LoadingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond, DiscountFontTextView textFirst,
        ConstraintLayout containerLayout, ImageView imageThird, DiscountFontButton buttonFirst,
        DiscountFontButton buttonSecond, DiscountFontTextView textSecond, ImageView imageFourth,
        DiscountColorLoadingView loadingView, ConstraintLayout layoutSecond, DiscountFontEditText editText,
        ImageView imageFifth, DiscountFontTextView textThird, DiscountFontTextView textFourth) {
        // No view is checked, so a null passed in stays null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.containerLayout = containerLayout;
        this.imageThird = imageThird;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.textSecond = textSecond;
        this.imageFourth = imageFourth;
        this.loadingView = loadingView;
        this.layoutSecond = layoutSecond;
        this.editText = editText;
        this.imageFifth = imageFifth;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}
