package fenvotor.control.models.uicustomization;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import com.ideomobile.DiscountBusiness.R;

import fc.ChequeUiDefaults;
import fc.ScanFrameColors;

import fenvotor.control.models.SNChequeFont;

/**
 * Texts, colors, fonts and frame settings used by the cheque capture screens
 */
public class SNChequeUICustomization implements Parcelable {
    /** Shape of the frame drawn around the cheque */
    public enum SNFrameShapeType implements Parcelable {
        RECTANGLE,
        CORNERS;

        /**
         * Lets the enum travel through writeParcelable and readParcelable like the other nested
         * customization objects.
         */
        public static final Parcelable.Creator<SNFrameShapeType> CREATOR = new Parcelable.Creator<SNFrameShapeType>() {
            @Override
            public SNFrameShapeType createFromParcel(Parcel source) {
                // The value read is the constant's ordinal, written by writeToParcel below.
                // Reordering, inserting or removing constants changes what a stored ordinal maps
                // to. A value outside 0..values().length - 1 throws
                // ArrayIndexOutOfBoundsException.
                return SNChequeUICustomization.SNFrameShapeType.values()[source.readInt()];
            }

            @Override
            public SNFrameShapeType[] newArray(int size) {
                return new SNChequeUICustomization.SNFrameShapeType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, so sender and receiver must declare the constants in
            // the same order.
            dest.writeInt(this.ordinal());
        }
    }

    /**
     * frontTitle and backTitle have no setters; they keep these defaults or parceled values.
     */
    private String frontTitle = "\u05e6\u05d9\u05dc\u05d5\u05dd \u05d7\u05d6\u05d9\u05ea \u05d4\u05e9\u05d9\u05e7";
    private String backTitle = "\u05e6\u05d9\u05dc\u05d5\u05dd \u05d2\u05d1 \u05d4\u05e9\u05d9\u05e7";

    private String frontHint = "\u05d9\u05e9 \u05dc\u05d4\u05d7\u05d6\u05d9\u05e7 \u05d0\u05ea \u05d4\u05de\u05db\u05e9\u05d9\u05e8 \u05d1\u05de\u05e7\u05d1\u05d9\u05dc \u05dc\u05e7\u05e8\u05e7\u05e2 (\u05de\u05e8\u05db\u05d6 \u05d0\u05ea \u05d4\u05db\u05d3\u05d5\u05e8 \u05d1\u05de\u05d8\u05e8\u05d4)";

    private String alignHint = "\u05d9\u05e9 \u05dc\u05d9\u05d9\u05e6\u05d1 \u05d0\u05ea \u05d4\u05de\u05e6\u05dc\u05de\u05d4 \u05d1\u05e2\u05ea \u05d4\u05e6\u05d9\u05dc\u05d5\u05dd";
    private String imageNote = "\u05ea\u05de\u05d5\u05e0\u05ea \u05d4\u05e9\u05d9\u05e7 \u05db\u05d4\u05d4 \u05de\u05d3\u05d9, \u05d9\u05e9 \u05dc\u05d5\u05d5\u05d3\u05d0 \u05e9\u05d4\u05e9\u05d9\u05e7 \u05e0\u05de\u05e6\u05d0 \u05d1\u05de\u05e7\u05d5\u05dd \u05de\u05d5\u05d0\u05e8";

    private String bottomHint = "\u05d9\u05e9 \u05dc\u05d5\u05d5\u05d3\u05d0 \u05db\u05d9 \u05d4\u05e9\u05d9\u05e7 \u05e0\u05de\u05e6\u05d0 \u05d1\u05ea\u05d5\u05da \u05d4\u05de\u05e1\u05d2\u05e8\u05ea";
    private String glareHint = "\u05d9\u05e9 \u05dc\u05e7\u05e8\u05d1 \u05d0\u05ea \u05d4\u05de\u05db\u05e9\u05d9\u05e8 \u05d0\u05dc \u05d4\u05e9\u05d9\u05e7 \u05d1\u05d2\u05d1\u05d5\u05dc\u05d5\u05ea \u05d4\u05de\u05e1\u05d2\u05e8\u05ea";

    private SNChequeFont titleFont;

    private String focusHint = "\u05d9\u05e9 \u05dc\u05d9\u05d9\u05e9\u05e8 \u05d0\u05ea \u05d4\u05e9\u05d9\u05e7 \u05d1\u05d2\u05d1\u05d5\u05dc\u05d5\u05ea \u05d4\u05de\u05e1\u05d2\u05e8\u05ea";

