/*
 * Parses a string pool chunk into raw int arrays and decodes strings from them on demand. read
 * checks the header, then reads in stream order the string offset table, the optional style offset
 * table, the string data and the optional style data. Each string sits at a byte offset as a
 * 16-bit length followed by that many 16-bit code units, packed two per little-endian int.
 * getShort unpacks these units and isStringInBounds guards each offset. Style entries are triples
 * of name index, start and end, ended by 0xFFFFFFFF, and applySpans uses them to rebuild inline
 * tags.
 */
package com.talratia.otrf.binaryxml;

import java.io.IOException;

public final class StringBlock {
    private int[] stringOffsets;
    private int[] stringData;

    private int[] styleOffsets;
    private int[] styleData;

    private static final int STRING_POOL_TYPE = 0x001C0001;

    /**
     * Private constructor
     */
    private StringBlock() {
    }

    private int size() {
        return stringOffsets != null ? stringOffsets.length : 0;
    }

    private int[] getSpans(int index) {
        int[] spans = null;

        if (styleOffsets != null && styleData != null && index < styleOffsets.length) {
            // Style offsets are byte offsets, so dividing by 4 gives the index of an int in
            // styleData.
            int styleOffset = styleOffsets[index] / 4;
            int nSpans = 0;

            // Counts ints up to the terminator or the end of the array. A count that is not a
            // multiple of 3 returns null, which leaves the string without tags.
            for (int i = styleOffset; i >= 0 && i < styleData.length && styleData[i] != 0xFFFFFFFF; ++i)
                ++nSpans;

            if (nSpans != 0 && nSpans % 3 == 0) {
                spans = new int[nSpans];

                for (int i = 0; styleOffset < styleData.length && styleData[styleOffset] != 0xFFFFFFFF; ++i, ++styleOffset)
                    spans[i] = styleData[styleOffset];
            }
        }

        return spans;
    }

    private String applySpans(int index) {
        String s = getString(index);
        if (s == null)
            return s;

        int[] spans = getSpans(index);
        if (spans == null)
            return s;

        StringBuilder sb = new StringBuilder(s.length() + 32);
        int pos0 = 0;
        for (;;) {
            // Picks the span with the smallest start that is still pending. Starts already emitted
            // are set to -1 and skipped.
            int min = -1;
            for (int i = 0; i != spans.length; i += 3) {
                if (spans[i+1] != -1 && (min == -1 || spans[min+1] > spans[i+1])) {
                    min = i;
                }
            }

            int pos1;
            if (min != -1) {
                pos1 = spans[min+1];
            } else {
                pos1 = s.length();
            }

            // Copy tags.
            for (int i = 0; i != spans.length; i += 3) {
                int tagOffset = spans[i+2];
                if (tagOffset != -1 && tagOffset < pos1) {
                    if (pos0 <= tagOffset) {
                        sb.append(s, pos0, tagOffset+1);
                        pos0 = tagOffset+1;
                    }
                    // Marks this closing tag as emitted, so later passes do not repeat it.
                    spans[i+2] = -1;
                    sb.append('<');
                    sb.append('/');
                    sb.append(getString(spans[i]));
                    sb.append('>');
                }
            }

            // Copy text.
            if (pos0 < pos1) {
                sb.append(s, pos0, pos1);
                pos0 = pos1;
            }

            // The loop ends once every start is consumed and the rest of the text is copied.
            if (min == -1)
                break;

            // Copy tag.
            sb.append('<');
            sb.append(getString(spans[min]));
            sb.append('>');
            spans[min+1] = -1;
        }

        return sb.toString();
    }

    private CharSequence getCharSequence(int index) {
        return getString(index);
    }

