/*
 * Software Canvas, used for screen capture, that draws text with masking applied and leaves out
 * hardware bitmaps. Each text-drawing override passes its text through maskChars, maskString or
 * maskSequence. These look up VisibilityFlags by the ViewUtils.hashCode of the characters and swap
 * the text for spaces or asterisks of the same length. The hashLookup field picks the source: when
 * false, flagsByHash (filled by the constructor and setFlags) is read; when true, overrideFlags
 * (filled by addFlags) is read, with ScreenMaskingRules.MASK_FLAGS as fallback. Hardware-config
 * bitmaps go to the optional ErrorListener instead of being drawn, and reset clears both maps and
 * returns to flagsByHash lookup.
 */
package com.soltefen.mobile.analytics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;
import android.graphics.text.MeasuredText;
import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.ErrorListener;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ScreenMaskingRules;
import com.soltefen.mobile.util.ApiLevel;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.MaskBuilder;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MaskingCanvas extends Canvas {

    public static final Logger LOG = LogFactory.getLogger(MaskingCanvas.class);
    /**
     * Zero-length text returned by maskText, maskString and maskSequence for null or empty input,
     * shared by every instance.
     */
    public static final CharSequence EMPTY = new StringBuffer();
    /**
     * Flags keyed by ViewUtils.hashCode of a text's characters; consulted only while hashLookup is
     * false.
     */
    public final Map<Integer, VisibilityFlags> flagsByHash = new HashMap<>();

    /**
     * Flags merged in by addFlags; consulted only while hashLookup is true, and an entry counts
     * only when it is unmasked or encrypt.
     */
    public final Map<Integer, VisibilityFlags> overrideFlags;
    /**
     * Selects which map flagsFor reads; setFlags turns it off, addFlags turns it on, reset turns
     * it off.
     */
    public boolean hashLookup;
    public ErrorListener errorListener;

    /**
     * The given map's entries are copied into flagsByHash, so later changes to the caller's map
     * are not seen; a null map leaves it empty.
     */
    public MaskingCanvas(Map<Integer, VisibilityFlags> hashToFlags, Bitmap bitmap, boolean hashLookup) {
        super(bitmap);
        this.hashLookup=hashLookup;
        overrideFlags = new HashMap<>();
        if (hashToFlags != null) {
            flagsByHash.putAll(hashToFlags);
        }
    }

    /**
     * Returns the text to draw in place of chars: the original string when no masking applies or
     * the flags say unmasked, otherwise a same-length MaskBuilder of spaces (encrypt) or
     * asterisks. Example: encrypt flags for "abc" give three spaces.
     */
    @Keep
    public CharSequence maskText(char[] chars) {
        if (chars == null || chars.length == 0) {
            return EMPTY;
        }

        // With flagsByHash empty and hashLookup off nothing is masked, not even bullet text.
        if (hasMasking(chars)) {
            VisibilityFlags maskingFlags = flagsFor(chars);
            // A null result, such as a hash missing from flagsByHash, falls through to the bullet
            // check, so four U+2022 characters become "****".
            if (maskingFlags != null) {
                // Unmasked is checked before encrypt, so flags that report both leave the text
                // visible.
                if (maskingFlags.isUnmasked()) {
                    return new String(chars);
                } else if (maskingFlags.shouldEncrypt()) {
                    // Cypher masking
                    return new MaskBuilder(chars.length, ' ');
                } else {
                    return new MaskBuilder(chars.length, '*');
                }
            } else if ('\u2022' == chars[0]) {
                // Bullet-masked text without known flags
                return new MaskBuilder(chars.length, '*');
            }
        }
        return new String(chars);
    }

    /**
     * In flagsByHash mode a hash with no entry gives null.
     */
    public final VisibilityFlags flagsFor(char[] chars) {
        return hashLookup ? flagsForOverride(chars) : flagsByHash.get(ViewUtils.hashCode(chars));
    }

    /**
     * A missing override entry, or one that is neither unmasked nor encrypt, yields
     * ScreenMaskingRules.MASK_FLAGS instead.
     */
    public final VisibilityFlags flagsForOverride(char[] chars) {
        VisibilityFlags flags = overrideFlags.get(ViewUtils.hashCode(chars));
        if (flags != null && (flags.isUnmasked() || flags.shouldEncrypt()))
            return flags;
        return ScreenMaskingRules.MASK_FLAGS;
    }

    /**
     * The API check comes first because Bitmap.Config.HARDWARE exists only from API 26. An
     * IllegalArgumentException thrown by the draw goes to handleBitmapError, which may rethrow it.
     */
    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, float left, float top, @Nullable Paint paint) {
        try {
            // Hardware bitmaps cannot be drawn on a software canvas
            if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                reportRenderingError();
            } else {
                super.drawBitmap(bitmap, left, top, paint);
            }
        } catch (IllegalArgumentException e) {
            handleBitmapError(e);
        }
    }

    @ApiLevel(api = Build.VERSION_CODES.S)
    @Override
    public void drawGlyphs(@NonNull int[] glyphIds, int glyphIndex, @NonNull float[] positions, int positionIndex, int glyphCount, @NonNull Font font, @NonNull Paint paint) {
        // With hashLookup on, a zero-filled array of the same length replaces the glyph ids, so
        // every glyph is drawn as id 0; otherwise the glyphs are drawn unchanged.
        int[] maskedIds = hashLookup ? new int[glyphIds.length] : glyphIds;
        super.drawGlyphs(maskedIds, glyphIndex, positions, positionIndex, glyphCount, font, paint);
    }

    @Override
    public void drawPosText(@NonNull String text, @NonNull float[] pos, @NonNull Paint paint) {
        super.drawPosText(maskString(text).toString(), pos, paint);
    }

    @Override
    public void drawText(@NonNull CharSequence text, int start, int end, float x, float y, @NonNull Paint paint) {
        // The start and end offsets pass through unchanged, which works because every masking
        // branch keeps the original length.
        super.drawText(maskSequence(text), start, end, x, y, paint);
    }

    @Override
    public void drawTextOnPath(@NonNull String text, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
        super.drawTextOnPath(maskString(text).toString(), path, hOffset, vOffset, paint);
    }

    @ApiLevel(api = Build.VERSION_CODES.Q)
    @Override
    public void drawTextRun(@NonNull MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
        // Runs with contextEnd of zero or less are not drawn at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && contextEnd > 0) {
            // Every run here is replaced with spaces up to contextEnd, whatever the masking
            // flags say.
            MaskBuilder builder = new MaskBuilder(contextEnd, ' ');
            // Example: contextEnd 5 gives a five-space string.
            String maskedString = TextUtils.substring(builder, 0, builder.size);
            // The rebuilt text spans up to contextEnd, so the original offsets stay valid.
            MeasuredText.Builder maskedBuilder = new MeasuredText.Builder(maskedString.toCharArray());
            // build() throws unless style runs cover the whole text.
            maskedBuilder.appendStyleRun(paint, contextEnd, isRtl);
            super.drawTextRun(maskedBuilder.build(), start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }
    }

    public final boolean hasMasking(char[] chars) {
        // The length check lets maskChars take an empty array without reaching its chars[0] test.
        return chars.length > 0 && (!flagsByHash.isEmpty() || hashLookup);
    }

    /**
     * Does nothing when no listener has been set.
     */
    public final void reportRenderingError() {
        if (errorListener != null) {
            errorListener.onError("renderingError", "Encounter rendering issue due to hardware accelerated bitmap. associated view will be ignored");
        }
    }

    public final void handleBitmapError(IllegalArgumentException e) {
        String msg = e.getMessage();
        // Only the hardware-bitmap message is absorbed and reported; any other
        // IllegalArgumentException is logged and propagates out of the draw call.
        if (msg != null && msg.contains("Software rendering doesn't support hardware bitmaps")) {
            LOG.log('e', "Encounter rendering issue due to hardware accelerated bitmap. associated view will be ignored", e);
            reportRenderingError();
        } else {
            LOG.log('e', "Encountered exception during screen capture processing, aborting", e);
            throw e;
        }
    }

    /**
     * errorListener is kept.
     */
    public void reset() {
        overrideFlags.clear();
        flagsByHash.clear();
        hashLookup = false;
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @Nullable Rect src, @NonNull Rect dst, @Nullable Paint paint) {
        try {
            // Hardware bitmaps cannot be drawn on a software canvas
            if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                reportRenderingError();
            } else {
                super.drawBitmap(bitmap, src, dst, paint);
            }
        } catch (IllegalArgumentException e) {
            handleBitmapError(e);
        }
    }

    @Override
    public void drawPosText(@NonNull char[] text, int index, int count, @NonNull float[] pos, @NonNull Paint paint) {
        super.drawPosText(maskChars(text), index, count, pos, paint);
    }

    @Override
    public void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
        super.drawText(maskString(text).toString(), x, y, paint);
    }

    @Override
    public void drawTextOnPath(@NonNull char[] text, int index, int count, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
        super.drawTextOnPath(maskChars(text), index, count, path, hOffset, vOffset, paint);
    }

    /**
     * Char-array counterpart of maskText, used by the index/count overloads. It returns null for
     * null and the same array when no masking applies. Non-null flags yield a new array of spaces
     * when shouldEncrypt, otherwise asterisks; for example, "pin" becomes "***".
     */
    @Keep
    public char[] maskChars(char[] chars) {
        if (chars == null) {
            return null;
        }
        if (hasMasking(chars)) {
            VisibilityFlags maskingFlags = flagsFor(chars);
            if (maskingFlags != null) {
                char[] maskedChars = new char[chars.length];
                if (maskingFlags.shouldEncrypt()) {
                    Arrays.fill(maskedChars, ' ');
                } else {
                    Arrays.fill(maskedChars, '*');
                }
                return maskedChars;
            } else if ('\u2022' == chars[0]) {
                // Bullet-masked text without known flags
                char[] maskedChars = new char[chars.length];
                Arrays.fill(maskedChars, '*');
                return maskedChars;
            }
        }
        return chars;
    }

    /**
     * Merges into flagsByHash without removing old entries and switches to flagsByHash lookup;
     * call reset first to start from an empty map.
     */
    public void setFlags(Map<Integer, VisibilityFlags> flags) {
        if (flags != null) {
            flagsByHash.putAll(flags);
        }
        hashLookup = false;
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @Nullable Rect src, @NonNull RectF dst, @Nullable Paint paint) {
        try {
            // Hardware bitmaps cannot be drawn on a software canvas
            if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                reportRenderingError();
            } else {
                super.drawBitmap(bitmap, src, dst, paint);
            }
        } catch (IllegalArgumentException e) {
            handleBitmapError(e);
        }
    }

    @Override
    public void drawText(@NonNull String text, int start, int end, float x, float y, @NonNull Paint paint) {
        super.drawText(maskString(text).toString(), start, end, x, y, paint);
    }

    @Override
    public void drawTextRun(@NonNull CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
        super.drawTextRun(maskSequence(text), start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public final CharSequence maskSequence(CharSequence text) {
        // The text is flattened with toString, so any spans on the CharSequence are not part of
        // what gets drawn.
        return !TextUtils.isEmpty(text) ?
                maskText(text.toString().toCharArray()) : EMPTY;
    }

    @Override
    public void drawText(@NonNull char[] text, int index, int count, float x, float y, @NonNull Paint paint) {
        super.drawText(maskChars(text), index, count, x, y, paint);
    }

    @ApiLevel(api = Build.VERSION_CODES.M)
    @Override
    public void drawTextRun(@NonNull char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, @NonNull Paint paint) {
        super.drawTextRun(maskChars(text), index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    public final CharSequence maskString(String text) {
        return !TextUtils.isEmpty(text) ?
                maskText(text.toCharArray()) : EMPTY;
    }

    public void setHashLookup(boolean hashLookup) {
        this.hashLookup = hashLookup;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Merges into overrideFlags and switches to override lookup, so flagsByHash is ignored until
     * setFlags or reset.
     */
    public void addFlags(Map<Integer, VisibilityFlags> newFlags) {
        if (newFlags != null) {
            overrideFlags.putAll(newFlags);
        }
        hashLookup = true;
    }
}
