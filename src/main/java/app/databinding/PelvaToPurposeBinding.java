/*
 * Holds an icon, a title text and four Guideline views inside a ConstraintLayout root, and
 * inflates that layout with no parent. The four guidelines are kept as public fields next to the
 * visible views. The deprecated inflate does the work, and the short form supplies the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToPurposeBinding extends ViewDataBinding {

    public final Guideline guidelineBottom;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final DiscountFontTextView titleText;

    /**
     * Guidelines arrive as start, top, end, bottom, all of one type, so their order here alone
     * decides which field holds which.
     */
    protected PelvaToPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
        Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom,
        DiscountFontTextView titleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    /**
     * With a null parent and attachToRoot false, the returned root has no parent and the caller
     * adds it to a view tree.
     */
    @Deprecated
    public static PelvaToPurposeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<PelvaToPurposeBinding>inflateInternal(inflater, R.layout.fragment_gold_transfer_purpose, null, false, component);
    }

    public static PelvaToPurposeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
