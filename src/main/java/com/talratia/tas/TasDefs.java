package com.talratia.tas;

/**
 * The SDK's shared definitions; the API classes implement it.
 */
public interface TasDefs {
}
