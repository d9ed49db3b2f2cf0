/*
 * Holds final references to the views of an action panel: six buttons with six divider views,
 * eight nested ConstraintLayout sections besides the root, an icon image, and title and subtitle
 * texts. A concrete subclass supplies every view once through the protected constructor, which
 * copies each into a public field so callers reach the views directly. The class declares no bind
 * or inflate logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ActionPanelBinding extends ViewDataBinding {

    public final DiscountFontButton buttonFifth;

    public final DiscountFontButton buttonFirst;

    public final DiscountFontButton buttonFourth;

    public final DiscountFontButton buttonSecond;

    public final DiscountFontButton buttonSixth;

    public final DiscountFontButton buttonThird;

    public final View dividerFifth;

    public final View dividerFirst;

    public final View dividerFourth;

    public final View dividerSecond;

    public final View dividerSixth;

    public final View dividerThird;

    public final ConstraintLayout layoutEighth;

    public final ConstraintLayout layoutFifth;

    public final ConstraintLayout layoutFourth;

    public final ConstraintLayout layoutNinth;

    public final ConstraintLayout layoutSecond;

    public final ConstraintLayout layoutSeventh;

    public final ConstraintLayout layoutSixth;

    public final ConstraintLayout layoutThird;

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final DiscountFontTextView subtitleText;

    public final DiscountFontTextView titleText;

    /**
     * Parameters arrive in layout order, not in the field order above, so a subclass must pass
     * each view in exactly this sequence. Because many share a type, swapping two buttons or two
     * dividers still compiles yet wires the wrong view. Nothing is checked for null, so a view
     * passed as null stays null in its field.
     */
    protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
        DiscountFontTextView titleText, DiscountFontTextView subtitleText, DiscountFontButton buttonFirst,
        DiscountFontButton buttonSecond, DiscountFontButton buttonThird, ConstraintLayout layoutFourth,
        ConstraintLayout layoutFifth, ConstraintLayout layoutSixth, View dividerFirst, View dividerSecond,
        View dividerThird, View dividerFourth, View dividerFifth, View dividerSixth, DiscountFontButton buttonFourth,
        ConstraintLayout layoutSeventh, DiscountFontButton buttonFifth, ConstraintLayout layoutEighth,
        ImageView iconImage, ConstraintLayout layoutNinth, DiscountFontButton buttonSixth) {
        // _localFieldCount sizes the parent's table of observed fields; the concrete bindings in
        // these files pass 0. The parent is set up before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.dividerSixth = dividerSixth;
        this.buttonFourth = buttonFourth;
        this.layoutSeventh = layoutSeventh;
        this.buttonFifth = buttonFifth;
        this.layoutEighth = layoutEighth;
        this.iconImage = iconImage;
        this.layoutNinth = layoutNinth;
        this.buttonSixth = buttonSixth;
    }
}
