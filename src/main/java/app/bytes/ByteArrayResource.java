/*
 * Adapts a byte array to Glide's Resource interface. The array must be non-null at construction,
 * get returns that same array, the size is its length, and recycle does nothing.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] atlas) {
        // checkNotNull throws on a null array, so get and getSize never see null.
        this.data = Preconditions.checkNotNull(atlas);
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
    }
}
