/*
 * Three states a data call can be in: running, succeeded or failed.
 */
package com.evnovia.discount_business.network

enum class DataCallStage {
    IN_PROGRESS,
    SUCCESS,
    FAIL
}
