/*
 * Shows the details of one card transaction: the transaction and a lobby index from the launching
 * intent are stored on the view model, and a TransactionDetailsPresenter built from them calls
 * back into the View methods here. Those callbacks set texts and fill row containers, hiding a
 * container and its divider when handed an empty list. A one-shot global layout listener sizes the
 * toolbar and spacer, then reveals the coordinator. When the map fragment reports ready, the map
 * is stored and the presenter is asked to place the merchant, which ends in showMarker. Tapping
 * collapsedContainer dials the merchant through the presenter, and the other three click targets
 * close the screen.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.businessExpand

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardPresenter
import com.evnovia.discount_business.utils.StatusBarHelper
import app.creditcards.CreditCardDebitsViewModel
import app.creditcards.KeyValueLayout
import app.databinding.CreditCardBusinessExpandBinding
import app.databinding.MapMarkerBinding
import tracing.ClickTracer

class CreditCardBusinessExpandActivity : ActionBannerTab(), TransactionDetailsPresenter.View {
    private lateinit var expandBinding: CreditCardBusinessExpandBinding
    /**
     * Null until MapReadyCallback stores the map, so map work before that point does nothing.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandBinding = CreditCardBusinessExpandBinding.inflate(layoutInflater, null, false)
        setContentView(expandBinding.bottomContainer)
        val transactionEntry = intent.getParcelableExtra<CardDebitsTransactionEntry?>("transaction")
        // A missing "lobby" extra selects the third Lobby constant, and an index outside the
        // enum's range throws here.
        val lobby = CreditCardPresenter.Lobby.values()[intent.getIntExtra("lobby", 2)]
        viewModel.lobby = lobby
        viewModel.transaction = transactionEntry
        // The presenter must exist before initMap runs, because the map-ready callback forwards to
        // it.
        presenter = TransactionDetailsPresenter(this, viewModel, this)
        presenter!!.loadDetails()
        // Each click is wrapped in enter/exit tracing calls
        expandBinding.collapsedContainer.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                onRefreshClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        expandBinding.headerImage.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                onBackClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        expandBinding.headerContainer.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                onCancelClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        expandBinding.collapsingToolbar.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                onDoneClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        // Runs once after the first layout pass, when the measured heights of the sections are
        // known.
        expandBinding.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(LayoutAdjustListener())
        initMap()
    }

    /**
     * An activity-scoped view model that the delegate resolves lazily on first access, so it keeps
     * the stored lobby and transaction across configuration changes.
     */
    private val viewModel by viewModels<CreditCardDebitsViewModel>()
    private var presenter: TransactionDetailsPresenter? = null

    override fun hideProgress() {
        expandBinding.progressView.visibility = View.INVISIBLE
    }

    override fun setMerchantName(text: String) {
        expandBinding.balanceText.text = text
    }

    override fun setDate(text: String) {
        expandBinding.dateText.text = text
    }

    /**
     * The currency is applied before the text, and a null currency leaves whatever currency the
     * view already had.
     */
    override fun setAmount(text: String, currency: String?) {
        currency?.let { expandBinding.amountText.setCurrency(it) }
        expandBinding.amountText.text = text
    }


    /**
     * An empty list hides the expanded container and divider4 through hideEmptyState.
     */
    override fun addCardRows(rows: ArrayList<KeyValueLayout>) {
        if (rows.isNotEmpty())
            rows.forEach {
                expandBinding.expandedContainer.addView(it)
            }
        else
            hideEmptyState()
    }

    override fun callNumber(phone: String) {
        try {
            this.let {
                when (ContextCompat.checkSelfPermission(it, android.Manifest.permission.CALL_PHONE)) {
                    PackageManager.PERMISSION_GRANTED -> {
                        dialPhone(phone)
                    }
                    else -> {
                        // The permission is asked for again after an earlier denial too, so the
                        // call is not silently dropped. The request code 42 must match the branch
                        // in onRequestPermissionsResult, which redials once permission is granted.
                        ActivityCompat.requestPermissions(
                            it, arrayOf(android.Manifest.permission.CALL_PHONE),
                            42
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            42 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The number is fetched again from the presenter rather than kept from the
                    // call that asked for permission, so nothing is dialled if the presenter is
                    // null or returns no phone.
                    presenter?.getMerchantPhone()?.let { dialPhone(it) }
                }
                return
            }
        }
    }

    /**
     * The permission is checked again because ACTION_CALL needs CALL_PHONE, and without it the
     * call is skipped silently instead of throwing.
     */
    private fun dialPhone(phone: String) {
        try {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$phone")
            this.let {
                if (ContextCompat.checkSelfPermission(it, android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED)
                    startActivity(callIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideEmptyState() {
        expandBinding.expandedContainer.visibility = View.GONE
        expandBinding.divider4.visibility = View.GONE
    }

    /**
     * amountContainer is also hidden by addExtraRows on an empty list, and divider2 by
     * addLayoutRows, so either path can hide these views.
     */
    override fun hideHeaderSections() {
        expandBinding.amountContainer.visibility = View.GONE
        expandBinding.divider2.visibility = View.GONE
    }

    /**
     * Each row is stretched to MATCH_PARENT in both directions and laid out horizontally before
     * being added to the footer.
     */
    override fun addLayoutRows(rows: ArrayList<KeyValueLayout>) {
        if (rows.isNotEmpty())
            rows.forEach {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                it.orientation = LinearLayout.HORIZONTAL
                expandBinding.footerContainer.addView(it)
            }
        else {
            expandBinding.footerContainer.visibility = View.GONE
            expandBinding.divider2.visibility = View.GONE
        }
    }

    override fun hideSecondaryBlock() {
        expandBinding.collapsedContainer.visibility = View.GONE
    }

    override fun addExtraRows(rows: ArrayList<KeyValueLayout>) {
        if (rows.isNotEmpty())
            rows.forEach {
                expandBinding.amountContainer.addView(it)
            }
        else {
            expandBinding.amountContainer.visibility = View.GONE
            expandBinding.divider3.visibility = View.GONE
        }
    }

    /**
     * On an empty list the collapsedContainer is hidden as well, which also removes the tap target
     * that dials the merchant.
     */
    override fun showFirstRows(rows: ArrayList<KeyValueLayout>) {
        if (rows.isNotEmpty())
            rows.forEach {
                expandBinding.toolbarContainer.addView(it)
            }
        else {
            expandBinding.toolbarContainer.visibility = View.GONE
            expandBinding.collapsedContainer.visibility = View.GONE
        }
    }

    override fun setScreenTitle(text: String) {
        expandBinding.titleText.text = text
    }

    /**
     * Sizes the toolbar to half the usable screen minus the header, and gives the frame the
     * leftover height so the content fills the screen.
     */
    private inner class LayoutAdjustListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed first because the layout param changes below cause another
            // layout pass, which would otherwise run this code again.
            expandBinding.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val dm = this@CreditCardBusinessExpandActivity.resources.displayMetrics
            val height = dm.heightPixels - StatusBarHelper.getStatusBarHeight()
            val halfHeight = height
            val mainHeight = expandBinding.rootLayout.height
            val footerHeight = expandBinding.footerLayout.height
            val headerHeight = expandBinding.headerContainer.height
            val toolBarParams = expandBinding.collapsingToolbar.layoutParams
            // Example: with 2000 px of display height and an 80 px status bar, height is 1920, and
            // with a 200 px header the toolbar becomes 1920 / 2 - 200 = 760 px.
            toolBarParams.height = halfHeight / 2 - headerHeight
            expandBinding.collapsingToolbar.layoutParams = toolBarParams

            // Continuing the example: a 300 px footer and 900 px main layout give 1200, which is
            // below 1920 - 200 = 1720, so the frame gets 1920 - 300 - 900 - 200 = 520 px.
            if (footerHeight + mainHeight >= height - headerHeight) {
                expandBinding.frameLayout.layoutParams.height = 0
            } else {
                val params = LinearLayout.LayoutParams(
                    expandBinding.frameLayout.width,
                    height - footerHeight - mainHeight - headerHeight
                )
                expandBinding.frameLayout.layoutParams = params
            }
            // The coordinator is shown only after the sizes are set, so the screen never shows an
            // unsized layout.
            expandBinding.coordinator.visibility = View.VISIBLE
        }
    }

    inner class MapReadyCallback : OnMapReadyCallback {
        override fun onMapReady(map: GoogleMap) {
            // The map is stored before the presenter is called, so the showMarker call it triggers
            // finds a non-null map.
            googleMap = map
            presenter?.showMerchantOnMap()
        }
    }

    // Renders the marker layout off-screen into a bitmap for the map icon
    private fun renderMarkerBitmap(): Bitmap {
        val bindingView = MapMarkerBinding.inflate(layoutInflater, null, false)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The root is given a fixed width of 52 px and a content-wrapping height before it is
        // measured.
        bindingView.root.layoutParams = ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindingView.root.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        bindingView.root.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        bindingView.root.buildDrawingCache()
        // The bitmap takes the measured size of the root, so its dimensions follow the marker
        // layout.
        val bitmap = Bitmap.createBitmap(
            bindingView.root.measuredWidth,
            bindingView.root.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        bindingView.root.draw(canvas)
        return bitmap
    }

    /**
     * The icon is anchored at its centre on the position, and the camera animates to that point at
     * zoom level 13.
     */
    override fun showMarker(markerLatLng: LatLng) {
        var marker: Marker? = null
        googleMap?.let {
            marker = it.addMarker(
                MarkerOptions().position(markerLatLng).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        renderMarkerBitmap()
                    )
                ).anchor(0.5f, 0.5f)
            )
        }
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(marker!!.position, 13f))
    }

    /**
     * The layout must contain a SupportMapFragment with id R.id.map, otherwise the non-null
     * assertion throws during onCreate.
     */
    private fun initMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)!!.getMapAsync(
            MapReadyCallback()
        )
    }

    /**
     * Bound to collapsedContainer, and hands dialing to the presenter, which may in turn call
     * callNumber.
     */
    private fun onRefreshClick(v: View) {
        presenter?.dialMerchantPhone()
    }

    /**
     * The back, cancel and done handlers all just finish the activity.
     */
    private fun onBackClick(v: View) {
        finish()
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    private fun onDoneClick(v: View) {
        finish()
    }

    companion object
}
