package resources;

import com.ideomobile.DiscountBusiness.R;

/**
 * View ids of the cheque scan and manual entry screens.
 */
public final class ViewIds {
    public static final int accountNumberInput = R.id.accountNumberInput;
    public static final int amountButton = R.id.amountButton;
    public static final int authorizationLabelText = R.id.authorizationLabelText;
    public static final int backButtonFragment = R.id.backButtonFragment;
    public static final int backLabelText = R.id.backLabelText;
    public static final int backgroundView = R.id.backgroundView;
    public static final int bankNumberInput = R.id.bankNumberInput;
    public static final int bankNumberLabel = R.id.bankNumberLabel;
    public static final int branchNumberInput = R.id.branchNumberInput;
    public static final int branchNumberLabel = R.id.branchNumberLabel;
    public static final int cameraContainer = R.id.cameraContainer;
    public static final int centerImage = R.id.centerImage;
    public static final int chequeLineImage = R.id.chequeLineImage;
    public static final int chequeNumberInput = R.id.chequeNumberInput;
    public static final int chequeNumberLabel = R.id.chequeNumberLabel;
    public static final int confirmButton = R.id.confirmButton;
    public static final int contentLayout = R.id.contentLayout;
    public static final int descriptionText = R.id.descriptionText;
    public static final int firstDivider = R.id.firstDivider;
    public static final int fourthDivider = R.id.fourthDivider;
    public static final int frontImage = R.id.frontImage;
    public static final int helpText = R.id.helpText;
    public static final int idNumberLabel = R.id.idNumberLabel;
    public static final int mainLayout = R.id.mainLayout;
    public static final int message = R.id.message;
    public static final int previewLayout = R.id.previewLayout;
    public static final int rootLayout = R.id.rootLayout;
    public static final int scanFrame = R.id.scanFrame;
    public static final int secondDivider = R.id.secondDivider;
    public static final int thirdDivider = R.id.thirdDivider;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;

    private ViewIds() {
    }
}
