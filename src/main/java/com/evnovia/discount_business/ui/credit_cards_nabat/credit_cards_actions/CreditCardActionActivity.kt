/*
 * Shows a list of cards for one card action, chosen by the ActionType in the intent, and connects
 * it to a presenter. onCreate inflates the layout, fills the header texts and list settings, then
 * builds the presenter with this activity as its view. The presenter's calls to showCardsAdapter,
 * showProgress and openPage therefore land on views that already exist.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovia.discount_business.ui.ActionBannerTab
import app.databinding.CreditCardActionBinding
import recycler.RecyclerSnapHelper
import tracing.ClickTracer

class CreditCardActionActivity : ActionBannerTab(), CreditCardActionPresenter.CreditCardActionView {

    /**
     * Passed as a Serializable extra, which enum classes support by default. It is handed to the
     * presenter, and the adapter takes one to pick its row texts.
     */
    enum class ActionType {
        SecretCode,
        Freeze;

        val code: String
            get() = when (this) {
                SecretCode -> "02"
                Freeze -> "10"
            }
    }

    // Presenter
    private lateinit var presenter: CreditCardActionPresenter
    private val viewModel by viewModels<CreditCardActionViewModel>()
    private lateinit var actionBinding: CreditCardActionBinding

    private fun setupViews() {
        actionBinding.subtitleText.text = intent.getStringExtra("title")
        actionBinding.footerText.text = intent.getStringExtra("subtitle")
        actionBinding.titleText.text = intent.getStringExtra("desc")

        // LinearLayoutManager lays items out as a vertical list by default.
        actionBinding.itemList.layoutManager = LinearLayoutManager(this)
        val snapHelper = RecyclerSnapHelper()
        snapHelper.attachToRecyclerView(actionBinding.itemList)

        // The tracer's exit call sits in finally, so it stays paired with the enter call even if
        // finish throws.
        actionBinding.actionButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    override fun showProgress() {
        actionBinding.loadingView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the loading view's space in the layout, so hiding it does not shift the
        // other views.
        actionBinding.loadingView.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBinding = CreditCardActionBinding.inflate(layoutInflater, null, false)
        setContentView(actionBinding.root)
        setupViews()

        // The cast throws when the extra is missing or is not an ActionType, so every caller must
        // set "type".
        val type = intent.getSerializableExtra("type") as ActionType

        // Built only after setupViews, so an adapter the presenter passes back finds the list
        // already configured.
        presenter = CreditCardActionPresenter(this, this, viewModel, this, type)
    }

    override fun openPage(url: String?) {
        // Null or empty URLs are ignored rather than starting a view intent with nothing to open.
        if (url.isNullOrEmpty()) return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun showCardsAdapter(adapter: CreditCardAdapter) {
        actionBinding.itemList.adapter = adapter
    }
}
