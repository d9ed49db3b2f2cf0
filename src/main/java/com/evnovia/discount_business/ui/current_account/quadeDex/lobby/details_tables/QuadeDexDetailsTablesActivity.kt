/*
 * Reads a QuadeDexEntry from the launching intent and uses its recordType to choose which details
 * request to make. While the request runs, a loading overlay is shown. The result is stored in the
 * DepositDetailsViewModel, which the table fragments share. Only after that does the activity
 * inflate the navigation graph and set the start destination for that type, so the first fragment
 * finds its data already loaded. The activity also exposes the progress overlay and the check-zoom
 * launcher for those fragments to call.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.ideomobile.DiscountBusiness.R
import app.databinding.QuadeDexBinding
import app.deposit2.QuadeDexEntry
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.loans.CheckZoomActivity
import com.evnovia.discount_business.utils.BitmapRotator.rotateBitmap
import com.evnovia.discount_business.utils.IntentExtrasHelper
import java.io.ByteArrayOutputStream

class QuadeDexDetailsTablesActivity : AppCompatActivity() {

    private lateinit var binding: QuadeDexBinding
    private lateinit var navController: NavController
    /**
     * This is the same instance that the fragments get through activityViewModels.
     */
    private val viewModel: DepositDetailsViewModel by viewModels()


    /**
     * Any type other than "A" or "B" takes the envelope path. This includes the empty string used
     * when the intent carries no declaration.
     */
    private fun loadTables(){
        when (viewModel.declarationType) {
            "A" -> observeDeclarationDetails()
            "B" -> observeCheckDetails()
            else -> observeEnvelopeDetails()
        }
    }

    private fun observeDeclarationDetails() {
        showProgress()

        val declarationDetails = viewModel.requestDeclarationDetails()

        // If the response has no data, setupNavigation never runs and the nav host stays without a
        // graph.
        declarationDetails.observe(this) { cashDeclarationDetailsResponse ->
            hideProgress()

            cashDeclarationDetailsResponse.data?.let { data ->
                viewModel.cashDeclarationDetails = data
                setupNavigation()
            }
        }
    }

    private fun observeCheckDetails() {
        showProgress()

        val requestLiveData = viewModel.requestBillEnvelopeDetails()

        requestLiveData.observe(this) { checkEnvelopeDetailsResponse ->
            hideProgress()

            checkEnvelopeDetailsResponse.data?.let { data ->
                viewModel.businessCaseDetails = data
                setupNavigation()
            }
        }
    }

    private fun observeEnvelopeDetails() {
        showProgress()

        val requestLiveData = viewModel.requestCheckEnvelopeDetails()

        requestLiveData.observe(this) { checkEnvelopeDetailsResponse ->
            hideProgress()

            // Navigation goes ahead only when both the data and its nested envelope details are
            // present.
            checkEnvelopeDetailsResponse.data?.let { data ->
                data.businessCaseGetCheckEnvelopesDetails?.let {
                    viewModel.checkEnvelopesDetails = it
                    setupNavigation()
                }
            }
        }
    }

    private fun setupNavigation() {
        // A local val assigned once in each branch, so every record type must select a start
        // destination.
        val graphId: Int
        when (viewModel.declarationType) {
            "A" -> {
                binding.titleText.text = getString(R.string.osh_business_case_tables_cash_bills_title)
                graphId = R.id.quadeDexCashDetailsTableFragment
            }
            "B" -> {
                binding.titleText.text = getString(R.string.osh_business_case_tables_bill_envelope_title)
                graphId = R.id.quadeDexBillEnvelopeDetailsTableFragment
            }
            else -> {
                val barcode = viewModel.checkEnvelopesDetails?.EnvelopeDetails?.Barcode.orEmpty()
                // Example: a barcode "X-CDM-1" gives true. A missing barcode becomes "" and gives
                // false. The checks fragment and getCheckDescription read this flag.
                viewModel.inProgress = (barcode.contains("CDD") || barcode.contains("CDM"))
                binding.titleText.text = getString(R.string.osh_business_case_tables_checks_title)
                if (viewModel.inProgress)
                    // For inProgress envelopes this replaces the checks title set just above.
                    binding.titleText.text = getString(R.string.rejected_checks_title_expande)
                graphId = R.id.quadeDexChecksDetailsTableFragment
            }
        }

        navController = Navigation.findNavController(this, R.id.details_tables_nav_host_fragment)

        val navInflater = navController.navInflater
        // The graph is inflated in code so that its start destination can be changed before it is
        // attached. Assigning navController.graph then opens that destination.
        val graph = navInflater.inflate(R.navigation.deposit_statement_details_tables_nav_graph)
        graph.setStartDestination(graphId)
        navController.graph = graph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QuadeDexBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        viewModel.declaration = IntentExtrasHelper.getSerializableExtraCompat(intent, "statementEntityData", QuadeDexEntry::class.java)
        // declarationType must be set before loadTables, since both loadTables and setupNavigation
        // branch on it.
        viewModel.declarationType = viewModel.declaration?.recordType ?: ""
        binding.leftIcon.setOnClickListener (::onBackClicked)

        loadTables()

    }

    fun showProgress() {
        // Posting to the UI thread lets callers switch the overlay from any thread.
        runOnUiThread { binding.loadingView.visibility = View.VISIBLE }
    }

    fun hideProgress() {
        runOnUiThread { binding.loadingView.visibility = View.GONE }
    }

    /**
     * Decodes the cached front and back bytes. If either is missing or fails to decode, nothing
     * opens and the caller gets no signal.
     */
    fun openCheckZoom(checkAmount: String) {
        val frontImage = DiscountApplication.cacheManager.getChequeFrontImage()
        val backImage = DiscountApplication.cacheManager.getChequeBackImage()
        val frontBitmap = frontImage?.let { BitmapFactory.decodeByteArray(frontImage, 0, frontImage.size) }
        val backBitmap = backImage?.let { BitmapFactory.decodeByteArray(backImage, 0, backImage.size) }
        if (frontBitmap != null && backBitmap != null) {
            val intent = Intent(this, CheckZoomActivity::class.java)
            val frontStream = ByteArrayOutputStream()
            // Each side is rotated by 90 degrees and re-encoded as JPEG at quality 100 before
            // being cached again for the zoom screen.
            val frontBitmapImage = frontBitmap.rotateBitmap(90f)
            frontBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, frontStream)
            val frontImageBytes = frontStream.toByteArray()
            val backStream = ByteArrayOutputStream()
            val backBitmapImage = backBitmap.rotateBitmap(90f)
            backBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, backStream)
            val backImageBytes = backStream.toByteArray()
            // The front bytes are stored through setZoomBackImage and the back bytes through
            // setZoomFrontImage.
            DiscountApplication.cacheManager.setChequeBackImage(frontImageBytes)
            DiscountApplication.cacheManager.setChequeFrontImage(backImageBytes)
            intent.putExtra("checkAmount", checkAmount)
            // The zoom screen is told to start on the front side.
            intent.putExtra("isFront", true)
            intent.putExtra("checkDescription", getCheckDescription())
            startActivity(intent)
        }
    }

    private fun getCheckDescription():String{
        // The description follows the same inProgress flag that chose the title and the check
        // identification type.
        return if (viewModel.inProgress)
            getString(R.string.checkZoomIn_PostponedCheckDescription)
        else
            getString(R.string.checkZoomIn_DepositedCheckDescription)
    }

    /**
     * Back simply finishes this activity, whichever table fragment is showing.
     */
    private fun onBackClicked(view: View) {
        finish()
    }
}
