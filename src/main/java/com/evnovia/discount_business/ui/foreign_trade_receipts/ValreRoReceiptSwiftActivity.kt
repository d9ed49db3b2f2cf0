/*
 * Shows the text passed in the "Swift_Text" extra, or an empty string when that key is missing.
 * Both the close button and the back button finish the activity.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ValreRoReceiptBinding

class ValreRoReceiptSwiftActivity : AppCompatActivity() {

    private lateinit var binding: ValreRoReceiptBinding

    private fun initViews() {

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.swiftText.text = intent?.extras?.getString("Swift_Text", "")

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated before initViews, so the listeners and text are set up before
        // setContentView attaches the root.
        binding = ValreRoReceiptBinding.inflate(layoutInflater)

        initViews()

        setContentView(binding.root)
    }
}
