/*
 * Shows a commission breakdown as a popup screen. onCreate reads the commission data and an
 * optional extra text from the launching intent, then builds the views before setting the content
 * view. The list adapter receives both values as read, so either is null when its extra is absent.
 * The close icon ends the activity, and so does the surrounding layout when accessibility is off.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valrero.receipts.CommissionAdapter
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData
import com.evnovia.discount_business.utils.AccessibilityHelper
import app.databinding.ValreRoReceiptCommissionPopupBinding
import androidx.recyclerview.widget.DividerItemDecoration
import tracing.ClickTracer

class ValreRoReceiptCommissionPopupActivity : AppCompatActivity() {

    private lateinit var binding: ValreRoReceiptCommissionPopupBinding
    private var commissionData: ValreRoReceiptCommissionData? = null
    private var moreInfo: String? = null

    companion object {
        private const val COMMISSION_DATA_KEY = "CommissionsData"
        private const val COMMISSION_MORE_INFO_KEY = "CommissionsMoreInfo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ValreRoReceiptCommissionPopupBinding.inflate(layoutInflater)

        // The typed getParcelable overload exists only from API 33, so older devices use the
        // deprecated untyped call. Both return null when the key is missing.
        commissionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable(COMMISSION_DATA_KEY, ValreRoReceiptCommissionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable(COMMISSION_DATA_KEY)
        }
        moreInfo = intent.extras?.getString(COMMISSION_MORE_INFO_KEY)

        setupViews()
        setContentView(binding.root)
    }

    private fun setupViews() {
        // ClickTracer.onClickExit sits in a finally block, so every onClickEnter is paired with an
        // exit even when the click body throws; the same pattern wraps every listener here.
        binding.closeIcon.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        }

        // Tapping outside the popup closes it only when accessibility is off
        if (!AccessibilityHelper.isAccessibilityEnabled(this)) {
            binding.rootLayout.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    finish()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        binding.recyclerView.apply {
            // This anonymous manager follows the same rule as
            // QuanoRoAcceptInfoReceiptsLayoutManager: rows without their own params span the full
            // width and wrap their height.
            layoutManager = object : LinearLayoutManager(this@ValreRoReceiptCommissionPopupActivity) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            addItemDecoration(DividerItemDecoration(this@ValreRoReceiptCommissionPopupActivity, androidx.recyclerview.widget.RecyclerView.VERTICAL))
            adapter = CommissionAdapter(this@ValreRoReceiptCommissionPopupActivity, commissionData, moreInfo)
        }
    }
}
