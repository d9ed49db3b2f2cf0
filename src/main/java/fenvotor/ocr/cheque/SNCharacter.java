/*
 * Pairs one recognised character with its correlation score and makes the pair Parcelable, so it
 * can be passed in a Parcel such as an Intent extra.
 */
package fenvotor.ocr.cheque;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Class that represents a character from the OCR results.
 * Each character has an assigned correlation value.
 */
@Keep
public class SNCharacter implements Parcelable{
    private char character;
    private float correlation;

    public SNCharacter(char character, float correlation){

        this.character = character;
        this.correlation = correlation;
    }

    public char getCharacter() {
        return this.character;
    }

    public float getCorrelation(){
        return this.correlation;
    }

    @Override
    public String toString() {
        return "Character: " + this.character + ", Correlation: " + this.correlation + "\n";
    }


    @Override
    public int describeContents() {
        return 0;
    }
    // Constructor for creating from a Parcel (in order to recreate the object)
    protected SNCharacter(Parcel in) {
        // Fields are read back in the same order writeToParcel writes them, character first; the
        // char comes back from the int it was widened to.
        character = (char) in.readInt();
        correlation = in.readFloat();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SNCharacter> CREATOR = new Creator<SNCharacter>() {
        @Override
        public SNCharacter createFromParcel(Parcel in) {
            return new SNCharacter(in);
        }

        @Override
        public SNCharacter[] newArray(int size) {
            return new SNCharacter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The char is widened to an int; this order must mirror the Parcel constructor or the two
        // fields would be swapped on read.
        dest.writeInt(character);
        dest.writeFloat(correlation);
    }
}
