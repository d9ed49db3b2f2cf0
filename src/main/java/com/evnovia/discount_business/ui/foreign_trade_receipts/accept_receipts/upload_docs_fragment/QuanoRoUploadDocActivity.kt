/*
 * Lets the user pick a document and returns its local path to the caller. A button press records
 * the source in pickSource, and then either the storage permission check or the grant callback
 * launches the matching picker. The upload button hands off to ImageCaptureHelper instead.
 * onActivityResult turns the returned uri into a file path and sets it as the selectedFilePath
 * extra with RESULT_OK, or sets RESULT_CANCELED, and it finishes in every case.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.upload_docs_fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evnovia.discount_business.utils.ImageCaptureHelper
import app.databinding.UploadDocBinding
import tracing.ClickTracer

class QuanoRoUploadDocActivity : AppCompatActivity() {

    companion object {
        private const val FILE_PICKER_CODE = 16924
        private const val CAMERA_PERMISSION_CODE = 22924
    }

    private lateinit var binding: UploadDocBinding
    /**
     * This is kept as a field because the picker may launch later from onRequestPermissionsResult,
     * which must know which button started the request.
     */
    private var pickSource: PickSource = PickSource.GALLERY
    private val fileHelper = ImageCaptureHelper(this)
    /**
     * Defaults to FT_RECEIPT_1 when the intent has no FT_RECEIPT_ string extra. It is passed to
     * the JPEG compression of captured images.
     */
    private var receiptType: String = "FT_RECEIPT_1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UploadDocBinding.inflate(layoutInflater)

        setContentView(binding.root)

        intent.extras?.let {
            it.getString("FT_RECEIPT_")?.let { type -> receiptType = type }
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The separator, the image and the back button all finish without calling setResult, so
        // the caller gets RESULT_CANCELED with no data.
        binding.separatorView.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.documentImage.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.backButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.galleryButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                pickSource = PickSource.GALLERY
                requestStoragePermission()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.cameraButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                // The camera button sets DOCUMENTS, so it opens the document picker rather than a
                // camera.
                pickSource = PickSource.DOCUMENTS
                requestStoragePermission()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.uploadButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                fileHelper.requestCapture()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private val allowedMimeTypes = arrayOf(
        "text/plain",
        "application/pdf",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    )

    enum class PickSource {
        GALLERY,
        DOCUMENTS
    }

    private fun requestStoragePermission() {
        // On Android >= 13, the storage permission is not requested
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchPicker()
        } else {
            // The permission request reuses FILE_PICKER_CODE as its request code, so a grant in
            // onRequestPermissionsResult launches the picker. A denial leaves the screen open with
            // nothing launched.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), FILE_PICKER_CODE)
        }
    }

    private fun launchPicker() {
        val intent = when (pickSource) {
            PickSource.DOCUMENTS -> {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                        "application/*",
                        "text/*"
                    ))
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
            }
            PickSource.GALLERY -> {
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            }
        }
        startActivityForResult(intent, FILE_PICKER_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // A gallery or document pick returns with FILE_PICKER_CODE and its uri is used as is.
            // An OK result with any other code gives a null uri, and the RESULT_OK intent then
            // carries a null selectedFilePath.
            val uri: Uri? = when (requestCode) {
                FILE_PICKER_CODE -> data?.data
                // onActivityResult reads fileHelper.capturedUri only for this code. The image is
                // compressed to JPEG using receiptType before its path is taken, and with no
                // capturedUri the uri is null.
                CAMERA_PERMISSION_CODE -> fileHelper.capturedUri?.let {
                    ImageCaptureHelper.compressUriToJpeg(this, it, receiptType)
                }
                else -> null
            }

            val path: String? = uri?.let {
                // When copyUriToFile returns null, the raw uri path is used instead.
                ImageCaptureHelper.copyUriToFile(it, this) ?: it.path
            }

            setResult(RESULT_OK, Intent().putExtra("selectedFilePath", path))
        } else {
            setResult(RESULT_CANCELED)
        }
        // This runs for every result, cancelled or not, so the screen never stays open after a
        // picker returns.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            FILE_PICKER_CODE -> {
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied and launches nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchPicker()
                }
            }
            CAMERA_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant under CAMERA_PERMISSION_CODE starts the helper's capture flow
                    // directly.
                    fileHelper.launchCapture()
                }
            }
        }
    }
}
