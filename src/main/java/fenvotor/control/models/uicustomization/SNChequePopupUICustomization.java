/*
 * Holds the text, color, border and corner values for the popup that SNCheque.ManualEntry passes
 * under its failure dialog key. Colors start from ColorIds entries, text size starts at 20, the
 * three fonts stay null and the corner radius stays 0. With no setters in the class, values differ
 * from these defaults only when the object is rebuilt from a Parcel.
 */
package fenvotor.control.models.uicustomization;

import android.os.Parcel;
import android.os.Parcelable;

import res.ColorIds;

import fenvotor.control.models.SNChequeFont;

/**
 * The SNChequePopupUICustomization class controls the look of the popup view that is
 * showed to user on ManualEntry Alert.
 */
public class SNChequePopupUICustomization implements Parcelable {

  /**
   * The fonts are null by default, so code reading getHeaderFont, getBodyFont or getButtonFont
   * must handle null.
   */
  private SNChequeFont headerFont;
  private SNChequeFont bodyFont;
  private SNChequeFont buttonFont;
  private float textSize;

  private int headerColor;
  private int bodyColor;
  private int buttonColor;
  /**
   * Background, footer and border all start from the same ColorIds.background entry.
   */
  private int backgroundColor;
  private int borderColor;
  private int buttonTextColor;
  private int footerColor;
  private int buttonBorderColor;

  private int cornerRadius;

  /**
   * Default constructor of SNChequePopupUICustomization.
   */
  public SNChequePopupUICustomization() {
    this.headerColor = ColorIds.textPrimary;
    this.bodyColor = ColorIds.textPrimary;
    this.buttonColor = ColorIds.buttonBackground;
    this.backgroundColor = ColorIds.background;
    this.footerColor = ColorIds.background;
    this.borderColor = ColorIds.background;
    this.buttonTextColor = ColorIds.buttonText;
    this.buttonBorderColor = ColorIds.buttonBorder;
    textSize = 20;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public int getFooterColor() {
    return footerColor;
  }

  public SNChequeFont getButtonFont() {
    return buttonFont;
  }

  public int getButtonColor() {
    return buttonColor;
  }

  public int getButtonBorderColor() {
    return buttonBorderColor;
  }

  public float getTextSize() {
    return textSize;
  }

  public SNChequeFont getBodyFont() {
    return bodyFont;
  }

  public int getBodyColor() {
    return bodyColor;
  }

  public int getButtonTextColor() {
    return buttonTextColor;
  }

  public int getBorderColor() {
    return borderColor;
  }

  public int getCornerRadius() {
    return cornerRadius;
  }

  public SNChequeFont getHeaderFont() {
    return headerFont;
  }

  public int getHeaderColor() {
    return headerColor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Fonts go through writeParcelable, which also records a null so it comes back as null; the
   * float and nine ints then follow in a fixed order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.headerFont, flags);
    dest.writeParcelable(this.bodyFont, flags);
    dest.writeParcelable(this.buttonFont, flags);
    dest.writeFloat(this.textSize);
    dest.writeInt(this.headerColor);
    dest.writeInt(this.bodyColor);
    dest.writeInt(this.buttonColor);
    dest.writeInt(this.backgroundColor);
    dest.writeInt(this.borderColor);
    dest.writeInt(this.buttonTextColor);
    dest.writeInt(this.footerColor);
    dest.writeInt(this.buttonBorderColor);
    dest.writeInt(this.cornerRadius);
  }

  /**
   * Reads the thirteen values in the order writeToParcel wrote them: three fonts, textSize, then
   * the eight colors and cornerRadius. A mismatch in either method would shift every later value,
   * so each field would receive its neighbour's value.
   */
  protected SNChequePopupUICustomization(Parcel in) {
    this.headerFont = in.readParcelable(SNChequeFont.class.getClassLoader());
    this.bodyFont = in.readParcelable(SNChequeFont.class.getClassLoader());
    this.buttonFont = in.readParcelable(SNChequeFont.class.getClassLoader());
    this.textSize = in.readFloat();
    this.headerColor = in.readInt();
    this.bodyColor = in.readInt();
    this.buttonColor = in.readInt();
    this.backgroundColor = in.readInt();
    this.borderColor = in.readInt();
    this.buttonTextColor = in.readInt();
    this.footerColor = in.readInt();
    this.buttonBorderColor = in.readInt();
    this.cornerRadius = in.readInt();
  }

  public static final Parcelable.Creator<SNChequePopupUICustomization> CREATOR =
      new Parcelable.Creator<SNChequePopupUICustomization>() {
        @Override
        public SNChequePopupUICustomization createFromParcel(Parcel source) {
          return new SNChequePopupUICustomization(source);
        }

        @Override
        public SNChequePopupUICustomization[] newArray(int size) {
          return new SNChequePopupUICustomization[size];
        }
      };
}
