/*
 * Holds references to one item of a multi-transfer share list: an amount view, title and subtitle
 * text views, a Guideline and a share image. A subclass supplies them through the protected
 * constructor, which only stores them. inflate passes the DataBindingUtil default component on to
 * inflateWithComponent, which inflates R.layout.multie_transfer_wizard_share_list_item_layout
 * under the given root and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiTransferShareItemBinding extends ViewDataBinding {
    public final DiscountAmountTextView amountText;
    public final Guideline guideline;
    public final ImageView shareImage;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;

    /**
     * The Guideline is kept as a field like the other views, so a caller can move it at runtime.
     * Parameter order is amount, title, subtitle, guideline, share image.
     */
    protected MultiTransferShareItemBinding(Object bindingComponent, View view, int varsLength, DiscountAmountTextView amountText2, DiscountFontTextView titleText2, DiscountFontTextView subtitleText2, Guideline guideline2, ImageView shareImage2) {
        super(bindingComponent, view, varsLength);
        this.amountText = amountText2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.guideline = guideline2;
        this.shareImage = shareImage2;
    }

    @Deprecated
    public static MultiTransferShareItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, as is usual for list rows, the item takes root's layout params
        // but is not added to it.
        return (MultiTransferShareItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multie_transfer_wizard_share_list_item_layout, root, attachToRoot, component);
    }

    public static MultiTransferShareItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
