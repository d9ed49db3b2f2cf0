/*
 * Holds the text, colors, fonts and button styles for a manual cheque-detail entry screen, and
 * lets them travel between Android components as a Parcelable. The no-argument constructor fills
 * built-in default strings and copies style values from ChequeUiDefaults, while the Parcel
 * constructor rebuilds every field from a parcel. Values are exposed only through getters, so an
 * instance keeps the defaults it was built with unless it was restored from a parcel.
 * writeToParcel and the Parcel constructor share one fixed field order, and they must stay in
 * step.
 */
package fenvotor.control.models.uicustomization;

import android.os.Parcel;
import android.os.Parcelable;

import fc.ChequeUiDefaults;

import fenvotor.control.models.SNChequeFont;

public class SNManualEntryUICustomization implements Parcelable {
    private String headerText;
    private String confirmText;
    private String helpText;
    private String noNumberMessage;
    private String chequeAmountPrompt;
    private String chequeConfirmPrompt;
    private String enterNumberPrompt;
    private String enterCheckNumberPrompt;
    private String enterBankNumberPrompt;
    private String enterBranchNumberPrompt;
    private String enterAccountNumberPrompt;
    private String chequeNumberPrompt;
    private String bankNumberPrompt;
    private String bankNumberHint;
    private String branchNumberPrompt;
    private String accountNumberPrompt;
    private String confirmLabel;
    private String idNumberLabel;
    private String branchNumberLabel;
    private String bankLabel;
    private String chequeNumberLabel;
    private SNChequeBackButtonViewUICustomization backButtonCustomization;
    private int accentColor;
    private int hintColor;
    private int borderColor;
    /**
     * Never assigned by the no-argument constructor, so it stays 0 unless a parcel supplies
     * another value.
     */
    private int maxLength;
    private int titleColor;
    private int textSize;
    private int cornerRadius;
    private int defaultColor;
    private int backgroundColor;
    /**
     * None of the five font fields is set by the no-argument constructor, so each one is null
     * until an instance is rebuilt from a parcel that carried a font.
     */
    private SNChequeFont titleFont;
    private SNChequeFont labelFont;
    private SNChequeFont hintFont;
    private SNChequeFont buttonFont;
    private SNChequeFont inputFont;
    private SNButtonUICustomization primaryButtonCustomization;
    private SNButtonUICustomization secondaryButtonCustomization;

