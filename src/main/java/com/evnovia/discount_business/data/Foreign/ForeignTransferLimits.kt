/*
 * Daily and OTP daily transfer limits, held as exact BigDecimal amounts.
 */
package com.evnovia.discount_business.data.Foreign

import java.math.BigDecimal

data class ForeignTransferLimits (val DailyLimit: BigDecimal, val OTPDailyLimit: BigDecimal)
