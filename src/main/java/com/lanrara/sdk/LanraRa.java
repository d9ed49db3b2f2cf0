package com.lanrara.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lanrara.PolicyLoader;
import com.lanrara.LanraRaImpl;
import com.lanrara.sdk.api.LanraRaAPI;

/**
 * Entry point of the SDK. As a ContentProvider it initializes the SDK on startup;
 * {@link #api()} gives access to the LanraRaAPI.
 */
public class LanraRa extends ContentProvider {

    /**
     * LanraRaImpl instance, singleton
     */
    public static LanraRaImpl instance = null;

    /**
     * Returns the SDK API, creating it on first use.
     *
     * @return The LanraRaAPI instance
     */
    public static LanraRaAPI api() {
        // Lazy creation is not synchronized, so concurrent first calls may build more than one
        // LanraRaImpl.
        if (instance == null) instance = new LanraRaImpl();
        // LanraRaImpl is returned as LanraRaAPI.
        return instance;
    }

    /**
     * Initializes the PolicyLoader with the provider's context.
     *
     * @return Always true
     */
    @Override
    public final boolean onCreate() {
        // Runs when the provider is created at app start, before Application.onCreate, so the
        // policy loader has a context early.
        PolicyLoader.initialize(getContext());
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        // The provider serves no data; all queries and writes are no-ops returning null or 0.
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
