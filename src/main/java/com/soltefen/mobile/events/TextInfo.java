/*
 * Captures how a piece of text is shown: its string, color, line count, rounded size, bounds and
 * alignment, read from a TextView by create(). After construction, a transformation, a render flag
 * and an encrypted copy of the text can still be set. toJson() emits the encrypted copy under
 * "text" in place of the plain text whenever one is set. equals() and hashCode() cover every
 * field, the mutable ones included.
 */
package com.soltefen.mobile.events;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.json.JsonSerializable;
import com.soltefen.mobile.util.JsonMap;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONObject;

public class TextInfo implements JsonSerializable {
    public final static String ALIGN_LEFT = "left";
    public final static String ALIGN_RIGHT = "right";
    public final static String ALIGN_CENTER = "center";

    /**
     * The fields from here to alignment are fixed at construction; the three fields after them can
     * change later.
     */
    public final String text;
    public final Integer color;
    public final Integer numberOfLines;
    public final Integer size;
    public final Rect loc;
    public final String alignment;
    public String transformation;
    /**
     * Set by the constructor argument forRender and overwritten by withTransformation().
     */
    public boolean isRender;
    public String encryptedText;

    public TextInfo(String text) {
        this(text, null, null, null, null, null, false);
    }

    /**
     * The boxed attributes may be null, as the text-only constructor passes; the comparison and
     * hashing code allow null for each of them but text.
     */
    public TextInfo(String text, Integer color, Integer numberOfLines, Integer size, Rect loc, String alignment, boolean forRender) {
        this.color = color;
        this.numberOfLines = numberOfLines;
        this.size = size;
        this.loc = loc;
        this.alignment = alignment;
        this.text = text;
        isRender = forRender;
    }

    /**
     * Returns null for a null view; otherwise it reads the view's current color and line count and
     * rounds its pixel text size, so 14.6 becomes 15, and it always starts with isRender false.
     */
    public static TextInfo create(TextView tv, String text, Rect relativeTextBound) {
        if (tv != null) {
            return new TextInfo(text, tv.getCurrentTextColor(), tv.getLineCount(),
                    Math.round(tv.getTextSize()), relativeTextBound, alignmentOf(tv), false);
        }
        return null;
    }

    public String getAlignment() {
        return alignment;
    }

    public int getColor() {
        return color;
    }

    public Rect getLoc() {
        return loc;
    }

    public Integer getNumberOfLines() {
        return numberOfLines;
    }

    /**
     * Compares encryptedText and transformation too, so two objects made from the same view differ
     * once either of these is set on just one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TextInfo textInfo = (TextInfo) o;

        if (isRender != textInfo.isRender) {
            return false;
        }
        if (!text.equals(textInfo.text)) {
            return false;
        }
        if (encryptedText != null ? !encryptedText.equals(textInfo.encryptedText) : textInfo.encryptedText != null) {
            return false;
        }
        if (color != null ? !color.equals(textInfo.color) : textInfo.color != null) {
            return false;
        }
        if (numberOfLines != null ? !numberOfLines.equals(textInfo.numberOfLines) : textInfo.numberOfLines != null) {
            return false;
        }
        if (size != null ? !size.equals(textInfo.size) : textInfo.size != null) {
            return false;
        }
        if (loc != null ? !loc.equals(textInfo.loc) : textInfo.loc != null) {
            return false;
        }
        if (alignment != null ? !alignment.equals(textInfo.alignment) : textInfo.alignment != null) {
            return false;
        }
        return transformation != null ? transformation.equals(textInfo.transformation) : textInfo.transformation == null;

    }

    public Integer getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public String getTransformation() {
        return transformation;
    }

    /**
     * Mixes the same fields as equals() with the usual multiply-by-31 chain, with 0 for each null
     * field; since transformation and encryptedText are mutable, changing them while the object
     * sits in a hashed collection changes its hash.
     */
    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = 31 * result + (encryptedText != null ? encryptedText.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (numberOfLines != null ? numberOfLines.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (loc != null ? loc.hashCode() : 0);
        result = 31 * result + (alignment != null ? alignment.hashCode() : 0);
        result = 31 * result + (transformation != null ? transformation.hashCode() : 0);
        result = 31 * result + (isRender ? 1 : 0);
        return result;
    }

    public boolean isRender() {
        return isRender;
    }

    /**
     * Leaves out isRender; values other than text pass through JsonUtils.toDisplayString.
     */
    @Override
    public String toString() {
        return "TextInfo{" +
                "text='" + text + '\'' +
                ", encryptedText='" + JsonUtils.toDisplayString(encryptedText) + '\'' +
                ", color=" + JsonUtils.toDisplayString(color) +
                ", numberOfLines=" + JsonUtils.toDisplayString(numberOfLines) +
                ", size=" + JsonUtils.toDisplayString(size) +
                ", loc=" + JsonUtils.toDisplayString(loc) +
                ", alignment='" + JsonUtils.toDisplayString(alignment) + '\'' +
                ", transformation='" + JsonUtils.toDisplayString(transformation) + '\'' +
                '}';
    }

    /**
     * Below API 17 this always returns left; VIEW_START, INHERIT and any other alignment not
     * listed also fall through to the left at the end.
     */
    public static String alignmentOf(TextView tv) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switch (tv.getTextAlignment()) {
                case View.TEXT_ALIGNMENT_CENTER:
                    return ALIGN_CENTER;
                case View.TEXT_ALIGNMENT_TEXT_START:
                    return ALIGN_LEFT;
                case View.TEXT_ALIGNMENT_TEXT_END:
                case View.TEXT_ALIGNMENT_VIEW_END:
                    return ALIGN_RIGHT;
                case View.TEXT_ALIGNMENT_GRAVITY:
                    // Only exact gravity values match here; a combined one such as RIGHT |
                    // CENTER_VERTICAL is 5 | 16 = 21, matches no case and gives left.
                    switch (tv.getGravity()) {
                        case Gravity.CENTER:
                        case Gravity.CENTER_HORIZONTAL:
                            return ALIGN_CENTER;
                        case Gravity.RIGHT:
                        case Gravity.END:
                            return ALIGN_RIGHT;
                        case Gravity.LEFT:
                        case Gravity.START:
                        default:
                            return ALIGN_LEFT;

                    }
            }

        }
        return ALIGN_LEFT;
    }

    // the text counts as rendered only when a transformation is applied
    public TextInfo withTransformation(String transformation) {
        // Mutates this object and returns it for chaining; passing null clears both the
        // transformation and the render flag, overriding whatever forRender the constructor got.
        isRender = (transformation != null);
        this.transformation = transformation;
        return this;
    }

    public void setEncryptedText(String encryptedText) {
        this.encryptedText = encryptedText;
    }

    @Override
    public JSONObject toJson() {
        JsonMap json = new JsonMap();
        // Color goes through toJsonValue, while the other numbers are put as they are.
        JsonUtils.put(json, "color", JsonUtils.toJsonValue(color));
        JsonUtils.put(json, "numberOfLines", numberOfLines);
        JsonUtils.put(json, "size", size);
        // The encrypted form takes the place of the plain text whenever it has been set.
        JsonUtils.put(json, "text", (encryptedText == null) ? text : encryptedText);
        JsonUtils.put(json, "loc", JsonUtils.toJsonValue(loc));
        JsonUtils.put(json, "alignment", alignment);
        JsonUtils.put(json, "transformation", transformation);
        JsonUtils.put(json, "isRender", isRender);
        return json;
    }
}
