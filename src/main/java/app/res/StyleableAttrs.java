/*
 * Holds state and alignment values and attribute id arrays as static constants; the private
 * constructor keeps the class from being instantiated.
 */
package app.res;

public final class StyleableAttrs {
    /**
     * Three consecutive values, 0 to 2, for an off, on and auto state.
     */
    public static final int stateOff = 0;
    public static final int stateOn = 1;
    public static final int stateAuto = 2;

    /**
     * Two values for start and end alignment.
     */
    public static final int alignStart = 0;
    public static final int alignEnd = 1;

    /**
     * Each array below lists attribute ids in ascending numeric order; keep that order when adding
     * an id.
     */
    public static final int[] attrsColor = new int[]{
            16843173,
            16843551,
            2130968620
    };

    public static final int[] attrsSpacing = new int[]{
            2130968885,
            2130968886,
            2130968887,
            2130968888,
            2130968889,
            2130968890,
            2130968891
    };

    public static final int[] attrsPadding = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968883,
            2130968892,
            2130968893,
            2130968894,
            2130969345
    };

    public static final int[] attrsSize = new int[]{
            16842755,
            16842960,
            16842961
    };

    /**
     * Both ids here also appear in attrsSize, as its first and last entries.
     */
    public static final int[] attrsBorder = new int[]{
            16842755,
            16842961
    };

    public static final int[] attrsText = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    /**
     * The first id is shared with attrsColor.
     */
    public static final int[] attrsIcon = new int[]{
            16843173,
            16844052
    };

    private StyleableAttrs() {
    }
}