    private String steadyHint = "\u05d9\u05e9 \u05dc\u05d4\u05e0\u05d9\u05d7 \u05d0\u05ea \u05d4\u05e9\u05d9\u05e7 \u05e2\u05dc \u05de\u05e9\u05d8\u05d7 \u05db\u05d4\u05d4";

    private String captureSuccessText = "\u05d4\u05e9\u05d9\u05e7 \u05e0\u05e1\u05e8\u05e7 \u05d1\u05d4\u05e6\u05dc\u05d7\u05d4";
    private String backSideLabel = "\u05e6\u05dc\u05dd \u05d2\u05d1 \u05e9\u05d9\u05e7";

    private String captureFailText = "\u05e1\u05e8\u05d9\u05e7\u05ea \u05d4\u05e9\u05d9\u05e7 \u05e0\u05db\u05e9\u05dc\u05d4";
    private String finishButtonText = "\u05e1\u05d9\u05d9\u05dd";

    private String cancelTipText = "\u05dc\u05d0 \u05d4\u05e6\u05dc\u05d7\u05e0\u05d5 \u05dc\u05e7\u05e8\u05d5\u05d0 \u05d0\u05ea \u05e4\u05e8\u05d8\u05d9 \u05d4\u05e9\u05d9\u05e7";
    private String sharpnessTip = "\u05d1\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea\u05da \u05dc\u05e0\u05e1\u05d5\u05ea \u05e9\u05e0\u05d9\u05ea \u05d0\u05d5 \u05dc\u05d4\u05d6\u05d9\u05df \u05d0\u05ea \u05e4\u05e8\u05d8\u05d9 \u05d4\u05e9\u05d9\u05e7 \u05d9\u05d3\u05e0\u05d9\u05ea";
    private String secondTip = "\u05d1\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea\u05da \u05dc\u05e0\u05e1\u05d5\u05ea \u05e9\u05e0\u05d9\u05ea";
    private String retryText = "\u05e0\u05e1\u05d4 \u05e9\u05e0\u05d9\u05ea";
    private String manualEntryText = "\u05e2\u05d1\u05d5\u05e8 \u05dc\u05d4\u05e7\u05dc\u05d3\u05d4 \u05d9\u05d3\u05e0\u05d9\u05ea";
    private String cancelButtonText = "\u05d1\u05d9\u05d8\u05d5\u05dc";

    private String unsupportedChequeText = "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05e4\u05e7\u05d9\u05d3 \u05e9\u05d9\u05e7 \u05d6\u05d4";
    private String disclaimerText = "\u05d4\u05e9\u05d9\u05e7 \u05d4\u05de\u05d5\u05e6\u05d2 \u05d0\u05d9\u05e0\u05d5 \u05e9\u05d9\u05d9\u05da \u05dc\u05d1\u05e0\u05e7\u05d9\u05dd \u05d4\u05e0\u05ea\u05de\u05db\u05d9\u05dd \u05d1\u05e9\u05d9\u05e8\u05d5\u05ea \u05d6\u05d4";
    private String exitButtonText = "\u05d9\u05e6\u05d9\u05d0\u05d4";

    /**
     * The default colors come from static fields on other classes; they are read once, when each
     * instance is created.
     */
    private int primaryColor = ChequeUiDefaults.defaultPrimaryColor;

    private int secondaryColor;

    /**
     * The chained assignment sets secondaryColor and accentColor to the same default secondary
     * color, so both start equal until one of their setters runs. secondaryColor has no
     * initializer of its own, so it gets its value here.
     */
    private int accentColor = secondaryColor = ChequeUiDefaults.defaultSecondaryColor;

