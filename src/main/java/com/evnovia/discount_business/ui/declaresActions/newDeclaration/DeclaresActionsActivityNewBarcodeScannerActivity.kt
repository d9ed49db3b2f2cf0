package com.evnovia.discount_business.ui.declaresActions.newDeclaration

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.NoInternetActivity

import app.databinding.BarcodeScannerLayoutBinding

/**
 * The new declaration's barcode scanner: its layout holds the camera's preview under the scan
 * frame, a cancel and a back button that hand back [cancelCode], and the manual button that hands
 * back an empty code, so the flow goes on to the step where the code is typed. A code read goes
 * back to DeclaresActionsActivity under [BARCODE]. Binding the camera to the preview and reading
 * barcodes from its frames is CameraX's and a decoder's work, which the tree doesn't hold.
 */
class DeclaresActionsActivityNewBarcodeScannerActivity : NoInternetActivity() {

    private lateinit var scanner: BarcodeScannerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanner = inflateBinding(R.layout.declares_actions_activity_barcode_scanner_layout)
        scanner.captureButton.setOnClickListener { finishWith(cancelCode) }
        scanner.backImage.setOnClickListener { finishWith(cancelCode) }
        scanner.gridIcon.setOnClickListener { finishWith("") }
    }

    override fun onBackPressed() {
        finishWith(cancelCode)
    }

    private fun finishWith(code: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(BARCODE, code))
        finish()
    }

    companion object {
        /** What the scanner hands back when it is left without a code. */
        val cancelCode = "cancel"

        /** The extra that holds the code read. */
        const val BARCODE = "barcode"
    }
}
