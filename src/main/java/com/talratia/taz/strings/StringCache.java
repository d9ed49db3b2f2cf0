/*
 * Holds a fixed set of public EncodedString constants and turns each into readable text on demand,
 * remembering the result so that the decoder normally runs once per constant. A caller reads a
 * constant's text through getDecoded, which goes to decodeCached. That method looks the instance
 * up in one static ConcurrentHashMap shared by every instance, and on a miss hands the stored text
 * to StringDecoder.decode and stores the outcome. When the decoder returns null, the stored text
 * itself is cached and returned instead. Nothing is decoded while the class loads; all work is
 * deferred to the first read of each constant.
 */
package com.talratia.taz.strings;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Final, and it exposes only static members plus the nested EncodedString type, so it is used
 * through its constants rather than through instances or subclasses. The implicit public
 * constructor makes an instance possible, but no member depends on one.
 */
public final class StringCache {

  /**
   * Each constant below is a separate EncodedString object built from its own literal.
   * EncodedString keeps Object's equals and hashCode, so the cache tells constants apart by
   * identity, not by their stored text: two constants built from equal literals still get separate
   * cache entries and separate decoder calls. The constructor only stores the literal, and that
   * matters here. These initializers run in textual order before the static block at the end of
   * the class creates the map, so anything that read the cache during construction would find it
   * null.
   */
  public static final StringCache.EncodedString stringKey1 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey2 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey3 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey4 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey5 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey6 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey7 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey8 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey9 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey10 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey11 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey12 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey13 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey14 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey15 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey16 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey17 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey18 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey19 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey20 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey21 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey22 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey23 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey24 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey25 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey26 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey27 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey28 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey29 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey30 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey31 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey32 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey33 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey34 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey35 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey36 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey37 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey38 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey39 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey40 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey41 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey42 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey43 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey44 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey45 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey46 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey47 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey48 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey49 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey50 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey51 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey52 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey53 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey54 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey55 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey56 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey57 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey58 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey59 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey60 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey61 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey62 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey63 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey64 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey65 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey66 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey67 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey68 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey69 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey70 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey71 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey72 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey73 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey74 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey75 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey76 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey77 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey78 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey79 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey80 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey81 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey82 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey83 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey84 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey85 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey86 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey87 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey88 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey89 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey90 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey91 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey92 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey93 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey94 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey95 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey96 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey97 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey98 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey99 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey100 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey101 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey102 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey103 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey104 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey105 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey106 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey107 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey108 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey109 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey110 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey111 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey112 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey113 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey114 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey115 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey116 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey117 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey118 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey119 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey120 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey121 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey122 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey123 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey124 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey125 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey126 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey127 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey128 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey129 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey130 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey131 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey132 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey133 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey134 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey135 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey136 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey137 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey138 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey139 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey140 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey141 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey142 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey143 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey144 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey145 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey146 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey147 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey148 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey149 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey150 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey151 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey152 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey153 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey154 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey155 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey156 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey157 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey158 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey159 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey160 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey161 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey162 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey163 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey164 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey165 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey166 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey167 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey168 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey169 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey170 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey171 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey172 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey173 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey174 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey175 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey176 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey177 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey178 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey179 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey180 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey181 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey182 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey183 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey184 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey185 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey186 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey187 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey188 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey189 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey190 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey191 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey192 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey193 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey194 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey195 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey196 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey197 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey198 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey199 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey200 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey201 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey202 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey203 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey204 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey205 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey206 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey207 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey208 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey209 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey210 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey211 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey212 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey213 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey214 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey215 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey216 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey217 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey218 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey219 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey220 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey221 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey222 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey223 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey224 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey225 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey226 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey227 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey228 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey229 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey230 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey231 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey232 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey233 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey234 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey235 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey236 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey237 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey238 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey239 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey240 = new StringCache.EncodedString("");
  public static final StringCache.EncodedString stringKey241 = new StringCache.EncodedString("");
  /**
   * Last of the 242 constants, stringKey1 to stringKey242. No shown code looks a constant up by
   * its numeric suffix, and nothing maps a number to a field, so callers reach each one by its
   * field name.
   */
  public static final StringCache.EncodedString stringKey242 = new StringCache.EncodedString("");

