/*
 * Holds final references to the views of one layout, four of which are SummaryTitleValueBinding
 * objects rather than plain views, so each panel's views are reached through that panel's own
 * fields. No static inflate method or layout id is declared, so a subclass calling the protected
 * constructor is the only way to build one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Groups a divider, four nested SummaryTitleValueBinding panels, an icon and a caption from one
 * layout.
 */
public abstract class FourPanelBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;

    /**
     * Each panel is a separate binding object; the four share one type and differ only in which
     * constructor argument supplied them.
     */
    @NonNull
    public final SummaryTitleValueBinding firstPanel;

    @NonNull
    public final SummaryTitleValueBinding secondPanel;

    @NonNull
    public final SummaryTitleValueBinding thirdPanel;

    @NonNull
    public final SummaryTitleValueBinding fourthPanel;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final DiscountFontTextView captionText;

    /**
     * Four same-typed panel arguments sit between topDivider and iconView, so their order alone
     * maps them to firstPanel through fourthPanel.
     */
    protected FourPanelBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull View topDivider, @NonNull SummaryTitleValueBinding firstPanel,
        @NonNull SummaryTitleValueBinding secondPanel, @NonNull SummaryTitleValueBinding thirdPanel,
        @NonNull SummaryTitleValueBinding fourthPanel, @NonNull ImageView iconView,
        @NonNull DiscountFontTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.iconView = iconView;
        this.captionText = captionText;
    }
}