    private int borderColor = ScanFrameColors.defaultBorderColor;
    private int guideColor = ScanFrameColors.defaultGuideColor;
    private int overlayColor = ScanFrameColors.defaultOverlayColor;
    private int buttonColor = ScanFrameColors.defaultButtonColor;
    private int textColor = ChequeUiDefaults.defaultTextColor;
    /**
     * Frame stroke width used by default; setStrokeWidth replaces it, and no range is enforced.
     */
    private float strokeWidth = 4.0f;
    /**
     * Default guideline frame width; setFrameWidth accepts any float, including zero or negative
     * values.
     */
    private float frameWidth = 75.0f;
    /**
     * cornerRadius has a getter but no setter, so outside of parceling it always keeps this value.
     */
    private float cornerRadius = 10.8f;
    /**
     * RECTANGLE is the default shape; setFrameShape accepts null, which writeParcelable then
     * writes as a null entry.
     */
    private SNFrameShapeType frameShape = SNFrameShapeType.RECTANGLE;
    /**
     * ROUND cap and join are the defaults for the frame stroke.
     */
    private Paint.Cap strokeCap = Paint.Cap.ROUND;
    private Paint.Join strokeJoin = Paint.Join.ROUND;
    private SNChequeFont bodyFont;
    /**
     * Always created here, so getBackButtonCustomization returns a non-null object unless a
     * parceled copy carried null.
     */
    private SNChequeBackButtonViewUICustomization backButtonCustomization = new SNChequeBackButtonViewUICustomization();
    /**
     * enabled has no setter, so it keeps false except when restored from a Parcel.
     */
    private boolean enabled = false;
    /**
     * The angle indicator's images (drawable ids): the ball and the target behind it, while the
     * phone is held flat and while it is tilted.
     */
    private int indicatorImage = R.drawable.sn_good_angel_ball1;
    private int badAngleIndicatorImage = R.drawable.sn_bad_angel_ball1;
    private int badAngleFrontImage = R.drawable.sn_red_gyroscope;
    private int frontImage = R.drawable.sn_green_gyroscope;

    // Public methods
    /**
     * Creates SNChequeUICustomization instance
     */
    public SNChequeUICustomization() {

    }

    /**
     * Sets the front side hint
     *
     * @param frontHint Hint message
     */
    public void setFrontHint(String frontHint) {
        this.frontHint = frontHint;
    }

    /**
     * Sets the align hint
     *
     * @param alignHint Hint message
     */
    public void setAlignHint(String alignHint) {
        this.alignHint = alignHint;
    }

    /**
     * Sets the bottom hint
     *
     * @param bottomHint Hint message
     */
    public void setBottomHint(String bottomHint) {
        this.bottomHint = bottomHint;
    }

    /**
     * Sets the glare hint
     *
     * @param glareHint Hint message
     */
    public void setGlareHint(String glareHint) {
        this.glareHint = glareHint;
    }

    /**
     * Sets the focus hint
     *
     * @param focusHint Hint message
     */
    public void setFocusHint(String focusHint) {
        this.focusHint = focusHint;
    }

    /**
     * Sets the steady hint
     *
     * @param steadyHint Hint message
     */
    public void setSteadyHint(String steadyHint) {
        this.steadyHint = steadyHint;
    }

    /**
     * Sets the primary color
     *
     * @param primaryColor Color to be used
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Sets the secondary color
     *
     * @param secondaryColor Color to be used
     */
    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Sets the accent color
     *
     * @param accentColor Color to be used
     */
    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * Sets the color of the frame
     *
     * @param borderColor Color to be used
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Sets the color of the guideline
     *
     * @param guideColor Color to be used
     */
    public void setGuideColor(int guideColor) {
        this.guideColor = guideColor;
    }

    /**
     * Sets the color of the overlay
     *
     * @param overlayColor Color to be used
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    /**
     * Sets the color of buttons
     *
     * @param buttonColor Color to be used
     */
    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    /**
     * Sets the color of the text
     *
     * @param textColor Color to be used
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Sets the width of the frame stroke
     *
     * @param strokeWidth Width of a stroke
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Sets the width of the guideline frame
     *
     * @param frameWidth Width of the guideline frame
     */
    public void setFrameWidth(float frameWidth) {
        this.frameWidth = frameWidth;
    }

    /**
     * Sets the shape of the guideline frame
     *
     * @param frameShape Type of the frame
     */
    public void setFrameShape(SNFrameShapeType frameShape) {
        // Null is accepted here and passes through parceling unchanged.
        this.frameShape = frameShape;
    }

    /**
     * Sets cap style of the frame stroke
     *
     * @param strokeCap Style of the cap
     */
    public void setStrokeCap(Paint.Cap strokeCap) {
        this.strokeCap = strokeCap;
    }

    /**
     * Sets join style of the frame stroke
     *
     * @param strokeJoin Style of the join
     */
    public void setStrokeJoin(Paint.Join strokeJoin) {
        this.strokeJoin = strokeJoin;
    }

