/*
 * Describes how the back button view is drawn: which side it sits on, its shape and its color.
 * SNChequeBackButtonViewFragment.applyCustomization reads all three, choosing the right-hand view
 * for RIGHT and passing color and shape to it. Both enums parcel themselves as their ordinal, and
 * the outer object writes side, shape, then color.
 */
package fenvotor.control.models.uicustomization;

import android.os.Parcel;
import android.os.Parcelable;

import res.ColorIds;

/**
 * The SNChequeBackButtonViewUICustomization class controls the look of the back button view.
 */
public class SNChequeBackButtonViewUICustomization
    implements Parcelable {

  /**
   * Color resource of the back button.
   */
  private int color;

  /**
   * Default shape of back button is ARROW_HEAD.
   */
  private SNShape shape;

  /**
   * Default side of back button is RIGHT.
   */
  private SNSide side;

  /**
   * Type of possible shapes of back button: ARROW_HEAD, ARROW_HEAD_AND_TAIL, X.
   */
  public enum SNShape implements Parcelable {
    ARROW_HEAD,
    ARROW_HEAD_AND_TAIL,
    X;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Only the ordinal is stored, so reordering or inserting constants changes what parceled
      // values decode to; for example ARROW_HEAD_AND_TAIL is written as 1.
      dest.writeInt(ordinal());
    }

    public static final Creator<SNShape> CREATOR = new Creator<SNShape>() {
      @Override
      public SNShape createFromParcel(Parcel in) {
        // Maps the stored ordinal back through values(); an int outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return values()[in.readInt()];
      }

      @Override
      public SNShape[] newArray(int size) {
        return new SNShape[size];
      }
    };
  }

  /**
   * Type of possible sides of back button: LEFT, RIGHT
   */
  public enum SNSide implements Parcelable {
    LEFT,
    RIGHT;

    public static final Creator<SNSide> CREATOR = new Creator<SNSide>() {
      @Override
      public SNSide createFromParcel(Parcel in) {
        // Same ordinal mapping as SNShape, with 0 for LEFT and 1 for RIGHT.
        return values()[in.readInt()];
      }

      @Override
      public SNSide[] newArray(int size) {
        return new SNSide[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(ordinal());
    }
  }

  /**
   * Default constructor of SNChequeBackButtonViewUICustomization.
   */
  public SNChequeBackButtonViewUICustomization() {
    this.side = SNSide.RIGHT;
    this.shape = SNShape.ARROW_HEAD;
    // No setter exists for color, so it keeps this ColorIds value unless the object is rebuilt
    // from a Parcel.
    color = ColorIds.background;
  }

  public int getColor() {
    return color;
  }

  public SNShape getShape() {
    return shape;
  }

  public SNSide getSide() {
    return side;
  }

  public void setShape(SNShape shape) {
    this.shape = shape;
  }

  public void setSide(SNSide side) {
    this.side = side;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.side, flags);
    dest.writeParcelable(this.shape, flags);
    dest.writeInt(this.color);
  }

  protected SNChequeBackButtonViewUICustomization(Parcel in) {
    // Each enum is read with its own class loader so readParcelable can find its CREATOR; the read
    // order matches writeToParcel.
    this.side = in.readParcelable(SNSide.class.getClassLoader());
    this.shape = in.readParcelable(SNShape.class.getClassLoader());
    this.color = in.readInt();
  }

  public static final Parcelable.Creator<SNChequeBackButtonViewUICustomization> CREATOR =
      new Parcelable.Creator<SNChequeBackButtonViewUICustomization>() {
        @Override
        public SNChequeBackButtonViewUICustomization createFromParcel(Parcel source) {
          return new SNChequeBackButtonViewUICustomization(source);
        }

        @Override
        public SNChequeBackButtonViewUICustomization[] newArray(int size) {
          return new SNChequeBackButtonViewUICustomization[size];
        }
      };
}
