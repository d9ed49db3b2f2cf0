package com.lanrara.hooks;

/**
 * One value read out of a parcel: where it starts, the Parcel type name it was written with
 * ("Int", "String", "ByteArray", ...), the value, and the offset and length of a partial array.
 */
public final class ParcelEntries {
    public static final class ParcelEntry {
        public final int position;
        public final String name;
        public final Object value;
        public final int[] ints;

        public ParcelEntry(int position, String name, Object value, int[] ints) {
            this.position = position;
            this.name = name;
            this.value = value;
            this.ints = ints;
        }
    }
}
