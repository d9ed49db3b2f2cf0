package com.soltefen.mobile.utils;

/**
 * Looks up what the app packaged with the SDK by reflection.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Whether the SDK's resources (its view tag key) are packaged in the app.
     */
    public static boolean isResourceAvailable() {
        try {
            Class.forName("com.soltefen.mobile.R$integer").getField("soltefen_tag");
            return true;
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return false;
        }
    }
}
