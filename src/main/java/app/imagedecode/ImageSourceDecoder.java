/*
 * Glide decoder base for platform ImageDecoder sources. It turns the request's Glide options into
 * ImageDecoder header settings, then leaves the actual decode to a subclass. decode reads the
 * format, downsample strategy, hardware permission and preferred color space from the Options
 * once, captures them in an OnHeaderDecodedListener, and passes that listener with the source to
 * decodeBitmap. The listener runs when the platform reads the image header and picks the
 * allocator, memory policy, target size and color space before any pixels are decoded.
 */
package app.imagedecode;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public abstract class ImageSourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    /**
     * Process-wide HardwareConfigState, consulted on each header to decide whether hardware
     * bitmaps are permitted.
     */
    final HardwareConfigState hardwareConfig = HardwareConfigState.getInstance();

    @Override
    public final Resource<T> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A null option is treated as false, which avoids the unboxing NullPointerException the
        // second get would otherwise throw.
        final boolean allowHardwareConfig =
                options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);

        final PreferredColorSpace preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);

        return decodeBitmap(source, width, height, new ImageDecoder.OnHeaderDecodedListener() {
            @Override
            @SuppressLint("Override")
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                // Hardware allocation is used only when HardwareConfigState agrees for the
                // requested size; otherwise decoding uses software memory.
                boolean isHardwareConfigSafe =
                        hardwareConfig.isHardwareConfigAllowed(width, height, allowHardwareConfig, false);
                decoder.setAllocator(
                        isHardwareConfigSafe
                                ? ImageDecoder.ALLOCATOR_HARDWARE
                                : ImageDecoder.ALLOCATOR_SOFTWARE);
                // Preferring RGB_565 maps to the low-RAM memory policy, so the platform may use
                // less memory per pixel; other formats keep the default policy.
                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                // Returning false makes ImageDecoder abort on an incomplete or corrupt image, so
                // the decode throws instead of yielding a partly filled bitmap.
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                        return false;
                    }
                });

                Size size = info.getSize();
                // SIZE_ORIGINAL means no requested size, so the image's own dimension becomes the
                // target and the strategy compares the image against itself.
                int targetWidth = width == Target.SIZE_ORIGINAL ? size.getWidth() : width;
                int targetHeight = height == Target.SIZE_ORIGINAL ? size.getHeight() : height;
                float scaleFactor =
                        downsampleStrategy.getScaleFactor(
                                size.getWidth(), size.getHeight(), targetWidth, targetHeight);

                // For example, a 4000x3000 image with scaleFactor 0.25 gets a 1000x750 target;
                // Math.round rounds each side to the nearest pixel.
                int outWidth = Math.round(scaleFactor * size.getWidth());
                int outHeight = Math.round(scaleFactor * size.getHeight());
                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    Log.v(
                            "ImageDecoder",
                            "Resizing from [" + size.getWidth() + "x" + size.getHeight() + "]"
                                    + " to [" + outWidth + "x" + outHeight + "]"
                                    + " scaleFactor: " + scaleFactor);
                }
                decoder.setTargetSize(outWidth, outHeight);

                // From API 28, Display P3 is chosen only when it was requested and the image
                // reports a wide-gamut color space; every other case gets sRGB.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boolean isP3Eligible =
                            preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                                    && info.getColorSpace() != null
                                    && info.getColorSpace().isWideGamut();

                    decoder.setTargetColorSpace(
                            ColorSpace.get(
                                    isP3Eligible
                                            ? ColorSpace.Named.DISPLAY_P3
                                            : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    /**
     * Implementations must pass the listener to the platform decode so the settings above take
     * effect. Width and height arrive as requested and may be Target.SIZE_ORIGINAL.
     */
    protected abstract Resource<T> decodeBitmap(ImageDecoder.Source source, int width, int height, ImageDecoder.OnHeaderDecodedListener listener) throws IOException;

    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) {
        // Claims every source regardless of options.
        return true;
    }
}
