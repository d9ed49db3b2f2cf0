/*
 * Orders historic data ascending by index, as a function usable wherever a comparison lambda is
 * expected.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import com.evnovia.discount_business.data.creditCards.HistoricData

internal object HistoricIndexComparator : (HistoricData, HistoricData) -> Int {
    override fun invoke(first: HistoricData, second: HistoricData): Int {
        return first.index - second.index
    }
}
