package com.evnovia.discount_business.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's typefaces from the assets' font folder by file name (the font-name strings hold
 * the file names), and keeps each one once loaded so that views share it.
 */
public class FontLoader {

    private static final String FONTS_FOLDER = "font/";

    private final Context context;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The typeface of the given font file, loaded once; the default typeface if there is none. */
    public synchronized Typeface getTypeface(String fontName) {
        if (fontName == null) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            typeface = loadTypeface(fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }

    /** Reads the font file from the assets' font folder; the default typeface if it can't be read. */
    public Typeface loadTypeface(String fontName) {
        try {
            return Typeface.createFromAsset(context.getAssets(), FONTS_FOLDER + fontName);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
