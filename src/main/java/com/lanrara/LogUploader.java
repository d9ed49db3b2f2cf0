/*
 * Stores filter events in a local SQLite table and posts them in batches to a log server.
 * enqueueRecords turns a group of EventRecords into Records, either one mapping record or records
 * grouped by problem code, and inserts each one unless its type is listed in types; oversized
 * records become a short size note. sendLogs reads the id of the newest stored row, then
 * repeatedly fetches events up to that id and POSTs one JSON payload per fetch to baseUrl +
 * "logs/write". It calls deleteEventsUpTo only after a 200 or 413 response. Every POST carries a
 * token and hash from addAuthHeaders, cached in static fields for five minutes.
 */
package com.lanrara;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.lanrara.sdk.db.Record;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import tracing.ClickTracer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploader
{
    public static LogUploader instance;
    /**
     * token, tokenTime and hash are static, so all instances share one cached credential; only
     * addAuthHeaders writes them.
     */
    public static String token;
    public static long tokenTime;
    public static String hash;
    /**
     * Serves as the SQLite helper and as the lock around the newest-id lookup in sendLogs and the
     * inserts in enqueueRecords. getInstance never sets it, so sendLogs returns at once until a
     * caller assigns it.
     */
    public FilterEventDbHelper db;
    // must stay sorted, it is searched with Arrays.binarySearch
    public int[] types = new int[] {6, 7, 61, 62};
    public boolean uploading = false;
    /**
     * Outcome of one POST in sendLogs. Only SUCCESS lets the loop go on. SERVER_MISSED (no URL, or
     * an IOException) and SERVER_FAILED (any other status) both end the call.
     */
    private static final int SUCCESS = 1;
    private static final int SERVER_MISSED = 2;
    private static final int SERVER_FAILED = 3;

    /**
     * Returns true when no send time is stored (the default -1), or when more than 86,400,000 ms
     * have passed since it; a stored time 3,600,000 ms old gives false. Nothing in this class
     * writes lastSentLog.
     */
    public static boolean isLogDue(LogUploader uploader, Context context)
    {
        android.content.SharedPreferences pref = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        final long lastSent = pref.getLong("lastSentLog", -1L);
        if (lastSent == -1L)
        {
            return true;
        }
        int oneDay = 24 * 60 * 60 * 1000;
        return System.currentTimeMillis() - lastSent > oneDay;
    }

    /**
     * Blocks on network I/O through addAuthHeaders and the POST, so on Android it cannot run on
     * the main thread.
     */
    public final void sendLogs()
    {
        if (db == null)
        {
            return;
        }
        // Only null is checked here; an empty baseUrl passes, builds one payload and ends the call
        // as SERVER_MISSED inside the loop.
        if (SdkConfig.getInstance().baseUrl == null) {
            return;
        }
        // id of the newest stored event; a record that cannot be read clears the table
        long eventId;
        synchronized (db)
        {
            SQLiteDatabase readableDatabase = db.getReadableDatabase();
            // The bound is Long.MAX_VALUE; with descending order and limit 1 this picks the
            // largest ev_id below it.
            Cursor cursor = readableDatabase.query("new_filter_event_requests_table", new String[] {"*"},
                    "ev_id < 9223372036854775807", null, null, null, "ev_id desc", "1");
            if (!cursor.moveToNext())
            {
                DebugLog.log("log list is empty");
                cursor.close();
                readableDatabase.close();
                // An empty table leaves eventId at 0, which is passed to queryEventsUpTo like any
                // other id.
                eventId = 0L;
            }
            else
            {
                try
                {
                    db.filterContext = new Record(cursor);
                    // Cursor and database are closed in every branch before the lock is released.
                    cursor.close();
                    readableDatabase.close();
                    eventId = db.filterContext.id;
                }
                catch (Exception e)
                {
                    cursor.close();
                    readableDatabase.close();
                    // Deleting every row means the next call does not fail again on the same
                    // newest row that could not be parsed.
                    SQLiteDatabase writableDatabase = db.getWritableDatabase();
                    writableDatabase.delete("new_filter_event_requests_table", null, null);
                    writableDatabase.close();
                    eventId = 0L;
                }
            }
        }
        // eventId is fixed before the loop, so every pass asks queryEventsUpTo for events up to
        // that same id. The loop ends when the query returns null or when a POST does not end in
        // SUCCESS.
        while (true)
        {
            ArrayList<Record> records = db.queryEventsUpTo(eventId);
            if (records == null)
            {
                break;
            }
            // Header fields come from the first record only, so sdkMode, segment and policyVersion
            // of later records in the batch are not sent.
            final Record record = records.get(0);
            final JSONObject json = new JSONObject();
            try
            {
                json.put("l", PolicyLoader.SdkState.appInfo);
                json.put("uq", PolicyLoader.getSdkIdentity());
                json.put("p", 1);
                json.put("m", record.sdkMode);
                json.put("s", record.segment);
                json.put("v", record.policyVersion);
            }
            catch (JSONException e)
            {
            }
            for (Record r : records)
            {
                try
                {
                    // Events are grouped under their type as a decimal string key. For example,
                    // records of types 3, 3 and 41 give "3" with two objects and "41" with one.
                    // These digit keys never meet the letter keys of the header.
                    final String eventType = new StringBuilder().append(r.type).toString();
                    JSONArray events = json.optJSONArray(eventType);
                    if (events == null)
                    {
                        events = new JSONArray();
                        json.put(eventType, events);
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("q", r.id);
                    jsonObject.put("t", r.trap);
                    JSONArray uList = new JSONArray();
                    jsonObject.put("u", uList);
                    // -1 marks a missing domain or endpoint type. enqueueRecords sets these types
                    // to matchMode + 1, so a matchMode of 0 is sent as f = 1.
                    if (r.domainType != -1)
                    {
                        JSONObject fd = new JSONObject();
                        fd.put("f", r.domainType);
                        fd.put("o", r.domainKey());
                        jsonObject.put("fd", fd);
                    }
                    if (r.endpointType != -1)
                    {
                        JSONObject fe = new JSONObject();
                        fe.put("f", r.endpointType);
                        fe.put("o", r.endpointKey());
                        jsonObject.put("fe", fe);
                    }
                    if (r.violation != -1) jsonObject.put("r", r.violation);
                    // This object's own s holds violationValue and is separate from the header s,
                    // which is the segment.
                    if (r.violationValue != null) jsonObject.put("s", r.violationValue);

                    // u gets four entries in this order: channel as text, domain key, endpoint key
                    // with null or empty replaced by "/", and params key.
                    uList.put("" + r.channel);
                    uList.put(r.domainKey());
                    String endpoint = r.endpointKey();
                    uList.put((endpoint == null || endpoint.length() == 0) ? "/" : endpoint);
                    uList.put(r.paramsKey());
                    // events.put comes last, so a record that throws anywhere above is left out,
                    // while the rest of the batch still goes out.
                    events.put(jsonObject);
                }
                catch (Exception e)
                {
                }
            }
            // The default stays in place when an IOException skips the assignments below, so that
            // case also ends the call as SERVER_MISSED.
            int result = SERVER_MISSED;
            String data = json + "";
            if (SdkConfig.getInstance().baseUrl == null || SdkConfig.getInstance().baseUrl.length() == 0)
            {
                DebugLog.log("failed to send logs error: missing log's server");
                result = SERVER_MISSED;
            }
            else
            {
                HttpURLConnection connection = null;
                OutputStream os = null;
                try
                {
                    // The path is appended straight after baseUrl, so baseUrl must end in "/" for
                    // "logs/write" to form its own path segment.
                    connection = (HttpURLConnection) new URL(SdkConfig.getInstance().baseUrl + "logs/write").openConnection();
                    ClickTracer.trackUrlConnection(connection);
                    // Headers must be set before the output stream is opened. addAuthHeaders may
                    // first block on a token request of its own.
                    addAuthHeaders(connection);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain");
                    os = ClickTracer.getOutputStream(connection);
                    // StandardCharsets exists only from API 19 (KITKAT). Older versions use the
                    // charset name, which yields the same UTF-8 bytes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    {
                        os.write(data.getBytes(StandardCharsets.UTF_8));
                    }
                    else
                    {
                        os.write(data.getBytes("UTF-8"));
                    }
                    // os is set to null after a successful close, so the finally block does not
                    // close it a second time.
                    os.close();
                    os = null;
                    int responseCode = ClickTracer.getResponseCode(connection);
                    if (responseCode == HttpURLConnection.HTTP_ENTITY_TOO_LARGE)
                    {
                        Log.d("QP", "failed to send a very big log");
                    }
                    // 413 counts as SUCCESS along with 200, so deleteEventsUpTo still runs for a
                    // batch the server refused for its size, instead of that batch being posted
                    // again.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ENTITY_TOO_LARGE)
                    {
                        connection.disconnect();
                        connection = null;
                        result = SUCCESS;
                        DebugLog.log("logs sent");
                    }
                    else
                    {
                        // Any other status, such as 500, ends sendLogs without calling
                        // deleteEventsUpTo.
                        result = SERVER_FAILED;
                    }

                }
                catch (IOException e)
                {
                    DebugLog.log("failed to send logs error: " + e.getMessage());
                }
                finally
                {
                    if (os != null)
                    {
                        try
                        {
                            os.close();
                        }
                        catch (IOException e)
                        {
                        }
                    }
                    // connection is set to null only on success, so this disconnects after a
                    // non-success status or an exception.
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }
            }
            if (result == SUCCESS)
            {
                // After this the loop queries again with the same eventId.
                db.deleteEventsUpTo(eventId);
            }
            else
            {
                if (result == SERVER_MISSED) return;
                if (result == SERVER_FAILED) return;
            }
        }
    }

    /**
     * Turns one group of EventRecords into Records and inserts them into
     * new_filter_event_requests_table. Values go through ValueProtector.mask and then
     * ValueProtector.encrypt before they are put into params. The first event of the group
     * supplies the base for every record built here.
     */
    public final void enqueueRecords(List<EventRecord> events)
    {
        if (events == null || events.size() == 0) return;
        ArrayList<Record> records = null;
        if (events.size() == 0)
        {
            records = null;
        }
        else
        {

            long ts = System.currentTimeMillis();
            EventRecord masterEv = events.get(0);
            records = new ArrayList<Record>();
            // In mapping mode the group becomes a single record of type 9. Its params object maps
            // each non-null param to its protected value; for example, params a and b give {"a":
            // encrypt(mask(value of a)), "b": encrypt(mask(value of b))}. Events with a null param
            // are skipped.
            if (SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING)
            {
                JSONObject params = new JSONObject();
                for (EventRecord e : events)
                {
                    if (e.param == null)
                    {
                        continue;
                    }
                    try
                    {
                        params.put(e.param, ValueProtector.encrypt.encrypt(ValueProtector.mask.mask(e.value)));
                    }
                    catch (JSONException jsonException)
                    {
                        continue;
                    }
                }
                final String strParams = params.toString();
                Record record = new Record(ts, masterEv, 9, strParams);
                records.add(record);
            }
            else
            {
                // problemLists maps a code from ProblemCodes.codeFor to its records. The branches
                // for the param codes and for types 3 and 10 keep one record that later events
                // extend, while types 5 and 6 add one record per event.
                HashMap<Integer, ArrayList<Record>> problemLists = null;
                try
                {
                    problemLists = new HashMap<Integer, ArrayList<Record>>();
                    Record record = null;
                    EventRecord e = events.get(0);
                    long ts2 = System.currentTimeMillis();
                    // The first event may seed a record before the loop. eventType 1 or 2 gives
                    // one params object built from the whole group, and eventType 4 gives an empty
                    // object with violation and violationValue taken from that event. The loop
                    // below then visits this first event again.
                    if (e.eventType == 1 || e.eventType == 2)
                    {
                        problemLists.put(ProblemCodes.codeFor(e.eventType), new ArrayList<Record>());
                        JSONObject params = new JSONObject();
                        for (EventRecord pSpecEv : events)
                        {
                            if (pSpecEv.param == null)
                            {
                                continue;
                            }
                            try
                            {
                                params.put(pSpecEv.param, ValueProtector.encrypt.encrypt(ValueProtector.mask.mask(pSpecEv.value)));
                            }
                            catch (JSONException jsonException)
                            {
                                continue;
                            }
                        }
                        String strParams = params.toString();
                        record = new Record(ts2, e, ProblemCodes.codeFor(e.eventType), strParams);
                        ArrayList<Record> collect = problemLists.get(ProblemCodes.codeFor(e.eventType));
                        collect.add(record);
                    }
                    else if (e.eventType == 4)
                    {
                        problemLists.put(ProblemCodes.codeFor(e.eventType), new ArrayList<Record>());
                        record = new Record(ts2, e, ProblemCodes.codeFor(e.eventType), "{}");
                        record.violation = e.valueIndex;
                        record.violationValue = e.value;
                        ArrayList<Record> portRecords = problemLists.get(ProblemCodes.codeFor(e.eventType));
                        portRecords.add(record);
                    }
                    for (EventRecord event : events)
                    {
                        int tp = event.eventType;
                        int problemCode = ProblemCodes.codeFor(tp);
                        // For codes 6, 61 and 62, params is a JSON array of paramIndex values. The
                        // first such event creates the record and later ones append to it; for
                        // example, paramIndex 2 then 5 gives "[2,5]".
                        boolean isParamProblem = problemCode == 6 || problemCode == 61 || problemCode == 62;
                        if (isParamProblem)
                        {
                            if (problemLists.get(problemCode) != null)
                            {
                                if (event.paramIndex != -1)
                                {
                                    Record rec = problemLists.get(ProblemCodes.codeFor(tp)).get(0);
                                    // new JSONArray throws JSONException if the stored params is
                                    // not array text, and that empties problemLists for the whole
                                    // group.
                                    JSONArray arr = new JSONArray(rec.params);
                                    arr.put(event.paramIndex);
                                    rec.params = arr.toString();
                                }
                            }
                            else
                            {
                                JSONArray arrParams = new JSONArray();
                                if (event.param != null)
                                {
                                    arrParams.put(event.paramIndex);
                                }
                                problemLists.put(ProblemCodes.codeFor(tp), new ArrayList<Record>());
                                // The new record is built from the first event e, not this event;
                                // only this event's index goes into it.
                                problemLists.get(ProblemCodes.codeFor(tp)).add(new Record(ts2, e, ProblemCodes.codeFor(tp), arrParams.toString()));
                            }
                        }
                        else if (tp == 10)
                        {
                            // Type 10 is handled the same way, except that both creating and
                            // appending check paramIndex != -1.
                            if (problemLists.get(problemCode) != null)
                            {
                                if (event.paramIndex != -1)
                                {
                                    Record rec = problemLists.get(ProblemCodes.codeFor(tp)).get(0);
                                    JSONArray arr = new JSONArray(rec.params);
                                    arr.put(event.paramIndex);
                                    rec.params = arr.toString();
                                }
                            }
                            else
                            {
                                JSONArray arrParams = new JSONArray();
                                if (event.paramIndex != -1)
                                {
                                    arrParams.put(event.paramIndex);
                                }
                                problemLists.put(ProblemCodes.codeFor(tp), new ArrayList<Record>());
                                problemLists.get(ProblemCodes.codeFor(tp)).add(new Record(ts2, e, ProblemCodes.codeFor(tp), arrParams.toString()));
                            }
                        }
                        else if (tp == 3)
                        {
                            // all values of this event type are collected in one record
                            if (problemLists.get(problemCode) == null)
                            {
                                ArrayList<Record> newList = new ArrayList<Record>();
                                problemLists.put(ProblemCodes.codeFor(tp), newList);
                                newList.add(new Record(ts2, e, ProblemCodes.codeFor(tp), null));
                            }
                            // A new record starts with null params, so the first value creates the
                            // object. Each later event adds its param key or overwrites it; for a
                            // repeated param, the last value wins.
                            Record rec = problemLists.get(ProblemCodes.codeFor(tp)).get(0);
                            JSONObject params;
                            if (rec.params != null)
                            {
                                params = new JSONObject(rec.params);
                            }
                            else
                            {
                                params = new JSONObject();
                            }
                            params.put(event.param, ValueProtector.encrypt.encrypt(ValueProtector.mask.mask(event.value)));
                            rec.params = params.toString();
                        }
                        else if (tp == 5 || tp == 6)
                        {
                            // Each event of type 5 or 6 gets its own record, carrying that event's
                            // param, its valueIndex as violation and its protected value as
                            // violationValue. The record itself is still built from the first
                            // event e.
                            JSONObject params = new JSONObject();
                            params.put(event.param, ValueProtector.encrypt.encrypt(ValueProtector.mask.mask(event.value)));
                            String strParams = params.toString();
                            record = new Record(ts2, e, ProblemCodes.codeFor(tp), strParams);
                            record.violation = event.valueIndex;
                            record.violationValue = ValueProtector.encrypt.encrypt(ValueProtector.mask.mask(event.value));
                            if (problemLists.get(ProblemCodes.codeFor(tp)) == null)
                            {
                                problemLists.put(ProblemCodes.codeFor(tp), new ArrayList<Record>());
                            }
                            problemLists.get(ProblemCodes.codeFor(tp)).add(record);
                        }
                        // For codes 40 to 49, the last record of that code gets an extra key made
                        // of qpregex__ plus the param name, holding valueIndex. For example, param
                        // id with valueIndex 3 adds "qpregex__id":3.
                        if (event.param != null)
                        {
                            int problem = ProblemCodes.codeFor(tp);
                            if (problem >= 40 && problem <= 49)
                            {
                                if (event.valueIndex != -1)
                                {
                                    Record r = problemLists.get(problem).get(problemLists.get(ProblemCodes.codeFor(tp)).size() - 1);
                                    JSONObject object = new JSONObject(r.params);
                                    object.put("qpregex__" + event.param, event.valueIndex);
                                    r.params = object.toString();
                                }
                            }
                        }
                    }
                }
                catch (JSONException jsonException)
                {
                    // A JSONException anywhere above drops every record of this group, so nothing
                    // is inserted for it.
                    problemLists = null;
                }
                if (problemLists != null)
                {
                    // Records are collected in the order of the ids from ProblemIds.prefix(11).
                    // Codes not reached through those ids are left out of records.
                    int[] filterProblems = ProblemIds.prefix(11);
                    for (int pr : filterProblems)
                    {
                        List<Record> recordList = problemLists.get(ProblemCodes.codeFor(pr));
                        if (recordList == null)
                        {
                            continue;
                        }
                        for (Record r : recordList)
                        {

                            if (masterEv.keyList != null)
                            {
                                // Domain and endpoint data of the first event are copied onto
                                // every record. The stored type is matchMode + 1, so matchMode 0
                                // becomes 1; sendLogs omits fd or fe only when the type is -1.
                                r.domainType = masterEv.keyList.matchMode + 1;
                                r.setDomain(masterEv.domain);
                                r.setDomainIndex(masterEv.domainIndex);
                            }
                            if (masterEv.valueList != null)
                            {

                                r.endpointType = masterEv.valueList.matchMode + 1;
                                r.setEndpoint(masterEv.endpoint);
                                r.setEndpointIndex(masterEv.endpointIndex);

                            }
                            records.add(r);
                        }
                    }

                }
            }
        }
        if (records != null)
        {

            for (Record r : records)
            {
                // these record types are not stored
                if (Arrays.binarySearch(types, r.type) >= 0) continue;

                // Each insert holds the db lock and opens and closes its own writable database.
                synchronized (db)
                {

                    // Sizes are byte counts in the platform default charset, summed over the
                    // domain, endpoint and params keys, plus violationValue when present. For
                    // example, 8,000 + 3,000 + 0 bytes gives 11,000, which is above 10,240, so the
                    // record is replaced.
                    int totalSize = r.domainKey().getBytes().length + r.endpointKey().getBytes().length +
                            r.paramsKey().getBytes().length;
                    if (r.violationValue != null)
                    {
                        totalSize += r.violationValue.getBytes().length;
                    }

                    // an oversized record is replaced by a short note about its size
                    if (totalSize > 10 * 1024)
                    {
                        JSONObject extraData = new JSONObject();
                        try
                        {
                            extraData = extraData
                                    .put("channel", r.channel)
                                    .put("domain", r.domainKey())
                                    .put("endpoint", r.endpointKey())
                                    .put("size", totalSize)
                                    .put("event", r.type);
                        }
                        catch (JSONException jsonException)
                        {
                        }
                        // The replacement has type 41 and keeps only channel, domain, endpoint,
                        // size and the original type as JSON. 41 is not in types, so it is stored.
                        Record record = new Record(System.currentTimeMillis(),
                                new EventRecord(4, "logsize", "/", "", "", 1),
                                41, extraData.toString());
                        r = record;
                    }
                    ContentValues values = new ContentValues();
                    r.toContentValues(values);
                    SQLiteDatabase writableDatabase = db.getWritableDatabase();
                    writableDatabase.insert("new_filter_event_requests_table", null, values);
                    writableDatabase.close();
                }
            }
        }
    }

    /**
     * Sets x-log-token and x-log-hash on the request. It first fetches a new pair from baseUrl +
     * "auth/create" when either value is null or tokenTime is more than 300,000 ms (five minutes)
     * old. The fetch runs on the calling thread, and the pair is read from its response headers.
     */
    public static void addAuthHeaders(HttpURLConnection connection)
    {
        if (token == null || hash == null || System.currentTimeMillis() - tokenTime > 5 * 60 * 1000)
        {
            HttpsURLConnection tokenCx = null;
            try
            {
                // The cast needs an HTTPS URL; a plain http baseUrl throws ClassCastException,
                // which the catch treats like any other failure.
                tokenCx = (HttpsURLConnection) new URL(SdkConfig.getInstance().baseUrl + "auth/create").openConnection();
                ClickTracer.trackUrlConnection(tokenCx);
                int responseCode = ClickTracer.getResponseCode(tokenCx);
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    // tokenTime is set only on a 200. After a failure token stays null, so the
                    // next call tries again.
                    tokenTime = System.currentTimeMillis();
                    // getHeaderField returns null when a header is absent, which also makes the
                    // next call fetch again.
                    hash = tokenCx.getHeaderField("x-log-hash");
                    token = tokenCx.getHeaderField("x-log-token");
                }
                else
                {
                    // A non-200 status is turned into an exception so that the same catch clears
                    // hash and token.
                    throw new Exception("failed to create log token");
                }
            }
            catch (Exception e)
            {
                hash = null;
                token = null;
            }
            finally
            {
                if (tokenCx != null)
                {
                    tokenCx.disconnect();
                }
            }
        }
        // Without a token the request still goes out, carrying the text "failed to create token"
        // in both headers.
        connection.setRequestProperty("x-log-token", token != null ? token : "failed to create token");
        connection.setRequestProperty("x-log-hash", hash != null ? hash : "failed to create token");
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards; db is left null
     * here.
     */
    public static LogUploader getInstance()
    {
        if (instance == null)
        {
            instance = new LogUploader();
        }
        return instance;
    }
}
