package com.lanrara;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValueClassifier {

    public static class ClassificationResult {
        public final int code;

        public ClassificationResult(int code) {
            this.code = code;
        }
    }

    public static final class PlainResult extends ClassificationResult {
        public PlainResult(int code) {
            super(code);
        }
    }

    public static final class EncodedResult extends ClassificationResult {
        public EncodedResult(int code) {
            super(code);
        }
    }

    /**
     * Tab, newline and carriage return are allowed; other ASCII controls and anything above '~'
     * count.
     */
    public static boolean hasControlChars(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 32 && c != '\t' && c != '\n' && c != '\r') return true;
            if (c > 126) return true;
        }
        return false;
    }

    /**
     * The checks run in order and the first match wins; a non-null path returns 13 before the
     * value is looked at.
     */
    public static ClassificationResult classify(Object originalValue, String path) {
        if (path != null) return new PlainResult(13);

        if (originalValue instanceof Boolean || originalValue instanceof Number || originalValue == null)
            return new PlainResult(14);

        String sv = originalValue.toString();

        // Boolean words, numbers and empty or control-laden strings all map to 14 before any JSON
        // parsing is tried.
        if (sv.equalsIgnoreCase("true") || sv.equalsIgnoreCase("false")) return new PlainResult(14);

        try {
            new BigDecimal(sv);
            return new PlainResult(14);
        } catch (Exception ignored) {
        }

        if (sv.length() == 0 || hasControlChars(sv)) return new PlainResult(14);

        ClassificationResult jsonResult = null;
        try {
            // An array is tried first (12); only if that fails is an object tried (11).
            new JSONArray(sv);
            jsonResult = new PlainResult(12);
        } catch (JSONException e) {
            try {
                new JSONObject(sv);
                jsonResult = new PlainResult(11);
            } catch (Exception ignored) {
            }
        }
        if (jsonResult != null) return jsonResult;

        boolean decodesToClean = false;
        try {
            // If the value decodes to printable text it is classed as encoded (0), ahead of the
            // URL and query checks.
            String decoded = SensitiveDataMatchers.bytesToString(ByteCodec.decode(sv));
            if (decoded != null && !hasControlChars(decoded)) decodesToClean = true;
        } catch (Exception ignored) {
        }
        if (decodesToClean) return new EncodedResult(0);

        boolean isURL = false;
        try {
            new URL(sv);
            isURL = true;
        } catch (MalformedURLException ignored) {
        }
        if (isURL) return new PlainResult(14);

        ClassificationResult urlEnc = null;
        String decoded = sv;
        // URL decoding is skipped when the value contains "=", so query strings never become 1
        // here.
        if (!sv.contains("=")) {
            try {
                decoded = URLDecoder.decode(sv, "UTF-8");
            } catch (Exception ignored) {
            }
        }
        try {
            String reEncoded = decoded;
            // Any change after decoding, e.g. "a%20b" to "a b", marks the value as URL-encoded
            // (1).
            if (!reEncoded.equals(sv)) urlEnc = new EncodedResult(1);
        } catch (Exception ignored) {
        }

        ClassificationResult encodeResult = urlEnc;
        if (encodeResult != null) return encodeResult;

        if (sv.startsWith(";") && sv.contains("=")) return new PlainResult(16);
        if (sv.contains("=") && sv.contains("?") && sv.indexOf("?") < sv.indexOf("="))
            return new PlainResult(17);

        boolean isQueryString = false;
        if (!sv.startsWith("=") && sv.contains("=")) {
            // Counts "=" by splitting; trailing empty pieces are dropped, so "a=" counts as zero.
            int eqCount = sv.split("=").length - 1;
            // Several "=" need a "&"; a single "=" must sit within the first 20 characters.
            isQueryString = ((eqCount <= 1 || sv.contains("&"))
                    && (eqCount != 1 || sv.indexOf('=') < 20));
        }

        if (isQueryString) return new PlainResult(15);

        return new PlainResult(14);
    }
}