    /**
     * Sets the title font
     *
     * @param titleFont Custom title font
     */
    public void setTitleFont(SNChequeFont titleFont) {
        // Null leaves the title font unset; it is parceled as a null entry.
        this.titleFont = titleFont;
    }

    /**
     * Sets the body font
     *
     * @param bodyFont Custom body font
     */
    public void setBodyFont(SNChequeFont bodyFont) {
        // Null leaves the body font unset; it is parceled as a null entry.
        this.bodyFont = bodyFont;
    }

    /**
     * Sets the image note
     *
     * @param imageNote Additional hint
     */
    public void setImageNote(String imageNote) {
        this.imageNote = imageNote;
    }

    /**
     * Gets text displayed on the front side title
     *
     * @return String with text value
     */
    public String getFrontTitle() {
        return frontTitle;
    }


    /**
     * Gets text displayed on the back side title
     *
     * @return String with text value
     */
    public String getBackTitle() {
        return backTitle;
    }

    /**
     * Gets front side hint
     *
     * @return String with hint
     */
    public String getFrontHint() {
        return frontHint;
    }

    /**
     * Gets align hint
     *
     * @return String with hint
     */
    public String getAlignHint() {
        return alignHint;
    }

    /**
     * Gets bottom hint
     *
     * @return String with hint
     */
    public String getBottomHint() {
        return bottomHint;
    }

    /**
     * Gets additional image note
     *
     * @return String with hint
     */
    public String getImageNote() {
        return imageNote;
    }

    /**
     * Gets glare hint
     *
     * @return String with hint
     */
    public String getGlareHint() {
        return glareHint;
    }

    /**
     * Gets focus hint
     *
     * @return String with hint
     */
    public String getFocusHint() {
        return focusHint;
    }

    /**
     * Gets steady hint
     *
     * @return String with hint
     */
    public String getSteadyHint() {
        return steadyHint;
    }

    /**
     * Gets text displayed on success
     *
     * @return String with hint
     */
    public String getCaptureSuccessText() {
        return captureSuccessText;
    }

    /**
     * Gets the back side label
     *
     * @return String with hint
     */
    public String getBackSideLabel() {
        return backSideLabel;
    }

    /**
     * Gets the capture fail text
     *
     * @return String with hint
     */
    public String getCaptureFailText() {
        return captureFailText;
    }

    /**
     * Gets the text displayed on finish button
     *
     * @return String with hint
     */
    public String getFinishButtonText() {
        return finishButtonText;
    }

    /**
     * Gets the cancel tip text
     *
     * @return String with hint
     */
    public String getCancelTipText() {
        return cancelTipText;
    }

    /**
     * Gets the sharpness tip
     *
     * @return String with hint
     */
    public String getSharpnessTip() {
        return sharpnessTip;
    }

    /**
     * Gets the second tip
     *
     * @return String with hint
     */
    public String getSecondTip() {
        return secondTip;
    }

    /**
     * Gets the text displayed on retry button
     *
     * @return String with text value
     */
    public String getRetryText() {
        return retryText;
    }

    /**
     * Get the text displayed on the manual entry button
     *
     * @return String with text value
     */
    public String getManualEntryText() {
        return manualEntryText;
    }

    /**
     * Get the text displayed on the cancel button
     *
     * @return String with text value
     */
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    /**
     * Gets the unsupported cheque text
     *
     * @return String with hint
     */
    public String getUnsupportedChequeText() {
        return unsupportedChequeText;
    }

    /**
     * Gets disclaimer text
     *
     * @return String with disclaimer text
     */
    public String getDisclaimerText() {
        return disclaimerText;
    }

    /**
     * Gets the text displayed on exit button
     *
     * @return String with text value
     */
    public String getExitButtonText() {
        return exitButtonText;
    }

    /**
     * Gets the primary color
     *
     * @return Color value
     */
    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Gets the secondary color
     *
     * @return Color value
     */
    public int getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Gets the accent color
     *
     * @return Color value
     */
    public int getAccentColor() {
        return accentColor;
    }

    /**
     * Gets the color of the frame
     *
     * @return Color value
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Gets the color of the guideline
     *
     * @return Color value
     */
    public int getGuideColor() {
        return guideColor;
    }

    /**
     * Gets the color of the overlay
     *
     * @return Color value
     */
    public int getOverlayColor() {
        return overlayColor;
    }

