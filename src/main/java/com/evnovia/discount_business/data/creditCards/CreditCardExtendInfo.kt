/*
 * Holds extended card details: accumulation points, fees, discount turnover, calculation dates,
 * balances, club name, and three description and interest-rate pairs.
 */
package com.evnovia.discount_business.data.creditCards

/**
 * Every field is a nullable String, so amounts, rates and dates stay as text, any of them may be
 * absent, and nothing here parses them.
 */
data class CreditCardExtendInfo(
    val AccumulationPoints: String?,
    val AccumulationType: String?,
    val ActualCardFeeAmount: String?,
    val ActualDiscountPercentage: String?,
    val ActualTurnoverForDiscount: String?,
    val CalcBeginDate: String?,
    val CalcEndDate: String?,
    val ClosingBalance: String?,
    val ClubName: String?,
    val CommissionMessage: String?,
    val ConvertedPoints: String?,
    val FeeAmount: String?,
    val Method1Description: String?,
    val Method1InterestRate: String?,
    val Method2Description: String?,
    val Method2InterestRate: String?,
    val Method3Description: String?,
    val Method3InterestRate: String?,
    val OpeningBalance: String?,
    val TurnoverForFullDiscount: String?,
    val UpadteDate: String?
    )
