/*
 * Turns one request value (a JSON object or array, or a string that ValueClassifier classifies)
 * into a tree of ParamTree nodes. Along the way it peels off encodings (ByteCodec, URL encoding,
 * or decryption with a recorded CipherHooks invocation) and splits query strings, semicolon lists,
 * multipart sections and URLs into children. Leaf values of type 14 are checked by checkValue
 * against the rules that the RequestContext constructor picked from SdkConfig, and each check is
 * reported as an EventRecord through the ResultCallback. serialize then rebuilds the text
 * bottom-up, re-applying the recorded encoding and substituting masked or placeholder values where
 * enforce mode and the verdict allow. A RequestContext must exist before any node, since every
 * verdict starts as a copy of its state; build is the entry point.
 */
package com.lanrara;

import android.util.Pair;

import com.lanrara.hooks.CipherHooks;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParamFilter {
    /**
     * Outcome of checking one value. status and mode are numeric codes that resolveMode and
     * serialize branch on, value holds replacement text for modes 3, and detail carries the raw
     * value plus matched indexes.
     */
    public static final class CheckVerdict {
        public int status;
        public int mode;
        public String value;
        public ParamValue detail;

        /**
         * Defaults that the RequestContext constructor overwrites as its rule lookup progresses;
         * in killswitch mode they stay at status 6 and mode 1.
         */
        public CheckVerdict() {
            status = 6;
            mode = 1;
        }

        /**
         * Field-by-field copy, so detail is the same object as in the source; checkValue assigns a
         * fresh ParamValue right after copying so the context's template is not written through.
         */
        public CheckVerdict(CheckVerdict verdict) {
            this.status = verdict.status;
            this.mode = verdict.mode;
            this.value = verdict.value;
            this.detail = verdict.detail;
        }
    }

    /**
     * Raw text of a checked value plus where it matched; -1 in either index means no matcher,
     * pattern or field rule was found.
     */
    public static final class ParamValue {
        public int matchIndex = -1;
        public int patternIndex = -1;
        public final String raw;

        public ParamValue(String raw) {
            this.raw = raw;
        }
    }

    /**
     * Pairs a child node with the key that serialize writes back in front of it for object,
     * multipart and ampersand or semicolon containers.
     */
    public static final class NamedParam {
        public final String key;
        public final ParamTree node;

        public NamedParam(String key, ParamTree node) {
            this.key = key;
            this.node = node;
        }
    }

    /**
     * state is the combined verdict mode of a subtree (1 when nothing is replaced) and output its
     * rebuilt text.
     */
    public static final class EncodedResult {
        public final int state;
        public final String output;

        public EncodedResult(int state, String output) {
            this.state = state;
            this.output = output;
        }
    }

    /**
     * One node per value, holding both its decoded text and the children parsed from it, so
     * serialize can reverse each layer in the opposite order to parse.
     */
    public static final class ParamTree {
        /**
         * Set only by the decryption case of parse, and read back by serialize to encrypt the
         * rebuilt text with the same invocation.
         */
        public Object cipher;
        /**
         * Starts at 2, which matches no case in serialize's encoding switches, so a node that was
         * never decoded is written back unchanged.
         */
        public ValueClassifier.EncodedResult encodingType;
        /**
         * Decoded text of this node; for leaves under a string parent it is overwritten with the
         * verdict's replacement when that verdict's mode is not 1.
         */
        public String text;
        public final String path;
        public final String separator;
        /**
         * True when the source value was a Java String; serialize then quotes the output inside
         * JSON containers.
         */
        public final boolean leaf;
        /**
         * Only build passes true, so only a root that is itself a leaf checks itself in parse case
         * 14; other leaves are checked by their parent's loops.
         */
        public final boolean resolve;
        public final ArrayList<NamedParam> children;
        public ValueClassifier.ClassificationResult valueType;
        public CheckVerdict verdict;
        public final RequestContext owner;

        public ParamTree(RequestContext owner, String path, Object value, String separator, boolean leaf, boolean resolve) {
            this.encodingType = new ValueClassifier.EncodedResult(2);
            this.owner = owner;
            this.path = path;
            this.separator = separator;
            this.leaf = leaf;
            this.resolve = resolve;
            // Object branch: children are built recursively, and those classified as 14 are
            // checked and reported at once. Paths join with dots, e.g. path "a" and key "b" give
            // "a.b"; an empty or null root path gives just "b".
            if (value instanceof JSONObject) {
                this.children = new ArrayList<>();
                this.valueType = new ValueClassifier.PlainResult(11);
                JSONObject object = (JSONObject) value;
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // A key whose value cannot be read is dropped, so it is missing from the
                    // rebuilt JSON.
                    try {
                        Object child = object.get(key);
                        String nextPath = (this.path == null || this.path.length() <= 0) ? key : this.path + "." + key;
                        NamedParam named = new NamedParam(key, new ParamTree(owner, nextPath, child, null, child instanceof String, false));
                        // The verdict's replacement is not copied into text here; serialize reads
                        // verdict.value or the placeholder for these nodes itself.
                        if (named.node.valueType.code == 14) {
                            named.node.verdict = checkValue(nextPath, named.node.text);
                            // Maps the context's and the verdict's status to the mode code carried
                            // by the event.
                            int mode = RequestContext.resolveMode(this.owner, named.node.verdict);
                            EventRecord record = new EventRecord(this.owner.appId, this.owner.appKey, this.owner.channel, nextPath, named.node.text, mode);
                            // The record carries the rule indexes found by the context plus the
                            // pattern and matcher indexes of this verdict.
                            record.domainIndex = this.owner.firstStatus;
                            record.endpointIndex = this.owner.secondStatus;
                            record.paramIndex = named.node.verdict.detail.patternIndex;
                            record.valueIndex = named.node.verdict.detail.matchIndex;
                            record.keyList = this.owner.firstRule;
                            record.valueList = this.owner.secondRule;
                            owner.callback.onResult(record);
                        }
                        this.children.add(named);
                    } catch (JSONException ignored) {
                    }
                }
                return;
            }
            // Array branch: element paths append the index in brackets, e.g. "items" and index 2
            // give "items[2]", or "[2]" at the root.
            if (value instanceof JSONArray) {
                this.children = new ArrayList<>();
                this.valueType = new ValueClassifier.PlainResult(12);
                JSONArray array = (JSONArray) value;
                for (int index = 0; index < array.length(); index++) {
                    try {
                        Object child = array.get(index);
                        String nextPath = "[" + index + "]";
                        if (this.path != null && this.path.length() > 0) {
                            nextPath = this.path + nextPath;
                        }
                        NamedParam named = new NamedParam(String.valueOf(index), new ParamTree(owner, nextPath, child, null, child instanceof String, false));
                        if (named.node.valueType.code == 14) {
                            named.node.verdict = checkValue(nextPath, named.node.text);
                            int mode = RequestContext.resolveMode(this.owner, named.node.verdict);
                            EventRecord record = new EventRecord(this.owner.appId, this.owner.appKey, this.owner.channel, nextPath, named.node.text, mode);
                            record.domainIndex = this.owner.firstStatus;
                            record.endpointIndex = this.owner.secondStatus;
                            record.paramIndex = named.node.verdict.detail.patternIndex;
                            record.valueIndex = named.node.verdict.detail.matchIndex;
                            record.keyList = this.owner.firstRule;
                            record.valueList = this.owner.secondRule;
                            owner.callback.onResult(record);
                        }
                        this.children.add(named);
                    } catch (JSONException ignored) {
                    }
                }
                // An empty array is turned into a type-14 leaf with empty text instead of an empty
                // container.
                if (this.children.size() == 0) {
                    this.valueType = new ValueClassifier.PlainResult(14);
                    this.text = "";
                    return;
                }
                return;
            }
            // Every non-JSON value is classified with the separator and handed to parse, which may
            // decode it and fill the children.
            this.valueType = ValueClassifier.classify(value, separator);
            // String concatenation turns a null value into the text "null".
            this.text = "" + value;
            this.children = parse(this.text);
            // Leaves found while parsing a string are checked here, after parse returns, and get
            // their text replaced when the verdict asks for it, so serialize emits the new value.
            for (NamedParam named : this.children) {
                if (named.node.valueType.code == 14) {
                    named.node.verdict = checkValue(named.node.path, named.node.text);
                    int mode = RequestContext.resolveMode(this.owner, named.node.verdict);
                    EventRecord record = new EventRecord(this.owner.appId, this.owner.appKey, this.owner.channel, named.node.path, named.node.text, mode);
                    record.domainIndex = this.owner.firstStatus;
                    record.endpointIndex = this.owner.secondStatus;
                    record.paramIndex = named.node.verdict.detail.patternIndex;
                    record.valueIndex = named.node.verdict.detail.matchIndex;
                    record.keyList = this.owner.firstRule;
                    record.valueList = this.owner.secondRule;
                    owner.callback.onResult(record);
                    if (named.node.verdict.mode != 1) {
                        named.node.text = named.node.verdict.value;
                    }
                }
            }
            // Done after parsing so that parse saw the original newlines; serialize applies the
            // same marker to child text.
            this.text = this.text.replace("\n", "AapjeNYYK");
        }

        /**
         * Runs the field-level check for one value, starting from a copy of the context's state
         * with mode 2. It returns early at each decision, and the status it leaves (1, 4, 5, 7, 8
         * or 9 here, or the context's own) is what resolveMode later maps to an event code.
         */
        public final CheckVerdict checkValue(String paramName, String originalValue) {
            // A null name is looked up as the text "null".
            String value = paramName == null ? "null" : paramName;
            CheckVerdict verdict = new CheckVerdict(this.owner.state);
            verdict.mode = 2;
            SdkConfig.SdkMode mode = SdkConfig.getInstance().mode;
            verdict.detail = new ParamValue(originalValue);
            // Killswitch and mapping modes never check values and always pass them through with
            // mode 1.
            if (mode == SdkConfig.SdkMode.CONF_SDK_MODE_KILLSWITCH || mode == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING) {
                verdict.mode = 1;
                return verdict;
            }
            int status = verdict.status;
            // Status 1 means the context already stopped at a rule whose enabled flag was set, so
            // no field check is done.
            if (status == 1) {
                return verdict;
            }
            if (this.owner.appId == 2 && (status == 2 || status == 3)) {
                verdict.mode = 1;
            }
            // Statuses 2 and 3 mean the context found no second-level match and left secondMatch
            // null, so the field lookup is skipped and treated as no rule.
            FieldRule fieldRule = status == 2 || status == 3 ? null : ((FilterRule) this.owner.secondMatch.second).findRule(value);
            // Without a field rule the value is scanned by the global matchers and reported as
            // status 4. ignoredIndexes, when present, holds 1-based matcher numbers tried in that
            // order and only up to 14; otherwise all 14 matchers are tried in order. The result is
            // 1-based, e.g. a hit on checks[0] gives 1.
            if (fieldRule == null) {
                verdict.status = 4;
                if (this.owner.appId == 2) {
                    verdict.mode = 1;
                }
                int idx = -1;
                String rawValue = verdict.detail.raw;
                if (SdkConfig.getInstance().ignoredIndexes != null) {
                    for (int checkNumber : SdkConfig.getInstance().ignoredIndexes) {
                        if (checkNumber <= 14 && SensitiveDataMatchers.checks[checkNumber - 1].test(rawValue)) {
                            idx = checkNumber;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 14; i++) {
                        if (SensitiveDataMatchers.checks[i].test(rawValue)) {
                            idx = i + 1;
                            break;
                        }
                    }
                }
                verdict.detail.matchIndex = idx;
                return verdict;
            }
            verdict.detail.patternIndex = fieldRule.index;
            // A field rule with enabled set exempts the value with status 1.
            if (fieldRule.enabled) {
                verdict.status = 1;
                return verdict;
            }
            // The rule set's matcher indexes are 0-based and stored 1-based. E.g. indices {3, 5}
            // with 3 in ignoredIds: if checks[5] matches, matchIdx is 6 and status becomes 5.
            // Indexes of 14 or more are skipped.
            ArrayList<Integer> excludedIndices = fieldRule.ignoredIds;
            int matchIdx = -1;
            int[] ruleIndices = ((FilterRule) this.owner.secondMatch.second).indices;
            for (int idx : ruleIndices) {
                if ((excludedIndices == null || !excludedIndices.contains(idx)) && idx < 14 && SensitiveDataMatchers.checks[idx].test(originalValue)) {
                    matchIdx = idx + 1;
                    break;
                }
            }
            if (matchIdx != -1) {
                verdict.detail.matchIndex = matchIdx;
                verdict.status = 5;
                if (this.owner.appId == 2) {
                    verdict.mode = 1;
                }
                return verdict;
            }
            // first configured pattern that the value does not match
            int matchIdx2 = -1;
            int[] patternIndices = fieldRule.indices;
            for (int patternIdx : patternIndices) {
                if (!originalValue.matches(fieldRule.patterns[patternIdx])) {
                    matchIdx2 = patternIdx;
                    break;
                }
            }
            // Unlike the matcher index, the failing pattern index is stored 0-based; status 9
            // keeps the verdict's mode unchanged.
            if (matchIdx2 != -1) {
                verdict.detail.matchIndex = matchIdx2;
                verdict.status = 9;
                return verdict;
            }
            // Transform 2 splits at digit/non-digit boundaries, e.g. "id12345abc" gives "id",
            // "12345", "abc". A digit run is replaced by random digits of the same length if it is
            // longer than 18 characters, at or after the current time in milliseconds, or at or
            // before cutoffMillis. Only runs strictly between those bounds are kept.
            if (fieldRule.transform == 2) {
                int i3 = TimeConstants.defaultState;
                Pattern pattern = Pattern.compile("^[0-9]+$");
                String[] placeHolders = originalValue.split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
                for (int j = 0; j < placeHolders.length; j++) {
                    // The length test comes first so parseLong only sees runs of at most 18
                    // digits, which always fit in a long.
                    if (pattern.matcher(placeHolders[j]).find() && (placeHolders[j].length() > 18 || Long.parseLong(placeHolders[j]) >= System.currentTimeMillis() || Long.parseLong(placeHolders[j]) <= TimeConstants.cutoffMillis)) {
                        StringBuilder tempBuilder = new StringBuilder(placeHolders[j]);
                        for (int i4 = 0; i4 < tempBuilder.length(); i4++) {
                            tempBuilder.replace(i4, i4 + 1, String.valueOf(new Random().nextInt(10)));
                        }
                        placeHolders[j] = tempBuilder.toString();
                    }
                }
                StringBuilder builder = new StringBuilder();
                for (String placeHolder : placeHolders) {
                    builder.append(placeHolder);
                }
                verdict.value = builder.toString();
                verdict.status = 7;
                verdict.mode = 3;
                return verdict;
            }
            // Transforms other than 2 and 3 leave the value as it is with mode 1.
            if (fieldRule.transform != 3) {
                verdict.mode = 1;
                return verdict;
            }
            String masked;
            // For appId 2 each character is shifted by 40960 plus the cycling key character, with
            // the sum wrapping to 16 bits by the char cast, so the output has as many characters
            // as the input.
            if (this.owner.appId == 2) {
                int i5 = TimeConstants.defaultState;
                StringBuilder builder2 = new StringBuilder();
                for (int i6 = 0; i6 < originalValue.length(); i6++) {
                    builder2.append((char) (originalValue.charAt(i6) + 40960 + LanraRaImpl.xorKey.charAt(i6 % LanraRaImpl.xorKey.length())));
                }
                masked = builder2.toString();
            } else {
                // Otherwise the UTF-8 bytes are XORed with the cycling UTF-8 key bytes, encoded by
                // ByteCodec and prefixed with "$p2$"; if UTF-8 is refused the masked value stays
                // empty.
                int i5 = TimeConstants.defaultState;
                masked = "";
                try {
                    byte[] bytes = originalValue.getBytes("UTF-8");
                    byte[] keyBytes = LanraRaImpl.xorKey.getBytes("UTF-8");
                    byte[] xored = new byte[bytes.length];
                    int keyIndex = 0;
                    for (int i7 = 0; i7 < bytes.length; i7++) {
                        xored[i7] = (byte) (bytes[i7] ^ keyBytes[keyIndex]);
                        keyIndex++;
                        if (keyIndex == keyBytes.length) {
                            keyIndex = 0;
                        }
                    }
                    masked = "$p2$" + SensitiveDataMatchers.bytesToString(ByteCodec.encode(xored));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            verdict.value = masked;
            verdict.status = 8;
            verdict.mode = 3;
            return verdict;
        }

        /**
         * Dispatches on valueType.code. Decoding cases overwrite text and encodingType, reclassify
         * the decoded text and recurse, so the decoded structure becomes this node's own children
         * without an extra node. Structural cases return new child nodes; those children are
         * checked by the constructor loop that called parse, not here.
         */
        public final ArrayList<NamedParam> parse(String encoded) {
            String decoded = encoded;
            ArrayList<NamedParam> result = new ArrayList<>();
            switch (this.valueType.code) {
                case 0:
                    // Case 0 decodes with ByteCodec; serialize reverses it with
                    // ByteCodec.encodeString.
                    this.text = SensitiveDataMatchers.bytesToString(ByteCodec.decode(encoded));
                    this.encodingType = new ValueClassifier.EncodedResult(0);
                    this.valueType = ValueClassifier.classify(this.text, null);
                    result = parse(this.text);
                    break;
                case 1:
                    try {
                        // If decoding fails, the original text is kept but the node is still
                        // marked as URL-encoded.
                        decoded = URLDecoder.decode(encoded, "UTF-8");
                    } catch (Exception ignored) {
                    }
                    this.text = decoded;
                    this.encodingType = new ValueClassifier.EncodedResult(1);
                    this.valueType = ValueClassifier.classify(decoded, null);
                    result = parse(this.text);
                    break;
                case 3:
                    // Tries each recorded cipher invocation in decrypt mode on the
                    // platform-default bytes; the first one that does not throw is kept so
                    // serialize can encrypt with it again.
                    byte[] srcBytes = encoded.getBytes();
                    Pair<CipherHooks.CipherInvocation, byte[]> result_en = null;
                    Iterator<CipherHooks.CipherInvocation> it = CipherHooks.invocations.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        CipherHooks.CipherInvocation invoke = it.next();
                        try {
                            byte[] result_de = invoke.createCipher(false).doFinal(srcBytes);
                            result_en = new Pair<>(invoke, result_de);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    this.cipher = result_en.first;
                    this.text = new String(result_en.second);
                    this.encodingType = new ValueClassifier.EncodedResult(3);
                    this.valueType = ValueClassifier.classify(this.text, null);
                    result = parse(this.text);
                    break;
                case 11:
                    try {
                        // Child paths follow the same dot rule as the constructor's object branch;
                        // a parse error keeps the children read so far.
                        JSONObject object = new JSONObject(encoded);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key0 = keys.next();
                            String nextPath0 = (this.path == null || this.path.length() <= 0) ? key0 : this.path + "." + key0;
                            Object child = object.get(key0);
                            ParamTree subParent0 = new ParamTree(this.owner, nextPath0, child, null, child instanceof String, false);
                            result.add(new NamedParam(key0, subParent0));
                        }
                    } catch (JSONException ignored) {
                    }
                    break;
                case 12:
                    try {
                        // Element paths become e.g. "list[0]". The key stored is this node's path,
                        // which array serialization does not use.
                        JSONArray array = new JSONArray(encoded);
                        for (int index = 0; index < array.length(); index++) {
                            Object child = array.get(index);
                            StringBuilder pathBuilder = new StringBuilder();
                            if (this.path != null && this.path.length() > 0) {
                                pathBuilder.append(this.path);
                            }
                            String itemPath = pathBuilder.append("[").append(index).append("]").toString();
                            ParamTree subParent1 = new ParamTree(this.owner, itemPath, child, null, child instanceof String, false);
                            result.add(new NamedParam(this.path, subParent1));
                        }
                    } catch (JSONException ignored) {
                    }
                    break;
                case 13:
                    // Multipart: sections split by the separator regex, then by the header marker.
                    // E.g. an item ` form-data; name="user"\r\n\r\nbob\r\n` loses its last
                    // character, the key is the text before the first CRLF with quotes removed
                    // ("user"), and the value is the trimmed rest ("bob"). Child paths are the
                    // field name alone, with no parent prefix.
                    ArrayList<String[]> kvs = new ArrayList<>();
                    String[] sections = encoded.split(this.separator);
                    for (String section : sections) {
                        if (section.contains("Content-Disposition:")) {
                            String[] list = section.split("Content-Disposition:");
                            for (String item : list) {
                                if (item.contains("name=")) {
                                    String key5 = item.substring(item.indexOf("name=") + 5, item.length() - 1);
                                    int splitIndex = key5.indexOf("\r\n");
                                    String value5 = key5.substring(splitIndex + 1).trim().replace("\\\\s", "");
                                    String key6 = key5.substring(0, splitIndex).trim().replace("\\\\s", "").trim().replace("\"", "");
                                    kvs.add(new String[]{key6, value5});
                                }
                            }
                        }
                    }
                    for (String[] ks_vs : kvs) {
                        String key7 = ks_vs[0];
                        String value6 = ks_vs[1];
                        ParamTree subParent7 = new ParamTree(this.owner, key7, value6, null, false, false);
                        result.add(new NamedParam(key7, subParent7));
                    }
                    break;
                case 14:
                    // A leaf only checks itself when it is the root made by build; other leaves
                    // are checked by their parent.
                    if (this.resolve) {
                        this.verdict = checkValue(this.path, this.text);
                        int mode = RequestContext.resolveMode(this.owner, this.verdict);
                        EventRecord record = new EventRecord(this.owner.appId, this.owner.appKey, this.owner.channel, this.path, this.text, mode);
                        record.domainIndex = this.owner.firstStatus;
                        record.endpointIndex = this.owner.secondStatus;
                        record.paramIndex = this.verdict.detail.patternIndex;
                        record.valueIndex = this.verdict.detail.matchIndex;
                        record.keyList = this.owner.firstRule;
                        record.valueList = this.owner.secondRule;
                        this.owner.callback.onResult(record);
                        break;
                    }
                    break;
                case 15:
                    // Ampersand pairs: empty segments are skipped and a pair without '=' gets an
                    // empty value, e.g. "a=1&b" gives a="1" and b="".
                    String[] pairs = encoded.split("&");
                    for (String pair : pairs) {
                        if (pair.length() != 0) {
                            int equalPos = pair.indexOf("=");
                            String key = equalPos < 0 ? pair : pair.substring(0, equalPos);
                            String value = equalPos < 0 ? "" : pair.substring(equalPos + 1);
                            String nextPath = (this.path == null || this.path.length() <= 0) ? key : this.path + "." + key;
                            ParamTree subParent = new ParamTree(this.owner, nextPath, value, null, false, false);
                            result.add(new NamedParam(key, subParent));
                        }
                    }
                    break;
                case 16:
                    // The first character is dropped before splitting on ';', and serialize adds a
                    // leading ';' back; empty segments are kept as empty keys.
                    String[] pairs2 = encoded.substring(1).split(";");
                    for (String pair : pairs2) {
                        int equalsIndex1 = pair.indexOf("=");
                        String key2 = equalsIndex1 < 0 ? pair : pair.substring(0, equalsIndex1);
                        String value2 = equalsIndex1 < 0 ? "" : pair.substring(equalsIndex1 + 1);
                        String nextPath2 = (this.path == null || this.path.length() <= 0) ? key2 : this.path + "." + key2;
                        ParamTree subParent2 = new ParamTree(this.owner, nextPath2, value2, null, false, false);
                        result.add(new NamedParam(key2, subParent2));
                    }
                    break;
                case 17:
                    // Splits at the first '?'. The base goes under path plus ".qpBase", and the
                    // query string under the parent's own path, so its keys are not nested a level
                    // deeper. Both are keyed "qpBase", and serialize rejoins them with '?'.
                    int queryIndex = encoded.indexOf("?");
                    String baseURL = encoded.substring(0, queryIndex);
                    String queryStr = encoded.substring(queryIndex + 1);
                    String keyPath1 = (this.path == null || this.path.length() <= 0) ? "qpBase" : this.path + ".qpBase";
                    String keyPath2 = (this.path == null || this.path.length() <= 0) ? "qpBase" : this.path;
                    ParamTree subParent3 = new ParamTree(this.owner, keyPath1, baseURL, null, false, false);
                    result.add(new NamedParam("qpBase", subParent3));
                    ParamTree subParent4 = new ParamTree(this.owner, keyPath2, queryStr, null, false, false);
                    result.add(new NamedParam("qpBase", subParent4));
                    break;
                default:
                    break;
            }
            return result;
        }

        /**
         * Rebuilds this node's text bottom-up. Leaves return their own or substituted text;
         * containers concatenate their children's output in the container syntax and then re-apply
         * this node's encoding. The returned state is the children's common mode, or 3 when they
         * differ, only in enforce mode.
         */
        public final EncodedResult serialize() {
            int status = 0;
            String allValues = "false";
            for (NamedParam namedParam : this.children) {
                ParamTree child = namedParam.node;
                if (child.text instanceof String) {
                    child.text = child.text.replace("\n", "AapjeNYYK");
                }
            }
            // Leaf: the encoding is re-applied first, but in enforce mode with a verdict mode
            // other than 1 the substitute below is returned instead of that text.
            if (this.valueType.code == 14) {
                switch (this.encodingType.code) {
                    case 0:
                        this.text = ByteCodec.encodeString(this.text);
                        break;
                    case 1:
                        try {
                            this.text = URLEncoder.encode(this.text, "UTF-8");
                            break;
                        } catch (Exception e) {
                            break;
                        }
                }
                if (SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_ENFORCE && this.verdict.mode != 1) {
                    // Mode 2 writes a placeholder derived from the raw value: any number
                    // BigDecimal accepts gives "0", "true" or "false" in any case gives "false",
                    // and anything else gives one 'A' per character, e.g. "abc" gives "AAA".
                    if (this.verdict.mode == 2) {
                        String origin = this.verdict.detail.raw;
                        int state = TimeConstants.defaultState;
                        try {
                            new BigDecimal(origin);
                            allValues = "0";
                        } catch (Exception ignored) {
                            if (!origin.equalsIgnoreCase("true") && !origin.equalsIgnoreCase("false")) {
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < origin.length(); i++) {
                                    builder.append("A");
                                }
                                allValues = builder.toString();
                            }
                        }
                        return new EncodedResult(this.verdict.mode, allValues);
                    }
                    // Mode 3 returns the masked or randomised text from checkValue.
                    return new EncodedResult(this.verdict.mode, this.verdict.value);
                }
                return new EncodedResult(1, this.text);
            }
            StringBuilder builder2 = new StringBuilder();
            // Opening bracket per container type; the semicolon list regains the leading character
            // parse dropped.
            if (this.valueType.code == 11) {
                builder2.append('{');
            } else if (this.valueType.code == 12) {
                builder2.append('[');
            } else if (this.valueType.code == 16) {
                builder2.append(';');
            }
            for (NamedParam namedParam2 : this.children) {
                String key = namedParam2.key;
                ParamTree node = namedParam2.node;
                EncodedResult result0 = node.serialize();
                // Children's states fold together: the first state is taken and any later
                // different one turns it into 3, e.g. 1, 1 stays 1 but 1, 3 becomes 3.
                if (status == 0) {
                    status = result0.state;
                } else if (status != result0.state) {
                    status = 3;
                }
                if (this.valueType.code == 11) {
                    builder2.append('\"');
                    builder2.append(escapeQuotes(key));
                    builder2.append("\":");
                    // Nested containers and values without a verdict are written raw; leaves and
                    // checked values are written as escaped JSON strings.
                    if (!node.leaf && (node.verdict == null || node.verdict.detail == null)) {
                        builder2.append(result0.output);
                    } else {
                        builder2.append("\"").append(escapeQuotes(result0.output)).append('"');
                    }
                    builder2.append(",");
                } else if (this.valueType.code == 12) {
                    if (!node.leaf && (node.verdict == null || node.verdict.detail == null)) {
                        builder2.append(result0.output);
                    } else {
                        builder2.append("\"").append(escapeQuotes(result0.output)).append('"');
                    }
                    builder2.append(",");
                } else if (this.valueType.code == 13) {
                    // Multipart children are joined with fixed marker strings before key and
                    // value, not with the original separator or headers.
                    builder2.append("!!!!!!").append(key).append("@@@@@@").append(result0.output);
                } else if (this.valueType.code == 15) {
                    builder2.append(key).append('=').append(result0.output).append('&');
                } else if (this.valueType.code == 16) {
                    builder2.append(key).append('=').append(result0.output).append(';');
                } else if (this.valueType.code == 17) {
                    builder2.append(result0.output).append('?');
                }
            }
            // Drops the trailing comma left by the loop. The opening bracket guarantees the
            // builder is never empty here.
            if (this.valueType.code == 11) {
                if (builder2.charAt(builder2.length() - 1) == ',') {
                    builder2.deleteCharAt(builder2.length() - 1);
                }
                builder2.append('}');
            } else if (this.valueType.code == 12) {
                if (builder2.charAt(builder2.length() - 1) == ',') {
                    builder2.deleteCharAt(builder2.length() - 1);
                }
                builder2.append(']');
            } else if (this.valueType.code == 15 && builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == '&') {
                builder2.deleteCharAt(builder2.length() - 1);
            } else if (this.valueType.code == 16 && builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == ';') {
                builder2.deleteCharAt(builder2.length() - 1);
            } else if (this.valueType.code == 17 && builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == '?') {
                builder2.deleteCharAt(builder2.length() - 1);
            }
            // Re-applies the layer parse removed. A failed URL encoding or encryption leaves the
            // plain rebuilt text.
            switch (this.encodingType.code) {
                case 0:
                    String encodedText = ByteCodec.encodeString(builder2.toString());
                    builder2 = new StringBuilder(encodedText);
                    break;
                case 1:
                    String urlEncoded = builder2.toString();
                    try {
                        urlEncoded = URLEncoder.encode(urlEncoded, "UTF-8");
                    } catch (Exception ignored) {
                    }
                    builder2 = new StringBuilder(urlEncoded);
                    break;
                case 3:
                    try {
                        byte[] bytes = builder2.toString().getBytes();
                        ArrayList<CipherHooks.CipherInvocation> invocations = CipherHooks.invocations;
                        builder2 = new StringBuilder(new String(((CipherHooks.CipherInvocation) this.cipher).createCipher(true).doFinal(bytes)));
                        break;
                    } catch (Exception ignored2) {
                        break;
                    }
            }
            // Outside enforce mode, or when no child reported a state, the result is always state
            // 1.
            int status2 = 1;
            if (status != 0 && SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_ENFORCE) {
                status2 = status;
            }
            String output = builder2.toString();
            return new EncodedResult(status2, output);
        }
    }

    /**
     * Resolves which rules apply to one request from SdkConfig and keeps the outcome in state,
     * which every checkValue copies. The lookup goes three levels deep: the PolicyGroup for appId,
     * then a match on appKey, then a match on channel. Each stop sets a status, reports an event
     * and returns.
     */
    public static final class RequestContext {
        public final int appId;
        public final String appKey;
        public final String channel;
        public final ResultCallback callback;
        public final CheckVerdict state;
        /**
         * Stays null unless all three lookups succeed; checkValue avoids it for statuses 2 and 3.
         */
        public SensitiveDataMatchers.CheckPair secondMatch;
        public int firstStatus = -1;
        public int secondStatus = -1;
        public MatchRule firstRule = null;
        public MatchRule secondRule = null;

        public RequestContext(int appId, String appKey, String channel, ResultCallback callback) {
            this.appId = appId;
            this.appKey = appKey;
            this.channel = channel;
            this.callback = callback;
            this.state = new CheckVerdict();
            // The event starts with type 11, which is only sent as is in mapping mode.
            EventRecord event = new EventRecord(appId, appKey, channel, null, null, 11);
            if (SdkConfig.getInstance().getMode() == SdkConfig.SdkMode.CONF_SDK_MODE_KILLSWITCH) {
                return;
            }
            if (SdkConfig.getInstance().getMode() == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING) {
                callback.onResult(event);
                return;
            }
            // Enforce mode raises the mode to 2 before the lookups, so a miss on the first two
            // levels keeps mode 2 except for appId 2.
            if (SdkConfig.getInstance().getMode() == SdkConfig.SdkMode.CONF_SDK_MODE_ENFORCE) {
                this.state.mode = 2;
            }
            PolicyGroup configured = SdkConfig.getInstance().getRules().get(IndexUtil.indexToString(appId));
            // No group for this appId: status 2 and event type 1.
            if (configured == null) {
                this.state.status = 2;
                event.eventType = 1;
                callback.onResult(event);
                return;
            }
            // A group with enabled set stops with status 1 and event type 10, so checkValue
            // exempts every value.
            if (configured.enabled) {
                event.eventType = 10;
                callback.onResult(event);
                this.state.status = 1;
                return;
            }
            SensitiveDataMatchers.CheckPair firstMatch = configured.findMatch(appKey);
            // No match on appKey: status 2 and event type 1, with mode 1 for appId 2.
            if (firstMatch == null) {
                this.state.status = 2;
                event.eventType = 1;
                callback.onResult(event);
                if (appId == 2) {
                    this.state.mode = 1;
                    return;
                }
                return;
            }
            // These indexes and rules are also copied into every later value-level record.
            this.firstStatus = firstMatch.second.index;
            event.domainIndex = firstMatch.second.index;
            this.firstRule = firstMatch.first;
            event.keyList = firstMatch.first;
            if (firstMatch.second.enabled) {
                event.eventType = 10;
                callback.onResult(event);
                this.state.status = 1;
                return;
            }
            SensitiveDataMatchers.CheckPair secondMatch = ((EventRule) firstMatch.second).findMatch(channel);
            // No match on channel: status 3 and event type 2, with mode 1 for appId 2.
            if (secondMatch == null) {
                event.eventType = 2;
                callback.onResult(event);
                this.state.status = 3;
                if (appId == 2) {
                    this.state.mode = 1;
                    return;
                }
                return;
            }
            this.secondMatch = secondMatch;
            this.secondStatus = this.secondMatch.second.index;
            event.endpointIndex = this.secondMatch.second.index;
            this.secondRule = this.secondMatch.first;
            event.valueList = this.secondMatch.first;
            if (this.secondMatch.second.enabled) {
                event.eventType = 10;
                callback.onResult(event);
                this.state.status = 1;
                return;
            }
            // Fully matched: status stays 6, and mode becomes 3 in enforce mode or 1 otherwise.
            if (SdkConfig.getInstance().getMode() == SdkConfig.SdkMode.CONF_SDK_MODE_ENFORCE) {
                this.state.mode = 3;
            } else {
                this.state.mode = 1;
            }
        }

        /**
         * The root is built with resolve true so a plain leaf value is still checked; the whole
         * tree is checked during construction and then serialized.
         */
        public final EncodedResult build(String path, Object value, String separator) {
            return new ParamTree(this, path, value, separator, false, true).serialize();
        }

        /**
         * Mapping mode always gives 11. Otherwise the context status index maps 1 to 1, 2 to 2 and
         * 0 to 10. Any other context index goes on to the verdict index: 0 gives 10, 3 gives 3, 4
         * gives 5, 6 keeps 8, 7 gives 9, 8 gives 6, and anything else 7.
         */
        public static int resolveMode(RequestContext context, CheckVerdict state) {
            int code = 8;
            if (SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING) {
                code = 11;
            } else {
                int contextIndex = ProblemIds.toIndex(context.state.status);
                if (contextIndex != 0) {
                    if (contextIndex == 1) {
                        return 1;
                    }
                    if (contextIndex == 2) {
                        return 2;
                    }
                    int verdictIndex = ProblemIds.toIndex(state.status);
                    if (verdictIndex != 0) {
                        if (verdictIndex != 3) {
                            if (verdictIndex != 4) {
                                if (verdictIndex != 6) {
                                    code = verdictIndex != 7 ? verdictIndex != 8 ? 7 : 6 : 9;
                                }
                                return code;
                            }
                            return 5;
                        }
                        return 3;
                    }
                }
                code = 10;
            }
            return code;
        }
    }

    /**
     * Called synchronously, both from the RequestContext constructor and for every checked leaf
     * while the tree is built.
     */
    public interface ResultCallback {
        void onResult(EventRecord eventRecord);
    }

    /**
     * Adds a backslash before each double quote not already preceded by one. The extra increment
     * steps over the inserted character so the same quote is not seen again, e.g. a"b becomes a\"b
     * while a\"b is unchanged; null is returned as null.
     */
    public static String escapeQuotes(String text) {
        if (text == null) {
            return null;
        }
        int index = 0;
        while (index < text.length()) {
            if (text.charAt(index) == '\"' && (index == 0 || text.charAt(index - 1) != '\\')) {
                text = text.substring(0, index) + "\\" + text.substring(index);
                index++;
            }
            index++;
        }
        return text;
    }
}
