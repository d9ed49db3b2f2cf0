package com.lanrara.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanrara.EventRecord;
import com.lanrara.IndexUtil;
import com.lanrara.PolicyLoader;
import com.lanrara.SdkConfig;

import java.io.Serializable;

/**
 * A database row describing a recorded event.
 */
public class Record implements Serializable {

    /**
     * Sort order for queries: newest event id first.
     */
    public static final String ORDER = Record._EV_ID + " desc";
    private static final long serialVersionUID = 10000000015L;

    private final static String _TYPE = "type";
    private final static String _EV_ID = "ev_id";
    private final static String _CHANNEL = "channel";
    private final static String _DOMAIN = "domain";
    private final static String _ENDPOINT = "endpoint";
    private final static String _PARAMS = "params";
    private final static String _DOMAIN_FINDER = "domainFinder";
    private final static String _ENDPOINT_FINDER = "endpointFinder";
    private final static String _DOMAIN_INDEX = "domainIndex";
    private final static String _ENDPOINT_INDEX = "endpointIndex";
    private final static String _SEGMENT = "segment";
    private final static String _POLICY = "policy";
    private final static String _VIOLATION = "violation";
    private final static String _VIOLATION_VAL = "violation_val";
    private final static String _TRAP = "trap";
    private final static String _MODE = "mode";
    /**
     * columns
     */
    public static String columns = _TYPE + " INTEGER," //0
            + _EV_ID + " INTEGER," //1
            + _CHANNEL + " INTEGER," //2
            + _DOMAIN + " TEXT," //3
            + _ENDPOINT + " TEXT," //4
            + _PARAMS + " TEXT," //5
            + _DOMAIN_INDEX + " INTEGER," //6
            + _DOMAIN_FINDER + " INTEGER," //7
            + _ENDPOINT_INDEX + " INTEGER," //8
            + _ENDPOINT_FINDER + " INTEGER," //9
            + _VIOLATION + " INTEGER," //10
            + _VIOLATION_VAL + " TEXT," //11
            + _SEGMENT + " INTEGER," //12
            + _POLICY + " TEXT," //13
            + _MODE + " INTEGER,"//14
            + _TRAP + " INTEGER";//15

    /**
     * type is the member variable of the class that represents the type.
     */
    public final int type;
    /**
     * The id member variable representing the id of the record.
     */
    public final long id;
    /**
     * channel is the member variable of the class that represents the channel.
     */
    public final int channel;
    /**
     * Trap from the event index, or 200 + channel + 1 when that index is -1.
     */
    public final int trap;
    /**
     * The SDK mode at the time the record was created.
     */
    public final int sdkMode;

    public final long segment;
    /**
     * Set only from an event; records read from the database keep -1.
     */
    private final int paramIndex;
    public final String policyVersion;
    private String domain;
    private String endpoint;
    private int domainIndex;
    private int endpointIndex;
    public String params;
    /**
     * Domain finder type, -1 if unset.
     */
    public int domainType = -1;
    /**
     * Endpoint finder type, -1 if unset.
     */
    public int endpointType = -1;
    /**
     * Violation code, -1 if unset.
     */
    public int violation = -1;

    public String violationValue;

    /**
     * Key for the domain: the domain itself in mapping mode or when no index is set, else the index.
     *
     * @return name
     */
	public final String domainKey() {
        if (SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING) return domain;
        // An index of -1 means none is set, so the name is used; for example index 5 gives the key
        // "5".
        return domainIndex == -1 ? domain : ("" + domainIndex);
    }

    public final String endpointKey() {
        if (SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING) return endpoint;
        return endpointIndex == -1 ? endpoint : ("" + endpointIndex);
    }

    public final String paramsKey() {
        if (SdkConfig.getInstance().mode == SdkConfig.SdkMode.CONF_SDK_MODE_MAPPING) return params;
        // Empty or null params become the bracketed index, e.g. "[3]"; a record read from the
        // database gives "[-1]".
        return (params == null || params.length() <= 0) ? ("[" + paramIndex + "]") : params;
    }

