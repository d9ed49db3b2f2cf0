package com.soltefen.mobile.network;

/**
 * The request and response bodies captured with an exchange.
 */
public interface PayloadInfo {
}
