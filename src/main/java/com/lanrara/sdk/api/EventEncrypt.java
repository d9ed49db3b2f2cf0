package com.lanrara.sdk.api;

/**
 * An interface for encrypting event data.
 */

public interface EventEncrypt {

    /**
     * The encrypt method encrypts the input string.
     *
     * @param sourceStr The raw string to be encrypted.
     * @return The encrypted string.
     */
   String encrypt(String sourceStr) ;
}
