/*
 * Lays out the receipt list vertically. Any row without its own layout params gets full parent
 * width and content height, instead of the LinearLayoutManager default of wrap content in both
 * directions.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class QuanoRoAcceptInfoReceiptsLayoutManager internal constructor(context: Context?) : LinearLayoutManager(context) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
