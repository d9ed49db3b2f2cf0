package com.lanrara;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrara.sdk.db.Record;

import java.util.ArrayList;

/**
 * SQLite store of filter events, read and trimmed in the scope of filterContext.
 */
public final class FilterEventDbHelper extends SQLiteOpenHelper {
    public static final String createTableSql;
    public static FilterEventDbHelper instance;
    public Record filterContext = null;

    static {
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        stringBuilder.append("new_filter_event_requests_table").append(" (").append(Record.columns).append(")");
        createTableSql = stringBuilder.toString();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored events do not survive a schema bump.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS new_filter_event_requests_table");
        sQLiteDatabase.execSQL(createTableSql);
    }

    public FilterEventDbHelper(Context context) {
        super(context, "FilterEvents.db", null, 3);
    }

    /**
     * filterContext must be set first; unlike the query this method does not check it for null.
     */
    public final synchronized void deleteEventsUpTo(long maxEventId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mode = ").append(this.filterContext.sdkMode).append(" AND ");
        stringBuilder.append("segment = ").append(this.filterContext.segment).append(" AND ");
        // Policy version goes as a bound argument; mode and segment are put into the SQL text
        // directly.
        stringBuilder.append("policy = ?").append(" AND ");
        stringBuilder.append("ev_id <= ").append(maxEventId);
        writableDatabase.delete("new_filter_event_requests_table", stringBuilder.toString(),
                new String[]{String.valueOf(this.filterContext.policyVersion)});
        writableDatabase.close();
    }

    public final synchronized ArrayList queryEventsUpTo(long maxEventId) {
        if (this.filterContext == null) {
            return null;
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder stringBuilder = new StringBuilder("SELECT * FROM ");
        stringBuilder.append("new_filter_event_requests_table").append(" WHERE ");
        stringBuilder.append("mode = ").append(this.filterContext.sdkMode).append(" AND ");
        stringBuilder.append("segment = ").append(this.filterContext.segment).append(" AND ");
        stringBuilder.append("policy = ?").append(" AND ");
        stringBuilder.append("ev_id <= ").append(maxEventId);
        // Newest 200 rows at most, from ev_id down.
        stringBuilder.append(" ORDER BY ").append("ev_id").append(" desc LIMIT 200");
        Cursor rawQuery = readableDatabase.rawQuery(stringBuilder.toString(),
                new String[]{String.valueOf(this.filterContext.policyVersion)});
        ArrayList arrayList = new ArrayList<>();
        while (rawQuery.moveToNext()) {
            try {
                // Rows that fail to turn into a Record are skipped, not reported.
                arrayList.add(new Record(rawQuery));
            } catch (Exception unused) {
            }
        }
        rawQuery.close();
        readableDatabase.close();
        // An empty result gives null, the same as no filterContext, so callers check for null
        // only.
        return arrayList.size() == 0 ? null : arrayList;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(createTableSql);
    }
}
