/*
 * Holds historic debits as a mutable java.util.ArrayList of HistoricData.
 */
package com.evnovia.discount_business.data.creditCards

import java.util.ArrayList

data class HistoricalDebitsData(val historicDebits: ArrayList<HistoricData>)
