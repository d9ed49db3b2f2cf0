/*
 * Stand-in for the bank's gateway server (not the bank's code): the data it answers from. It reads
 * stubs/server/bank-data.json (or the file in the system property server.data) into a Gson tree, holds the RSA
 * key pair handed out by verification/getInfo, and keeps in memory what jobs submit (transfers, orders,
 * deposits ...), changing balances and transaction lists so that later answers show them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public class BankData {

    /** A logged-in user's session, found through the session cookie. */
    public static final class Session {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public final JsonObject user;
        /** The query of initWebActivity (device, OS, login type). */
        public final Map<String, String> webActivity = new ConcurrentHashMap<>();
        public volatile boolean webActivityStarted;
        /** The user proved the step-up code sent to their phone (stepupTo5) in this session. */
        public volatile boolean steppedUp;

        Session(JsonObject user) {
            this.user = user;
        }
    }

    private static KeyPair keyPair;

    private final JsonObject root;
    private final String source;
    private final List<JsonObject> submitted = new ArrayList<>();
    private int nextReference = 1000;

    public BankData(JsonObject root, String source) {
        this.root = root;
        this.source = source;
        if (root.has("_today")) {
            movedDays = java.time.temporal.ChronoUnit.DAYS.between(day(str(root, "_today")), day(today()));
            moveDates(root, movedDays);
        }
        // Every transaction gets a reference (Urn) that stays the same while others are booked.
        for (JsonObject user : users()) {
            for (JsonObject account : accounts(user)) {
                List<JsonObject> transactions = objects(account.getAsJsonArray("transactions"));
                for (int i = 0; i < transactions.size(); i++) {
                    if (str(transactions.get(i), "urn").isEmpty()) {
                        transactions.get(i).addProperty("urn", str(account, "account") + String.format("%04d", transactions.size() - i));
                    }
                }
            }
        }
    }

    /** The data file is written as seen on its "_today": every date in it (yyyyMMdd) moves on by the days since then. */
    private static void moveDates(JsonElement element, long days) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && !entry.getKey().equals("_today")
                        && value.getAsString().matches("(19|20)\\d{6}")) {
                    java.time.LocalDate date = day(value.getAsString());
                    if (date != null) {
                        entry.setValue(new com.google.gson.JsonPrimitive(date.plusDays(days).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)));
                    }
                } else {
                    moveDates(value, days);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                moveDates(item, days);
            }
        }
    }

    /** Days the data file's dates moved on when it was read. */
    private static long movedDays;

    /** A date of the data file (yyyyMMdd) as the server now gives it. */
    public static java.time.LocalDate moved(String day) {
        return day(day).plusDays(movedDays);
    }

    private static java.time.LocalDate day(String text) {
        try {
            return java.time.LocalDate.parse(text, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** Reads the data file: system property server.data, else stubs/server/bank-data.json from the working directory up. */
    public static BankData load() {
        String property = System.getProperty("server.data");
        Path file = property != null ? Paths.get(property) : null;
        if (file == null) {
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && !Files.exists(dir.resolve("stubs/server/bank-data.json"))) {
                dir = dir.getParent();
            }
            file = dir != null ? dir.resolve("stubs/server/bank-data.json") : Paths.get("stubs/server/bank-data.json");
        }
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new BankData(JsonParser.parseString(text).getAsJsonObject(), file.toString());
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the bank server's data file " + file, e);
        }
    }

    public String source() {
        return source;
    }

    public JsonObject root() {
        return root;
    }

    // ---- RSA (verification/getInfo and the login password) ----

    /** One key pair for the process, so that a key the app cached stays valid when the server restarts. */
    static synchronized KeyPair keyPair() {
        if (keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keyPair = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }

    /** The public key as the app reads it: base64 of the X.509 encoding. */
    public static String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded());
    }

    /** Decrypts what app/crypto/RsaEncryptor made (RSA PKCS#1 v1.5, base64); null when it can't. */
    public static String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair().getPrivate());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5Hex(String text) {
        return hex("MD5", text);
    }

    public static String sha256Hex(String text) {
        return hex("SHA-256", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----

    public List<JsonObject> users() {
        return objects(root.getAsJsonArray("users"));
    }

    /**
     * The user whose id the login Uid carries. The app builds the Uid as
     * login_id_prefix + loginPrefix + "1" + the id left-padded with zeros to 9 digits (ids of 10 characters or more
     * follow the prefixes as they are), so the Uid's end is matched; the prefixes are not checked.
     */
    public JsonObject userByUid(String uid) {
        if (uid == null) {
            return null;
        }
        String trimmed = uid.trim();
        for (JsonObject user : users()) {
            String id = str(user, "id");
            if (id.isEmpty()) {
                continue;
            }
            if (trimmed.equals(id)) {
                return user;
            }
            if (id.length() < 10) {
                StringBuilder tail = new StringBuilder(id);
                while (tail.length() < 9) {
                    tail.insert(0, '0');
                }
                tail.insert(0, '1');
                if (trimmed.endsWith(tail.toString())) {
                    return user;
                }
            } else if (trimmed.endsWith(id)) {
                return user;
            }
        }
        return null;
    }

    public static List<JsonObject> companies(JsonObject user) {
        return objects(user.getAsJsonArray("companies"));
    }

    public static List<JsonObject> accounts(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject company : companies(user)) {
            list.addAll(objects(company.getAsJsonArray("accounts")));
        }
        return list;
    }

    public static JsonObject companyOf(JsonObject user, JsonObject account) {
        for (JsonObject company : companies(user)) {
            for (JsonObject a : objects(company.getAsJsonArray("accounts"))) {
                if (a == account) {
                    return company;
                }
            }
        }
        return companies(user).isEmpty() ? new JsonObject() : companies(user).get(0);
    }

    /** The default company's account marked default (the user's pick in my profile), else its first account. */
    public static JsonObject defaultAccount(JsonObject user) {
        JsonObject chosen = null;
        for (JsonObject company : companies(user)) {
            List<JsonObject> list = objects(company.getAsJsonArray("accounts"));
            if (list.isEmpty()) {
                continue;
            }
            if (chosen == null || bool(company, "default")) {
                chosen = list.get(0);
                for (JsonObject account : list) {
                    if (bool(account, "default")) {
                        chosen = account;
                    }
                }
                if (bool(company, "default")) {
                    break;
                }
            }
        }
        return chosen;
    }

    /** The account number as "branch-account". */
    public static String formatAccountId(JsonObject account) {
        return str(account, "branch") + "-" + str(account, "account");
    }

    /**
     * The user's account that an id in a path, query or body names: the account number alone, with the branch
     * and/or bank before it, formatted or not, with or without leading zeros. Falls back to the default account.
     */
    public static JsonObject account(JsonObject user, String id) {
        JsonObject found = findAccount(user, id);
        return found != null ? found : defaultAccount(user);
    }

    public static JsonObject findAccount(JsonObject user, String id) {
        if (user == null || id == null) {
            return null;
        }
        String digits = stripZeros(id.replaceAll("[^0-9]", ""));
        if (digits.isEmpty()) {
            return null;
        }
        for (JsonObject account : accounts(user)) {
            String number = stripZeros(str(account, "account"));
            String branch = str(account, "branch");
            String bank = str(account, "bank");
            if (digits.equals(number)
                    || digits.equals(stripZeros(branch + str(account, "account")))
                    || digits.equals(stripZeros(bank + branch + str(account, "account")))) {
                return account;
            }
        }
        for (JsonObject account : accounts(user)) {
            if (digits.endsWith(stripZeros(str(account, "account")))) {
                return account;
            }
        }
        return null;
    }

    static String stripZeros(String s) {
        int i = 0;
        while (i < s.length() - 1 && s.charAt(i) == '0') {
            i++;
        }
        return s.substring(i);
    }

    // ---- what jobs submit ----

    /** Keeps a submitted operation (a transfer, an order ...) and gives it a reference number. */
    public synchronized JsonObject submit(String kind, JsonObject details) {
        JsonObject entry = details.deepCopy();
        entry.addProperty("kind", kind);
        entry.addProperty("reference", String.valueOf(++nextReference));
        entry.addProperty("date", today());
        entry.addProperty("time", new SimpleDateFormat("HHmmss").format(new Date()));
        submitted.add(entry);
        return entry;
    }

    /** The operations of a kind submitted so far, oldest first. */
    public synchronized List<JsonObject> submitted(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : submitted) {
            if (kind == null || kind.equals(str(entry, "kind"))) {
                list.add(entry);
            }
        }
        return list;
    }

    /**
     * Books an operation on an account: the balance changes by amount and a transaction of today's date goes to
     * the top of its list.
     */
    public synchronized void book(JsonObject account, BigDecimal amount, String description, String code, String reference) {
        BigDecimal balance = dec(account, "balance").add(amount);
        account.addProperty("balance", balance);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("date", today());
        transaction.addProperty("valueDate", today());
        transaction.addProperty("description", description);
        transaction.addProperty("amount", amount);
        transaction.addProperty("code", code);
        transaction.addProperty("category", amount.signum() < 0 ? 7 : 5);
        transaction.addProperty("channel", "Mobile");
        transaction.addProperty("urn", reference);
        JsonArray transactions = account.has("transactions") ? account.getAsJsonArray("transactions") : new JsonArray();
        JsonArray updated = new JsonArray();
        updated.add(transaction);
        updated.addAll(transactions);
        account.add("transactions", updated);
    }

    // ---- small helpers ----

    /** Today at the bank (the app's zone too, which DiscountApplication sets), whatever the machine's zone. */
    public static String today() {
        return java.time.LocalDate.now(java.time.ZoneId.of("Asia/Jerusalem")).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    list.add(element.getAsJsonObject());
                }
            }
        }
        return list;
    }

    public static String str(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return "";
        }
        JsonElement element = object.get(key);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static BigDecimal dec(JsonObject object, String key) {
        String text = str(object, key).replace(",", "").trim();
        if (text.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal dec(String text, BigDecimal fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean bool(JsonObject object, String key) {
        String value = str(object, key);
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("Y") || value.equals("1");
    }

    /** An amount as the app's String fields carry it: two decimals, no grouping. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
