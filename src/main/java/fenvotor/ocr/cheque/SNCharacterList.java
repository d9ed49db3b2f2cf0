/*
 * A list of SNCharacter entries that can itself be written to and rebuilt from a Parcel.
 */
package fenvotor.ocr.cheque;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a list of characters from the OCR results
 *
 */

public class SNCharacterList extends ArrayList<SNCharacter> implements Parcelable{

    public SNCharacterList() {
    }

    public SNCharacterList(List<SNCharacter> charList) {
        super(charList);
    }

    protected SNCharacterList(Parcel in) {
        // Fills this list in place, element by element, through SNCharacter.CREATOR, matching the
        // writeTypedList call in writeToParcel.
        in.readTypedList(this, SNCharacter.CREATOR);
    }

    public static final Creator<SNCharacterList> CREATOR = new Creator<SNCharacterList>() {
        @Override
        public SNCharacterList createFromParcel(Parcel in) {
            return new SNCharacterList(in);
        }

        @Override
        public SNCharacterList[] newArray(int size) {
            return new SNCharacterList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel, so the list's layout follows
        // SNCharacter's field order.
        dest.writeTypedList(this);
    }
}
