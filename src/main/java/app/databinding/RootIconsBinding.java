/*
 * Holds a root ConstraintLayout and two icons. With no inflate method and an abstract declaration,
 * only a concrete subclass constructs it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class RootIconsBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.ImageView firstIcon;

    public final android.widget.ImageView secondIcon;

    /**
     * The two ImageView parameters share a type, so swapping them compiles but exchanges firstIcon
     * and secondIcon.
     */
    protected RootIconsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView firstIcon, android.widget.ImageView secondIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

}
