/*
 * Holds mutable style values for a button: text, background and pressed colors, stroke width and
 * corner radius. Every field stays zero until its setter is called, and the whole set can be
 * written to and rebuilt from a Parcel.
 */
package fenvotor.control.models.uicustomization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SNButtonUICustomization class controls the look of a button that is
 * shown to the user.
 */
public class SNButtonUICustomization implements Parcelable {

  private int textColor;
  private int backgroundColor;
  private int pressedColor;
  private float strokeWidth;
  private int cornerRadius;

  /**
   * Default constructor of SNButtonUICustomization.
   */
  public SNButtonUICustomization() {
  }

  public int getTextColor() {
    return textColor;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public int getPressedColor() {
    return pressedColor;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public int getCornerRadius() {
    return cornerRadius;
  }

  public void setTextColor(int color) {
    textColor = color;
  }

  public void setBackgroundColor(int color) {
    backgroundColor = color;
  }

  public void setPressedColor(int color) {
    pressedColor = color;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Fields go out in a fixed order, stroke width first, which differs from the declaration order;
   * the Parcel constructor reads that exact sequence.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.strokeWidth);
    dest.writeInt(this.cornerRadius);
    dest.writeInt(this.textColor);
    dest.writeInt(this.backgroundColor);
    dest.writeInt(this.pressedColor);
  }

  /**
   * Reads one float then four ints. If either side changes order, for example putting cornerRadius
   * after textColor in only one of them, the radius and text color would be exchanged silently.
   */
  protected SNButtonUICustomization(Parcel in) {
    this.strokeWidth = in.readFloat();
    this.cornerRadius = in.readInt();
    this.textColor = in.readInt();
    this.backgroundColor = in.readInt();
    this.pressedColor = in.readInt();
  }

  public static final Parcelable.Creator<SNButtonUICustomization> CREATOR =
      new Parcelable.Creator<SNButtonUICustomization>() {
        @Override
        public SNButtonUICustomization createFromParcel(Parcel source) {
          return new SNButtonUICustomization(source);
        }

        @Override
        public SNButtonUICustomization[] newArray(int size) {
          return new SNButtonUICustomization[size];
        }
      };
}
