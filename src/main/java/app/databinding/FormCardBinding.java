/*
 * Holds seventeen views of a form card layout as public final fields, each assigned from the
 * constructor argument of the same name. The class declares no inflate method, so an instance
 * comes only from a subclass calling the protected constructor. That constructor passes the root
 * and local field count up to ViewDataBinding before it assigns any field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FormCardBinding extends ViewDataBinding {

    /**
     * One of two ConstraintLayout fields; the other is footer, and only the constructor order
     * keeps them apart.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final DiscountFontButton actionButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * The only plain TextView here; the other text fields use the app's font text view type.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final FrameLayout content;

    /**
     * The single editable field in the card.
     */
    @NonNull
    public final DiscountFontEditText input;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final DiscountFontTextView title;

    @NonNull
    public final DiscountFontTextView subtitle;

    /**
     * The CardView is held as a field beside the other views; it is not the root passed to the
     * superclass.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final DiscountFontTextView caption;

    /**
     * Six ImageView parameters, three font text views and two ConstraintLayouts share types, so
     * swapping two of one type compiles and binds the wrong views. Subclasses must keep this exact
     * order.
     */
    protected FormCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, DiscountFontButton actionButton, ImageView leftIcon, ImageView rightIcon,
            ConstraintLayout footer, TextView label, ImageView photo, ImageView badge, ImageView arrow,
            RelativeLayout header, FrameLayout content, DiscountFontEditText input, ImageView clearIcon,
            DiscountFontTextView title, DiscountFontTextView subtitle, CardView card, DiscountFontTextView caption) {
        // Must run first; field assignment starts only after the superclass has recorded the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footer = footer;
        this.label = label;
        this.photo = photo;
        this.badge = badge;
        this.arrow = arrow;
        this.header = header;
        this.content = content;
        this.input = input;
        this.clearIcon = clearIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.card = card;
        // Every field is final, so the views a binding refers to cannot change after construction,
        // though the views themselves stay mutable.
        this.caption = caption;
    }

}
