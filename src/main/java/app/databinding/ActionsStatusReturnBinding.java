/*
 * Abstract view binding for the actions_status_return_for_fix_button_activity_layout layout. It
 * keeps final references to eighteen of that layout's views, among them a title, two cards, a
 * scroll view, an input field, an action button, icons and footer texts, so screens reach them
 * without findViewById. The static inflate overloads pass inflation to the data binding runtime.
 * Because this class is abstract, the runtime returns a concrete subclass, which fills these
 * fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ActionsStatusReturnBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor and, being final, keeps pointing at the same
     * view object for the life of the binding.
     */
    public final ConstraintLayout rootLayout;
    public final DiscountFontTextView titleText;
    public final CardView cardView;
    public final ScrollView scrollView;
    public final ImageView iconImage;
    public final KeyBoardTopView keyboardTopView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final DiscountFontEditText inputText;
    public final DiscountFontTextView messageText;
    public final DiscountFontButton actionButton;
    public final CardView secondCardView;
    public final ImageView secondIcon;
    public final ConstraintLayout footerLayout;
    public final DiscountFontTextView firstText;
    public final DiscountFontTextView secondText;
    public final DiscountFontTextView thirdText;
    public final ImageView closeIcon;

    /**
     * Only subclasses call this. They pass the views in field order, and the first three arguments
     * go straight to ViewDataBinding, where _localFieldCount sizes the table of observed fields.
     */
    protected ActionsStatusReturnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, DiscountFontTextView titleText, CardView cardView
        , ScrollView scrollView, ImageView iconImage, KeyBoardTopView keyboardTopView
        , ConstraintLayout contentLayout, FrameLayout frameLayout, DiscountFontEditText inputText
        , DiscountFontTextView messageText, DiscountFontButton actionButton
        , CardView secondCardView, ImageView secondIcon, ConstraintLayout footerLayout
        , DiscountFontTextView firstText, DiscountFontTextView secondText
        , DiscountFontTextView thirdText, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.keyboardTopView = keyboardTopView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.inputText = inputText;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.secondCardView = secondCardView;
        this.secondIcon = secondIcon;
        this.footerLayout = footerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.closeIcon = closeIcon;
    }

    /**
     * Default-component form: it fetches DataBindingUtil's default component and delegates, so
     * callers need not pass one. With attachToRoot false, root only supplies layout parameters and
     * the caller adds the view itself.
     */
    public static ActionsStatusReturnBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass an explicit component. inflateInternal returns the generic
     * ViewDataBinding, hence the cast to this type.
     */
    @Deprecated
    public static ActionsStatusReturnBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ActionsStatusReturnBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.actions_status_return_for_fix_button_activity_layout, root, attachToRoot, component);
    }

}
