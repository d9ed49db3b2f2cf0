/*
 * Carries a font size and color as an immutable pair that can pass through a Parcel.
 */
package fenvotor.control.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SNChequeFont class controls the look of text that is shown to the user.
 */
public class SNChequeFont implements Parcelable {

  private int fontSize;
  private int fontColor;

  public SNChequeFont(int fontSize, int fontColor) {
    this.fontSize = fontSize;
    this.fontColor = fontColor;
  }

  public int getFontSize() {
    return fontSize;
  }

  public int getFontColor() {
    return fontColor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Size is written before color; the Parcel constructor below must read them in this same order,
   * or the two values swap.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.fontSize);
    dest.writeInt(this.fontColor);
  }

  protected SNChequeFont(Parcel in) {
    this.fontSize = in.readInt();
    this.fontColor = in.readInt();
  }

  /**
   * Used by Parcel readers, such as readParcelable in SNChequePopupUICustomization, to rebuild
   * instances.
   */
  public static final Parcelable.Creator<SNChequeFont> CREATOR =
      new Parcelable.Creator<SNChequeFont>() {
    @Override
    public SNChequeFont createFromParcel(Parcel source) {
      return new SNChequeFont(source);
    }

    @Override
    public SNChequeFont[] newArray(int size) {
      return new SNChequeFont[size];
    }
  };
}
