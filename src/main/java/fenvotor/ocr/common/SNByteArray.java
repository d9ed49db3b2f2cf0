/*
 * Holds a raw image byte buffer with its width and height in public fields; the no-argument
 * constructor leaves data null and both sizes zero.
 */
package fenvotor.ocr.common;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class SNByteArray {
    public byte[] data;
    public int width;
    public int height;

    public SNByteArray() {
    }

    /**
     * Stores the given array reference, so later writes to it show through data.
     */
    public SNByteArray(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "SNByteArray{" +
                "data=" + Arrays.toString(data) +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