    /**
     * Gets the color of the buttons
     *
     * @return Color value
     */
    public int getButtonColor() {
        return buttonColor;
    }

    /**
     * Gets the color of the text
     *
     * @return Color value
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * Gets the width of the frame stroke
     *
     * @return Width of the stroke
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Gets the width of the guideline frame
     *
     * @return Width of the frame
     */
    public float getFrameWidth() {
        return frameWidth;
    }

    /**
     * Gets the corner radius of the guideline frame
     *
     * @return Radius of the frame corners
     */
    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Gets the shape of the guideline frame
     *
     * @return Type of the frame
     */
    public SNFrameShapeType getFrameShape() {
        return frameShape;
    }

    /**
     * Gets cap style of the frame stroke
     *
     * @return Style of the cap
     */
    public Paint.Cap getStrokeCap() {
        return strokeCap;
    }

    /**
     * Gets join style of the frame stroke
     *
     * @return Join style
     */
    public Paint.Join getStrokeJoin() {
        return strokeJoin;
    }

    /**
     * Returns the title font
     *
     * @return Custom title font
     */
    public SNChequeFont getTitleFont() {
        return titleFont;
    }

    /**
     * Returns the body font
     *
     * @return Custom body font
     */
    public SNChequeFont getBodyFont() {
        return bodyFont;
    }

    /**
     * Returns whether it is enabled
     *
     * @return If it is enabled or not
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns customization for the back button
     *
     * @return Back button customization
     */
    public SNChequeBackButtonViewUICustomization getBackButtonCustomization() {
        return backButtonCustomization;
    }

    /**
     * The ball shown while the phone is held flat.
     */
    public int getIndicatorImage() {
        return indicatorImage;
    }

    /**
     * Sets the ball shown while the phone is held flat.
     *
     * @param indicatorImage Drawable resource id
     */
    public void setIndicatorImage(int indicatorImage) {
        this.indicatorImage = indicatorImage;
    }

    /**
     * The ball shown while the phone is tilted.
     */
    public int getBadAngleIndicatorImage() {
        return badAngleIndicatorImage;
    }

    /**
     * Sets the ball shown while the phone is tilted.
     *
     * @param badAngleIndicatorImage Drawable resource id
     */
    public void setBadAngleIndicatorImage(int badAngleIndicatorImage) {
        this.badAngleIndicatorImage = badAngleIndicatorImage;
    }

    /**
     * The target behind the ball while the phone is tilted.
     */
    public int getBadAngleFrontImage() {
        return badAngleFrontImage;
    }

    /**
     * Sets the target behind the ball while the phone is tilted.
     *
     * @param badAngleFrontImage Drawable resource id
     */
    public void setBadAngleFrontImage(int badAngleFrontImage) {
        this.badAngleFrontImage = badAngleFrontImage;
    }

    /**
     * The target behind the ball while the phone is held flat.
     */
    public int getFrontImage() {
        return frontImage;
    }

    /**
     * Sets the target behind the ball while the phone is held flat.
     *
     * @param frontImage Drawable resource id
     */
    public void setFrontImage(int frontImage) {
        this.frontImage = frontImage;
    }