  /**
   * Wraps one piece of stored text together with lazy, cached decoding of it. Instances hold no
   * decoded state themselves; the decoded value lives in the outer class's shared map, keyed by
   * the instance. Its only field is final, so an instance can be published as a constant and read
   * from any thread.
   */
  public static final class EncodedString {
    /**
     * The raw text handed to StringDecoder.decode on a cache miss. It is also the fallback result
     * and the cached value when the decoder returns null. It is final and set once, so every
     * decode of the same instance starts from the same input.
     */
    private final String encoded;

    /**
     * Package-private, so only code in this package can create new keys; it stores the argument
     * without checking or decoding it. A null argument is accepted here. If the decoder also
     * returns null for it, the fallback branch in decodeCached passes null to
     * ConcurrentHashMap.put, which throws NullPointerException.
     */
    EncodedString(String encodedUtf) { this.encoded = encodedUtf; }

    /**
     * Returns the cached text for this instance, filling the cache on the first call. Trace for a
     * constant never read before: containsKey is false and decode runs on the stored text. Then
     * one result is kept (the decoder output if non-null, otherwise the stored text), put under
     * this instance and returned. A second call finds the key and returns the stored value without
     * calling the decoder. The lookup and the put are separate map calls, not one atomic step, so
     * two threads reading the same new key at once can each run the decoder and each put its
     * result.
     */
    private String decodeCached() {
      String decodedValue;

      // A hit can never yield null from get, because ConcurrentHashMap refuses null values.
      // Entries are never removed anywhere in this class, so a key seen by containsKey is still
      // present for the get that follows.
      if (StringCache.decodedCache.containsKey(this)) {
        // The map is declared with String values, so this cast always succeeds. The returned
        // string is the object currently stored for this key.
        decodedValue = (String) StringCache.decodedCache.get(this);
      }
      else {
        // Reached only on the first read of this instance, or by several threads racing on that
        // first read. The decoder receives only the stored text. A null result is handled by the
        // branch below rather than treated as an error.
        decodedValue = StringDecoder.decode(encoded);

        // Non-null decoder output is the normal path; storing it lets later reads skip the decoder
        // entirely.
        if (decodedValue != null) {
          StringCache.decodedCache.put(this, decodedValue);
        }
        else {
          // decoder gave nothing: cache and use the stored value as is
          StringCache.decodedCache.put(this, this.encoded);
          // Returning the stored text keeps this call consistent with later ones, which read that
          // same text back from the map. A null decoder result is therefore remembered, and the
          // decoder is not retried for this instance.
          decodedValue = this.encoded;
        }
      }

      // The value came either from the map or from a branch that just stored it there, so this
      // caller sees the same text that later calls will find.
      return decodedValue;
    }

    /**
     * Public way to read a constant's text, and final, so its behaviour cannot be overridden. It
     * adds a null check on top of decodeCached so callers always receive a String rather than
     * null.
     */
    public final String getDecoded() {
      String decodedValue = decodeCached();

      // A non-null value from decodeCached is passed through unchanged. The empty string below is
      // returned only when decodeCached yields null, so the method's result is never null.
      if (decodedValue != null) return decodedValue;

      else return "";
    }
  };

  /**
   * One map shared by every EncodedString instance, including any other instance the package
   * creates. Keys are compared by identity because EncodedString keeps Object's equals and
   * hashCode. Entries are only added, never removed, so the map holds at most one entry per
   * instance ever read and lasts as long as the class. ConcurrentHashMap lets many threads read
   * and insert without external locking. It also rejects null keys and values, which is why
   * decodeCached can treat a found key as a non-null hit.
   */
  private static ConcurrentHashMap<StringCache.EncodedString, String> decodedCache;

  static {
    // Static initializers execute in textual order, so this runs after every constant initializer
    // above, and until this line the field is null. That ordering works only because constructing
    // an EncodedString never touches the map. Any future initializer placed above this block must
    // not call getDecoded, or it would reach the map while it is still null.
    StringCache.decodedCache = new ConcurrentHashMap();
  }
}
