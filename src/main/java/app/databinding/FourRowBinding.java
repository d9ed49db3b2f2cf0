/*
 * Groups a LinearLayout and four nested IconLabelBinding rows from one layout. With no inflate
 * method of its own, it is built only by a subclass calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final IconLabelBinding rowOne;

    @NonNull
    public final IconLabelBinding rowTwo;

    @NonNull
    public final IconLabelBinding rowThree;

    @NonNull
    public final IconLabelBinding rowFour;

    /**
     * The four rows share one type, so their position in this parameter list is the only thing
     * tying each to rowOne through rowFour.
     */
    protected FourRowBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull LinearLayout container, @NonNull IconLabelBinding rowOne,
        @NonNull IconLabelBinding rowTwo, @NonNull IconLabelBinding rowThree,
        @NonNull IconLabelBinding rowFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
    }
}
