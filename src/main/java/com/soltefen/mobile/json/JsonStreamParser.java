/*
 * Scans one JSON value in a byte array without building objects, reporting keys, properties and
 * array elements to a JsonHandler as byte ranges into that array. parse resets the fields every
 * helper shares (cursor, buffer, handler and first-key tracking). It then descends recursively
 * through parseValue, parseObject and parseArray, each advancing position past what it consumed.
 * The buffer and handler are released when parse returns or throws. Because this state lives in
 * instance fields, an instance handles one parse at a time.
 */
package com.soltefen.mobile.json;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

/**
 * JsonParser with streaming support.
 */
public class JsonStreamParser implements JsonParser {

    /**
     * skipNumber checks membership only, so a run such as "1-e." is consumed as one number.
     */
    public static final Set<Byte> NUMBER_CHARS;
    static {
        HashSet<Byte> s = new HashSet<>();
        Collections.addAll(s, (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4',
                (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '-',
                (byte) '+', (byte) 'e', (byte) 'E', (byte) '.');
        NUMBER_CHARS = Collections.unmodifiableSet(s);
    }

    public int position;
    public byte[] buffer;
    public JsonHandler handler;
    /**
     * Start of the key being parsed at the outermost open level; JsonEofException reports it plus
     * one so the caller can locate the interrupted entry.
     */
    public int firstKeyStart = 0;
    /**
     * True when the next key parsed should become the new firstKeyStart.
     */
    public boolean firstKey = true;

    /**
     * True when the cursor is on the buffer's last byte.
     */
    public final boolean atEnd() {
        return position == buffer.length - 1;
    }

    /**
     * Letters are matched case-insensitively one at a time, so "FALSE" and "fAlSe" both pass; a
     * short buffer throws JsonEofException.
     */
    public final void parseFalse() throws JSONException {
        expectCharAt(0, 'f', 'F');
        expectCharAt(1, 'a', 'A');
        expectCharAt(2, 'l', 'L');
        expectCharAt(3, 's', 'S');
        expectCharAt(4, 'e', 'E');
        position += 5;
    }

    public final void parseNull() throws JSONException {
        expectCharAt(0, 'n', 'N');
        expectCharAt(1, 'u', 'U');
        expectCharAt(2, 'l', 'L');
        expectCharAt(3, 'l', 'L');
        position += 4;
    }

    public final void skipNumber() throws JsonEofException {
        // checkAvailable throws instead of returning false, so a number that runs to the end of
        // the buffer raises JsonEofException.
        while (checkAvailable(0) && NUMBER_CHARS.contains(buffer[position])) {
            position++;
        }
    }

    /**
     * Leaves position just after the closing quote. A backslash skips the byte after it, so an
     * escaped quote does not end the string; no escape is decoded.
     */
    public final void parseString() throws JSONException {
        expectChar('"');
        position++;
        while (checkAvailable(0) && !(buffer[position] == '"')) {
            if (buffer[position] == '\\') {
                position += 2;
            } else {
                position += 1;
            }
        }
        position++;
    }

    public final void parseTrue() throws JSONException {
        expectCharAt(0, 't', 'T');
        expectCharAt(1, 'r', 'R');
        expectCharAt(2, 'u', 'U');
        expectCharAt(3, 'e', 'E');
        position += 4;
    }

    public final void skipWhitespace() throws JsonEofException {
        while (checkAvailable(0) && Character.isWhitespace((char)buffer[position])) {
            position++;
        }
    }

    public final boolean hasMore() throws JsonEofException {
        return checkAvailable(0);
    }

    @Override
    public void parse(byte[] bytes, int offset, JsonHandler handler) throws JSONException {
        try {
            this.handler = handler;
            firstKey = true;
            firstKeyStart = 0;
            position = offset;
            buffer = bytes;
            skipWhitespace();
            parseValue(0);
        } finally {
            buffer = null;
            this.handler = null;
        }
    }

    /**
     * level is this object's depth and is passed on to nested values.
     */
    public final void parseObject(int level) throws JSONException {
        expectChar('{');
        position++;
        skipWhitespace();
        checkAvailable(0);
        // The availability check just above makes this index valid.
        if (buffer[position] == '}') {
            position++;
            return;
        }
        do {
            skipWhitespace();
            int keyPos = position;
            // Example: in {"a":{"b":1},"c":2} firstKeyStart becomes 1 for "a", stays there while
            // "b" is parsed, and moves to the position of "c" once the property for "a" has been
            // reported.
            if (firstKey) {
                firstKey = false;
                firstKeyStart = keyPos;
            }
            parseString();
            int keyEnd = position;
            int keyStart = keyPos + 1;
            // Excludes both quotes: a key "ab" opening at 1 ends at 5, giving start 2 and length
            // 5-1-2 = 2.
            int keyLength = keyEnd - keyPos - 2;
            // onKey fires before the value is parsed and onProperty after it, so callbacks for
            // nested content arrive between the two.
            handler.onKey(buffer, keyStart, keyLength);
            skipWhitespace();
            expectChar(':');
            position++;
            skipWhitespace();
            int valuePos = position;
            JsonValueType jsonType = parseValue(level);
            int valueEnd = position;

            // String values are reported without their quotes; objects, arrays and other values
            // keep their full raw extent, braces included.
            if (jsonType == JsonValueType.STRING) {
                handler.onProperty(jsonType, buffer, keyStart, keyLength, valuePos + 1, valueEnd - valuePos - 2);
            } else {
                handler.onProperty(jsonType, buffer, keyStart, keyLength, valuePos, valueEnd - valuePos);
            }
            if (firstKeyStart == keyPos) {
                firstKey = true;
            }
            skipWhitespace();
            // skipWhitespace already threw if no byte remained, so this read is in bounds; a comma
            // loops to the next key, so a trailing comma fails where the key's quote is expected.
            byte accept = buffer[position++];
            if (accept != ',') {
                expectByte(accept, '}');
                break;
            }
        } while (true);
    }

    public final JsonValueType parseValue(int level) throws JSONException {
        JsonValueType jsonType = null;
        // The top-level value runs at level 1, and each object or array adds one for what it
        // contains.
        level++;

        byte accept;
        checkAvailable(0);
        accept = buffer[position];
        switch (accept) {
            case '{':
                parseObject(level);
                jsonType = JsonValueType.OBJECT;
                break;
            case '\"':
                parseString();
                jsonType = JsonValueType.STRING;
                break;
            case '[':
                parseArray(level);
                jsonType = JsonValueType.ARRAY;
                break;
            // A leading '.' starts a number here, but '+' does not, although skipNumber accepts it
            // later.
            case '-':
            case '.':
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                skipNumber();
                jsonType = JsonValueType.NUMBER;
                break;
            case 't':
            case 'T':
                parseTrue();
                jsonType = JsonValueType.BOOL;
                break;
            case 'f':
            case 'F':
                parseFalse();
                jsonType = JsonValueType.BOOL;
                break;
            case 'N':
            case 'n':
                parseNull();
                jsonType = JsonValueType.NULL;
                break;
            default:
                // Only a bad byte at index 0 of the buffer gives JsonNotObjectException; leading
                // whitespace or a nonzero offset gives a plain JSONException.
                if (level == 1 && position == 0) {
                    throw new JsonNotObjectException();
                }
                throw new JSONException("JSON Parse Exception");
        }

        return jsonType;
    }

    public final void parseArray(int level) throws JSONException {
        expectChar('[');
        position++;
        skipWhitespace();
        // keyPos marks the element's first byte; each reported range ends before trailing
        // whitespace and includes a string element's quotes.
        int keyPos = position;
        if (buffer[position] == ']') {
            position++;
            return;
        }

        JsonValueType jsonType = parseValue(level);
        int valuePos = position;
        skipWhitespace();
        // Elements report the array's own level, while their contents were parsed one level
        // deeper.
        handler.onElement(jsonType, buffer, keyPos, valuePos - keyPos, level);

        // hasMore throws at the end of the buffer, so an unterminated array ends with
        // JsonEofException.
        while (hasMore()) {
            if (buffer[position] != ',') {
                break;
            }
            position++;
            skipWhitespace();
            keyPos = position;
            jsonType = parseValue(level);
            valuePos = position;
            handler.onElement(jsonType, buffer, keyPos, valuePos - keyPos, level);
            skipWhitespace();
        }
        expectChar(']');
        position++;
    }

    /**
     * Never returns false: when position+offset reaches or passes the buffer end it throws
     * JsonEofException with firstKeyStart + 1, e.g. 2 for the truncated {"a":{"b": because the key
     * a opened at 1.
     */
    public final boolean checkAvailable(int offset) throws JsonEofException {
        long availableBytes = buffer.length - (position + offset);
        if (availableBytes <= 0) {
            throw new JsonEofException(firstKeyStart + 1);
        }
        return true;
    }

    public final void expectChar(char ch) throws JSONException {
        checkAvailable(0);
        // A byte of -1 in the very last position is accepted as any expected character and
        // overwritten with a space in the caller's array.
        if (atEnd() && buffer[position] == (byte) -1) {
            buffer[position] = ' ';
            return;
        }
        byte b = buffer[position];
        if (b != ch) {
            throw new JSONException("JSON Parse Exception");
        }
    }

    public final void expectCharAt(int offset, char c1, char c2) throws JSONException {
        checkAvailable(offset);
        if (!((buffer[position + offset] == c1) || (buffer[position + offset] == c2))) {
            throw new JSONException("JSON Parse Exception");
        }
    }

    /**
     * Used where the byte has already been read and consumed, so no bounds check is needed.
     */
    public final void expectByte(byte b, char ch) throws JSONException {
        if (b != ch) {
            throw new JSONException("JSON Parse Exception");
        }
    }
}
