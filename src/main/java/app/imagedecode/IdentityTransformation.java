package app.imagedecode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * Transformation that returns its input unchanged. One shared instance serves every type, because
 * it never touches T.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    @NonNull
    private static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    private IdentityTransformation() {
        // no op
    }

    /**
     * @param <T> The type of the object that this transformation transforms.
     * @return a transformation that does nothing.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // This unchecked cast is sound because the instance holds no state tied to T.
        return (IdentityTransformation<T>) IDENTITY;
    }

    /**
     * Adds nothing to the cache key, so results cached with and without this transformation share
     * keys.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // do nothing
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
