package app.attrs;

import com.ideomobile.DiscountBusiness.R;

/**
 * Attribute sets that the app's views read with obtainStyledAttributes, by index.
 * Each set is declared in res/values/attrs.xml with its attributes in index order.
 */
public final class AttrIds {
    public static final int[] Gravity = R.styleable.Gravity;
    public static final int[] attrGroup8 = R.styleable.attrGroup8;
    public static final int[] attrGroup46 = R.styleable.attrGroup46;
    public static final int[] attrGroup49 = R.styleable.attrGroup49;
    public static final int[] attrGroup68 = R.styleable.attrGroup68;
    public static final int[] attrGroup93 = R.styleable.attrGroup93;
    public static final int[] itemAttrs = R.styleable.itemAttrs;
    public static final int[] quadeDexStatusBar = R.styleable.quadeDexStatusBar;
    public static final int[] loadingViewAttrs = R.styleable.loadingViewAttrs;
    public static final int[] lobbyTabItem = R.styleable.lobbyTabItem;
    public static final int[] mainToolBarViewAttrs = R.styleable.mainToolBarViewAttrs;
    public static final int[] amountTextAttrs = R.styleable.amountTextAttrs;
    public static final int[] DiscountKeyValueTextView = R.styleable.DiscountKeyValueTextView;
    public static final int[] mainTabItemViewAttrs = R.styleable.mainTabItemViewAttrs;
    public static final int[] shadowAttrs = R.styleable.shadowAttrs;
    public static final int[] sortTitleLayout = R.styleable.sortTitleLayout;
    public static final int[] MAIN_MENU_NAVIGATION_LAYOUT = R.styleable.MAIN_MENU_NAVIGATION_LAYOUT;
    public static final int[] loginInputFieldView = R.styleable.loginInputFieldView;
    public static final int[] loginInputFieldViewWhite = R.styleable.loginInputFieldViewWhite;
    public static final int[] NewBeneficiaryInfoView = R.styleable.NewBeneficiaryInfoView;

    private AttrIds() {
    }
}