    public static StringBlock read(LittleEndianReader reader)
    throws IOException {
        ChunkUtil.checkType(reader, STRING_POOL_TYPE);
        // The header fields follow in a fixed order: chunk size, string count, style count, an
        // ignored flags word, strings offset and styles offset.
        int chunkSize = reader.readInt();
        int stringCount = reader.readInt();
        int styleOffsetCount = reader.readInt();
        //flags
        reader.readInt();
        int stringsOffset = reader.readInt();
        int stylesOffset = reader.readInt();

        // readInt returns signed values, so negative values are rejected. The product is computed
        // in long so the table sizes cannot overflow before they are compared with chunkSize.
        if (chunkSize < 0 || stringCount < 0 || styleOffsetCount < 0 ||
                ((long) stringCount + styleOffsetCount) * 4L > chunkSize) {
            throw new IOException("Invalid string pool header.");
        }
        if (stringsOffset < 0 || stringsOffset > chunkSize ||
                stylesOffset < 0 || stylesOffset > chunkSize) {
            throw new IOException("Invalid string pool offsets.");
        }

        StringBlock block = new StringBlock();
        block.stringOffsets = reader.readIntArray(stringCount);

        if (styleOffsetCount != 0) {
            block.styleOffsets = reader.readIntArray(styleOffsetCount);
        }

        {
            // The offsets only size the arrays, and reading is sequential, so string data must
            // directly follow the offset tables. With chunkSize 200, stringsOffset 40 and
            // stylesOffset 0, 160 bytes are read as 40 ints.
            int size = ((stylesOffset == 0) ? chunkSize : stylesOffset) - stringsOffset;
            if (size < 0) {
                throw new IOException("Invalid string data size (" + size + ").");
            }
            if ((size % 4) != 0) {
                throw new IOException("String data size is not multiple of 4 (" + size + ").");
            }
            block.stringData = reader.readIntArray(size / 4);
        }

        if (stylesOffset != 0) {
            // stylesOffset was checked against chunkSize, so this size is never negative.
            int size = (chunkSize - stylesOffset);
            if ((size % 4) != 0) {
                throw new IOException("Style data size is not multiple of 4 (" + size + ").");
            }
            block.styleData = reader.readIntArray(size / 4);
        }

        return block;
    }

    public final String getString(int index) {
        // An index out of range, or a block with no offsets, yields null rather than an exception.
        if (index < 0 ||
        		stringOffsets == null ||
        		index >= stringOffsets.length)
            return null;

        int offset = stringOffsets[index];
        if (!isStringInBounds(offset))
            return null;
        int length = getShort(stringData, offset);
        StringBuilder result = new StringBuilder(length);

        while (length != 0) {
            // Each unit is 2 bytes, so the offset starts past the length field and moves 2 bytes
            // per char.
            offset += 2;
            result.append((char) getShort(stringData, offset));
            --length;
        }

        return result.toString();
    }

    public final int indexOf(String string) {
        if (string == null)
            return -1;
        // A linear scan that compares lengths first, then units. It returns the first match, so
        // with duplicate strings the lowest index wins.
        for (int i = 0; i != stringOffsets.length; ++i) {
            int offset = stringOffsets[i];
            if (!isStringInBounds(offset))
                continue;

            int length = getShort(stringData, offset);

            if (length != string.length())
                continue;

            int j = 0;
            while (j != length) {
                offset += 2;
                if (string.charAt(j) != getShort(stringData, offset))
                    break;
                j++;
            }

            if (j == length)
                return i;
        }

        return -1;
    }

    private boolean isStringInBounds(int offset) {
        if (stringData == null || offset < 0)
            return false;
        // Total bytes are computed in long to avoid overflow. With 2 ints (8 bytes), offset 2 with
        // length 2 needs 2+2+4=8 and passes, while length 3 needs 10 and fails.
        long total = stringData.length * 4L;
        if (offset + 2L > total)
            return false;
        int length = getShort(stringData, offset);
        return offset + 2L + 2L * length <= total;
    }

    private static final int getShort(int array[], int offset) {
        // Offsets 0 and 1 of an int select its low 16 bits and offsets 2 and 3 its high 16 bits.
        // Offset 6 reads the high half of int 1.
        int value = array[offset / 4];

        if (((offset % 4) / 2) == 0) {
            return value & 0xFFFF;
        }
        return value >>> 16;
    }
}