    /**
     * Sets up default text values for the manual entry options
     */
    public SNManualEntryUICustomization() {
        this.headerText = "הקלדת מספר השיק";
        this.confirmText = "אישור סריקת השיק";
        this.helpText = "לא כל פרטי השיק זוהו, יש להקליד פרטים חסרים או לצלם שיק בשנית";
        this.noNumberMessage = "יש לוודא שמספר השיק נסרק בהצלחה";
        this.chequeAmountPrompt = "צלם שיק בשנית";
        this.chequeConfirmPrompt = "אישור, צלם גב שיק";
        this.enterNumberPrompt = "לא ניתן להפקיד שיק זה";
        this.enterCheckNumberPrompt = "יש לתקן את מספר השיק";
        this.enterBankNumberPrompt = "יש לתקן את מספר הבנק";
        this.enterBranchNumberPrompt = "יש לתקן את מספר הסניף";
        this.enterAccountNumberPrompt = "יש לתקן את מספר החשבון";
        this.chequeNumberPrompt = "יש להזין מספר שיק בן 5 ספרות לפחות";
        this.bankNumberPrompt = "יש להזין מספר בנק בן 2 ספרות";
        this.bankNumberHint = "מספר הבנק שהוקלד אינו נתמך";
        this.branchNumberPrompt = "יש להזין מספר סניף בן 5 ספרות";
        this.accountNumberPrompt = "יש להזין מספר חשבון בן 5 ספרות לפחות";

        this.confirmLabel = "אישור";
        this.idNumberLabel = "מספר חשבון";
        this.branchNumberLabel = "מספר סניף";
        this.bankLabel = "בנק";
        this.chequeNumberLabel = "מספר שיק";

        // The back button gets its own customization object with the X shape, so a default
        // instance never returns null from getBackButtonCustomization.
        this.backButtonCustomization = new SNChequeBackButtonViewUICustomization();
        backButtonCustomization.setShape(SNChequeBackButtonViewUICustomization.SNShape.X);

        this.primaryButtonCustomization = new SNButtonUICustomization();
        // Both button styles are built the same way: stroke width 4, pressed color 4, and text,
        // radius and background values from ChequeUiDefaults.
        this.primaryButtonCustomization.setStrokeWidth(4);
        this.primaryButtonCustomization.setTextColor(ChequeUiDefaults.primaryTextColor);
        // The corner radius is taken from ChequeUiDefaults.primaryColor, as written.
        // Changing the source value also changes this button's radius.
        this.primaryButtonCustomization.setCornerRadius(ChequeUiDefaults.primaryColor);
        this.primaryButtonCustomization.setBackgroundColor(ChequeUiDefaults.primaryColor);
        this.primaryButtonCustomization.setPressedColor(4);

        // The secondary button takes its text color and background color from the same
        // secondaryColor value, and its corner radius from accentColor.
        this.secondaryButtonCustomization = new SNButtonUICustomization();
        this.secondaryButtonCustomization.setStrokeWidth(4);
        this.secondaryButtonCustomization.setTextColor(ChequeUiDefaults.secondaryColor);
        this.secondaryButtonCustomization.setCornerRadius(ChequeUiDefaults.accentColor);
        this.secondaryButtonCustomization.setBackgroundColor(ChequeUiDefaults.secondaryColor);
        this.secondaryButtonCustomization.setPressedColor(4);

        // These defaults are copied from static fields of ChequeUiDefaults when the
        // object is built. Later changes to those fields do not reach an instance that already
        // exists.
        this.accentColor = ChequeUiDefaults.accentColor;
        this.hintColor = ChequeUiDefaults.hintColor;
        this.borderColor = ChequeUiDefaults.borderColor;
        // backgroundColor is filled from primaryTextColor, and defaultColor is copied from it at
        // the end of the constructor.
        this.backgroundColor = ChequeUiDefaults.primaryTextColor;
        this.textSize = ChequeUiDefaults.textSize;
        this.titleColor = ChequeUiDefaults.titleColor;
        this.cornerRadius = ChequeUiDefaults.cornerRadius;
        // Must come after backgroundColor is assigned. If it ran earlier, defaultColor would get
        // the int default of 0 instead of the background value.
        this.defaultColor = this.backgroundColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getIdNumberLabel() {
        return idNumberLabel;
    }

    public String getBankLabel() {
        return bankLabel;
    }

    public String getBranchNumberLabel() {
        return branchNumberLabel;
    }

    public String getChequeNumberLabel() {
        return chequeNumberLabel;
    }

    public int getTextSize() {
        return textSize;
    }

    public SNChequeFont getButtonFont() {
        return buttonFont;
    }

    public SNChequeFont getInputFont() {
        return inputFont;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getEnterNumberPrompt() {
        return enterNumberPrompt;
    }

    public String getAccountNumberPrompt() {
        return accountNumberPrompt;
    }

    public String getChequeConfirmPrompt() {
        return chequeConfirmPrompt;
    }

    /**
     * Returns the held object itself and not a copy, so a caller that changes it also changes what
     * this instance writes to a parcel.
     */
    public SNButtonUICustomization getSecondaryButtonCustomization() {
        return secondaryButtonCustomization;
    }

    public String getNoNumberMessage() {
        return noNumberMessage;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public SNChequeBackButtonViewUICustomization getBackButtonCustomization() {
        return backButtonCustomization;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getBankNumberHint() {
        return bankNumberHint;
    }

    public String getBankNumberPrompt() {
        return bankNumberPrompt;
    }

    public String getBranchNumberPrompt() {
        return branchNumberPrompt;
    }

    public SNChequeFont getHintFont() {
        return hintFont;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getChequeNumberPrompt() {
        return chequeNumberPrompt;
    }

    /**
     * Matches getBackgroundColor on a freshly built instance. After parcelling, the two are read
     * back separately, so they can differ only if they were written differently.
     */
    public int getDefaultColor() {
        return defaultColor;
    }

    public String getEnterAccountNumberPrompt() {
        return enterAccountNumberPrompt;
    }

    public String getEnterBankNumberPrompt() {
        return enterBankNumberPrompt;
    }

    public String getEnterBranchNumberPrompt() {
        return enterBranchNumberPrompt;
    }

    public String getEnterCheckNumberPrompt() {
        return enterCheckNumberPrompt;
    }

    public SNChequeFont getLabelFont() {
        return labelFont;
    }

    public String getHelpText() {
        return helpText;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public String getChequeAmountPrompt() {
        return chequeAmountPrompt;
    }

    public SNButtonUICustomization getPrimaryButtonCustomization() {
        return primaryButtonCustomization;
    }

    /**
     * A Parcel stores values by position, not by name. This order must match the Parcel
     * constructor one for one. For example, writing an extra string right after headerText would
     * make confirmText read that string, and every later field would shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fonts are written as null parcelables, so the matching reads give back null and the
        // positions stay aligned.
        dest.writeParcelable(this.titleFont, flags);
        dest.writeParcelable(this.labelFont, flags);
        dest.writeParcelable(this.hintFont, flags);
        dest.writeParcelable(this.buttonFont, flags);
        dest.writeParcelable(this.inputFont, flags);
        dest.writeString(this.headerText);
        dest.writeString(this.confirmText);
        dest.writeString(this.helpText);
        dest.writeString(this.noNumberMessage);
        dest.writeString(this.chequeAmountPrompt);
        dest.writeString(this.chequeConfirmPrompt);
        dest.writeString(this.enterNumberPrompt);
        dest.writeString(this.enterCheckNumberPrompt);
        dest.writeString(this.enterBankNumberPrompt);
        dest.writeString(this.enterBranchNumberPrompt);
        dest.writeString(this.enterAccountNumberPrompt);
        dest.writeString(this.chequeNumberPrompt);
        dest.writeString(this.bankNumberPrompt);
        dest.writeString(this.bankNumberHint);
        dest.writeString(this.branchNumberPrompt);
        dest.writeString(this.accountNumberPrompt);
        dest.writeString(this.confirmLabel);
        dest.writeString(this.idNumberLabel);
        dest.writeString(this.branchNumberLabel);
        dest.writeString(this.bankLabel);
        dest.writeString(this.chequeNumberLabel);
        dest.writeParcelable(this.backButtonCustomization, flags);
        dest.writeInt(this.accentColor);
        dest.writeInt(this.hintColor);
        dest.writeInt(this.borderColor);
        dest.writeInt(this.maxLength);
        dest.writeInt(this.titleColor);
        dest.writeInt(this.textSize);
        dest.writeInt(this.cornerRadius);
        dest.writeInt(this.defaultColor);
        dest.writeInt(this.backgroundColor);
        dest.writeParcelable(this.primaryButtonCustomization, flags);
        dest.writeParcelable(this.secondaryButtonCustomization, flags);
    }

    public int getHintColor() {
        return hintColor;
    }

    public SNChequeFont getTitleFont() {
        return titleFont;
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. This
     * constructor does not run the default setup, so any field the parcel carried as null stays
     * null.
     */
    protected SNManualEntryUICustomization(Parcel in) {
        // Each readParcelable call is given the class loader of the expected type, so the parcel
        // can find that concrete class when it re-creates the object.
        this.titleFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.labelFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.hintFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.buttonFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.inputFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.headerText = in.readString();
        this.confirmText = in.readString();
        this.helpText = in.readString();
        this.noNumberMessage = in.readString();
        this.chequeAmountPrompt = in.readString();
        this.chequeConfirmPrompt = in.readString();
        this.enterNumberPrompt = in.readString();
        this.enterCheckNumberPrompt = in.readString();
        this.enterBankNumberPrompt = in.readString();
        this.enterBranchNumberPrompt = in.readString();
        this.enterAccountNumberPrompt = in.readString();
        this.chequeNumberPrompt = in.readString();
        this.bankNumberPrompt = in.readString();
        this.bankNumberHint = in.readString();
        this.branchNumberPrompt = in.readString();
        this.accountNumberPrompt = in.readString();
        this.confirmLabel = in.readString();
        this.idNumberLabel = in.readString();
        this.branchNumberLabel = in.readString();
        this.bankLabel = in.readString();
        this.chequeNumberLabel = in.readString();
        // Reads the back-button style in the same position it was written, between
        // chequeNumberLabel and the int block.
        this.backButtonCustomization = in.readParcelable(SNChequeBackButtonViewUICustomization.class.getClassLoader());
        // The nine ints are read in the order they were written, from accentColor through
        // backgroundColor. Swapping any two reads would silently swap those colors or sizes.
        this.accentColor = in.readInt();
        this.hintColor = in.readInt();
        this.borderColor = in.readInt();
        this.maxLength = in.readInt();
        this.titleColor = in.readInt();
        this.textSize = in.readInt();
        this.cornerRadius = in.readInt();
        this.defaultColor = in.readInt();
        this.backgroundColor = in.readInt();
        this.primaryButtonCustomization = in.readParcelable(SNButtonUICustomization.class.getClassLoader());
        this.secondaryButtonCustomization = in.readParcelable(SNButtonUICustomization.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings, ints and nested parcelables, and no
        // file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to turn a parcel back into an instance. Without
     * it, unparcelling this type fails.
     */
    public static final Creator<SNManualEntryUICustomization> CREATOR = new Creator<SNManualEntryUICustomization>() {
        @Override
        public SNManualEntryUICustomization createFromParcel(Parcel source) {
            return new SNManualEntryUICustomization(source);
        }

        @Override
        public SNManualEntryUICustomization[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Android fills the slots
            // when it unparcels a typed array.
            return new SNManualEntryUICustomization[size];
        }
    };
}