    /**
     * The write order is a contract with the Parcel constructor: 22 strings, 8 color ints, the two
     * fonts, 3 floats, the frame shape, the cap and join, the back button customization, the
     * enabled flag, then the 4 indicator image ids. Any change here must be made in the same place there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null because the setters accept any value; writeString and readString
        // carry null through.
        dest.writeString(this.frontTitle);
        dest.writeString(this.backTitle);
        dest.writeString(this.frontHint);
        dest.writeString(this.alignHint);
        dest.writeString(this.imageNote);
        dest.writeString(this.bottomHint);
        dest.writeString(this.glareHint);
        dest.writeString(this.focusHint);
        dest.writeString(this.steadyHint);
        dest.writeString(this.captureSuccessText);
        dest.writeString(this.backSideLabel);
        dest.writeString(this.captureFailText);
        dest.writeString(this.finishButtonText);
        dest.writeString(this.cancelTipText);
        dest.writeString(this.sharpnessTip);
        dest.writeString(this.secondTip);
        dest.writeString(this.retryText);
        dest.writeString(this.manualEntryText);
        dest.writeString(this.cancelButtonText);
        dest.writeString(this.unsupportedChequeText);
        dest.writeString(this.disclaimerText);
        dest.writeString(this.exitButtonText);
        // Colors are written in declaration order: primary, secondary, accent, border, guide,
        // overlay, button, text. The reads from primaryColor to textColor must follow the same
        // order.
        dest.writeInt(this.primaryColor);
        dest.writeInt(this.secondaryColor);
        dest.writeInt(this.accentColor);
        dest.writeInt(this.borderColor);
        dest.writeInt(this.guideColor);
        dest.writeInt(this.overlayColor);
        dest.writeInt(this.buttonColor);
        dest.writeInt(this.textColor);
        // titleFont and bodyFont have no default and stay null unless set; writeParcelable records
        // null, and readParcelable then returns null.
        dest.writeParcelable(this.titleFont, flags);
        dest.writeParcelable(this.bodyFont, flags);
        dest.writeFloat(this.strokeWidth);
        dest.writeFloat(this.frameWidth);
        dest.writeFloat(this.cornerRadius);
        dest.writeParcelable(this.frameShape, flags);
        // Paint.Cap and Paint.Join are platform enums, not Parcelable, so they go through Java
        // serialization. Java serializes an enum by its constant name.
        dest.writeSerializable(this.strokeCap);
        dest.writeSerializable(this.strokeJoin);
        dest.writeParcelable(this.backButtonCustomization, flags);
        // A boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.indicatorImage);
        dest.writeInt(this.badAngleIndicatorImage);
        dest.writeInt(this.badAngleFrontImage);
        dest.writeInt(this.frontImage);
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. A Parcel has no field
     * names, so adding, removing or reordering a field on one side without the other makes every
     * later read return the wrong value or fail.
     */
    protected SNChequeUICustomization(Parcel in) {
        this.frontTitle = in.readString();
        this.backTitle = in.readString();
        this.frontHint = in.readString();
        this.alignHint = in.readString();
        this.imageNote = in.readString();
        this.bottomHint = in.readString();
        this.glareHint = in.readString();
        this.focusHint = in.readString();
        this.steadyHint = in.readString();
        this.captureSuccessText = in.readString();
        this.backSideLabel = in.readString();
        this.captureFailText = in.readString();
        this.finishButtonText = in.readString();
        this.cancelTipText = in.readString();
        this.sharpnessTip = in.readString();
        this.secondTip = in.readString();
        this.retryText = in.readString();
        this.manualEntryText = in.readString();
        this.cancelButtonText = in.readString();
        this.unsupportedChequeText = in.readString();
        this.disclaimerText = in.readString();
        this.exitButtonText = in.readString();
        this.primaryColor = in.readInt();
        this.secondaryColor = in.readInt();
        this.accentColor = in.readInt();
        this.borderColor = in.readInt();
        this.guideColor = in.readInt();
        this.overlayColor = in.readInt();
        this.buttonColor = in.readInt();
        this.textColor = in.readInt();
        // Each class loader comes from the class expected at that position, so the nested
        // Parcelable can be found when the Parcel is read in another component.
        this.titleFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.bodyFont = in.readParcelable(SNChequeFont.class.getClassLoader());
        this.strokeWidth = in.readFloat();
        this.frameWidth = in.readFloat();
        this.cornerRadius = in.readFloat();
        // Reads back the enum written through its own writeToParcel, which its CREATOR decodes
        // from the ordinal.
        this.frameShape = in.readParcelable(SNFrameShapeType.class.getClassLoader());
        // The casts are unchecked until runtime; a mismatched stream throws ClassCastException
        // here.
        this.strokeCap = (Paint.Cap) in.readSerializable();
        this.strokeJoin = (Paint.Join) in.readSerializable();
        this.backButtonCustomization = in.readParcelable(SNChequeBackButtonViewUICustomization.class.getClassLoader());
        // Reads the flag; mirrors the byte encoding used in writeToParcel.
        this.enabled = in.readByte() != 0;
        this.indicatorImage = in.readInt();
        this.badAngleIndicatorImage = in.readInt();
        this.badAngleFrontImage = in.readInt();
        this.frontImage = in.readInt();
    }

    public static final Creator<SNChequeUICustomization> CREATOR = new Creator<SNChequeUICustomization>() {
        @Override
        public SNChequeUICustomization createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor so field order lives in one place.
            return new SNChequeUICustomization(source);
        }

        @Override
        public SNChequeUICustomization[] newArray(int size) {
            // Required by Parcelable; returns an array of nulls of the requested size.
            return new SNChequeUICustomization[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
