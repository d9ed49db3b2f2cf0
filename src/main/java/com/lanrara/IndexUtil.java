package com.lanrara;

public final class IndexUtil {
    /**
     * Gives the number one below, e.g. 5 gives "4"; 0 throws a NullPointerException.
     */
    public static final String indexToString(int i) {
        StringBuilder stringBuilder = new StringBuilder();
        if (i != 0) {
            return stringBuilder.append(i - 1).append("").toString();
        }
        throw null;
    }
}
