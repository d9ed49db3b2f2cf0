/*
 * Callbacks that receive byte ranges in the parsed buffer for keys, properties and array elements.
 */
package com.soltefen.mobile.json;

public interface JsonHandler {

    void onElement(JsonParser.JsonValueType valueType, byte[] buffer, int start, int len, int level);

    void onProperty(JsonParser.JsonValueType type, byte[] buffer, int keyStart, int keyLength, int valueStart, int valueLength);

    void onKey(byte[] buffer, int keyStart, int keyLength);
}