    /**
     * Creates a record from an event record.
     * @param id id
     * @param ev event record
     * @param type int
     * @param params params
     */
    public Record(long id, EventRecord ev, int type, String params) {
        this.type = type;
        // The medium index is turned into a string and parsed as an int; a non-numeric string
        // throws NumberFormatException.
        this.channel = Integer.parseInt(IndexUtil.indexToString(ev.dataMedium));
        int trap = ev.eventIndex;
        // For example channel 4 with no event index gives trap 205.
        if (trap == -1) trap = 200 + channel + 1;
        this.trap = trap;
        this.domain = ev.domain;
        this.domainIndex = ev.domainIndex;
        // An empty or null endpoint is stored as "/".
        this.endpoint = ev.endpoint == null || ev.endpoint.length() == 0 ? "/" : ev.endpoint;
        this.endpointIndex = ev.endpointIndex;
        this.params = params;
        this.paramIndex = ev.paramIndex;
        this.id = id;
        this.sdkMode = SdkConfig.getInstance().getMode().getValue();
        this.segment = PolicyLoader.getSegmentHash();
        this.policyVersion = SdkConfig.getInstance().getVersion();
    }

    /**
     * Reads a record from the current row of the cursor.
     * @param cursor The cursor positioned on the row.
     */
    public Record(Cursor cursor) {
        domain = cursor.getString(cursor.getColumnIndexOrThrow(_DOMAIN));
        domainIndex = cursor.getInt(cursor.getColumnIndexOrThrow(_DOMAIN_INDEX));
        domainType = cursor.getInt(cursor.getColumnIndexOrThrow(_DOMAIN_FINDER));
        endpoint = cursor.getString(cursor.getColumnIndexOrThrow(_ENDPOINT));
        endpointType = cursor.getInt(cursor.getColumnIndexOrThrow(_ENDPOINT_FINDER));
        endpointIndex = cursor.getInt(cursor.getColumnIndexOrThrow(_ENDPOINT_INDEX));
        params = cursor.getString(cursor.getColumnIndexOrThrow(_PARAMS));
        violation = cursor.getInt(cursor.getColumnIndexOrThrow(_VIOLATION));
        violationValue = cursor.getString(cursor.getColumnIndexOrThrow(_VIOLATION_VAL));
        this.policyVersion = cursor.getString(cursor.getColumnIndexOrThrow(_POLICY));
        this.segment = cursor.getLong(cursor.getColumnIndexOrThrow(_SEGMENT));
        this.trap = cursor.getInt(cursor.getColumnIndexOrThrow(_TRAP));
        this.sdkMode = cursor.getInt(cursor.getColumnIndexOrThrow(_MODE));
        this.channel = cursor.getInt(cursor.getColumnIndexOrThrow(_CHANNEL));
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(_EV_ID));
        this.type = cursor.getInt(cursor.getColumnIndexOrThrow(_TYPE));
        // The param index is not a column, so a read record has none.
        this.paramIndex = -1;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final void setDomainIndex(int domainIndex) {
        this.domainIndex = domainIndex;
    }

    public final void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public final void setEndpointIndex(int endpointIndex) {
        this.endpointIndex = endpointIndex;
    }

    public final void toContentValues(ContentValues values) {
        values.put(_TYPE, type);
        values.put(_EV_ID, id);
        values.put(_CHANNEL, channel);
        values.put(_DOMAIN, this.domain);
        values.put(_ENDPOINT, endpoint);
        // Params are written through paramsKey, so an empty value is stored as its bracketed index
        // outside mapping mode.
        values.put(_PARAMS, paramsKey());
        values.put(_DOMAIN_FINDER, domainType);
        values.put(_ENDPOINT_FINDER, endpointType);
        values.put(_VIOLATION, violation);
        values.put(_VIOLATION_VAL, violationValue);
        values.put(_POLICY, policyVersion);
        values.put(_SEGMENT, segment);
        values.put(_TRAP, trap);
        values.put(_DOMAIN_INDEX, domainIndex);
        values.put(_ENDPOINT_INDEX, endpointIndex);
        values.put(_MODE, sdkMode);
    }
}
