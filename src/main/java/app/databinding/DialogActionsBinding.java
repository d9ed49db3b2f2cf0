/*
 * Declares typed, final references to sixteen views of an action dialog layout: containers, two
 * buttons, icons, text views, a guideline and a divider. The class is abstract and has only a
 * protected constructor, so an instance exists only as a subclass that locates the views and
 * passes them in. No inflate factory is declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DialogActionsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout headerLayout;

    public final ImageView closeIcon;

    public final FrameLayout overlayFrame;

    public final Guideline middleGuideline;

    /**
     * The binding sets no click listener on either button. Reacting to taps is left to whoever
     * holds the binding.
     */
    public final DiscountFontButton primaryButton;

    public final View divider;

    public final FrameLayout bottomFrame;

    public final ConstraintLayout actionsLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final DiscountFontTextView titleText;

    public final DiscountFontTextView messageText;

    public final ConstraintLayout buttonsLayout;

    public final DiscountFontTextView footerText;

    public final DiscountFontButton secondaryButton;

    /**
     * The sixteen arguments follow the field order above. Several share a type, such as the two
     * buttons and the three text views, so swapping two of them would compile yet bind the wrong
     * view. Nothing here checks for null.
     */
    protected DialogActionsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout rootLayout,
        LinearLayout headerLayout,
        ImageView closeIcon,
        FrameLayout overlayFrame,
        Guideline middleGuideline,
        DiscountFontButton primaryButton,
        View divider,
        FrameLayout bottomFrame,
        ConstraintLayout actionsLayout,
        ImageView leftIcon,
        ImageView rightIcon,
        DiscountFontTextView titleText,
        DiscountFontTextView messageText,
        ConstraintLayout buttonsLayout,
        DiscountFontTextView footerText,
        DiscountFontButton secondaryButton
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        // This class does not use it itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.overlayFrame = overlayFrame;
        this.middleGuideline = middleGuideline;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.bottomFrame = bottomFrame;
        this.actionsLayout = actionsLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonsLayout = buttonsLayout;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
    }
}
