/*
 * Holds the views of a framed list layout: a FrameLayout root with header, body and footer linear
 * layouts, an icon and a title text. A subclass supplies them once through the protected
 * constructor, which copies each into a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FramedListBinding extends ViewDataBinding {

    public final LinearLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final ImageView iconImage;

    public final FrameLayout rootLayout;

    public final DiscountFontTextView titleText;

    /**
     * Parameters run root, header, body, icon, footer, title. The three LinearLayouts are told
     * apart only by their position here.
     */
    protected FramedListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout,
        LinearLayout headerLayout, LinearLayout bodyLayout, ImageView iconImage, LinearLayout footerLayout,
        DiscountFontTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
