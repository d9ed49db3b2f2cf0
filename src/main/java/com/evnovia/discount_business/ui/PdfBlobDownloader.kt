package com.evnovia.discount_business.ui

import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar

class PdfBlobDownloader {

  lateinit var mDownloadPdfSuccessListener: PdfDownloadListener

  lateinit var fileName: String

  private var pdfWriteFailed = false

  /**
   * Write the base64 encoded pdf to file
   *
   * @param base64 : BASE64 representation of pdf
   * @param file : the target file holder
   */
  private fun writeBase64PdfToFile(base64: String, file: File) {
    pdfWriteFailed = false
    try {
      // Only the first occurrence of the data-URL prefix is removed; input with another MIME
      // prefix is passed to the decoder unchanged.
      val pureBase64Encoded =
        base64.replaceFirst("data:application/pdf;base64,", "") // cut the data URL prefix from base64 string
      val data = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
      val os: OutputStream
      os = FileOutputStream(file, false)
      os.use {
        os.write(data)
        os.flush()
      }
    } catch (pdfError: Exception) {
      pdfWriteFailed = true
      mDownloadPdfSuccessListener.onPdfDownloadError(pdfError)
    }
  }

  /**
   * Create file saving location in phone
   *
   * @param fileName               : name of the file to create
   * @param generateFileNameSuffix : add a date-time suffix to file name so it will not override
   * @param fileType               : add file extension to file name mainly .pdf
   * @return : Get [File] object
   */
  fun createDownloadFile(fileName: String, generateFileNameSuffix: Boolean, fileType: String): File {
    var fileDownload: File? = null
    // A blank name or type leaves fileDownload null, and the !! below then throws
    // NullPointerException.
    if (fileName.trim { it <= ' ' }.isNotEmpty() && fileType.trim { it <= ' ' }.isNotEmpty()) {
      var randomNameSuffix = ""
      if (generateFileNameSuffix) {
        val calendar = Calendar.getInstance()
        randomNameSuffix = java.text.SimpleDateFormat("ddMMyyyy_HHmm").format(calendar.time)
      }
      val actualFileExtension =
        if (!fileType.startsWith(".")) ".$fileType" else fileType
      val fileDownloadLocation =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

      fileDownload = File(
        fileDownloadLocation,
        "${fileName}_$randomNameSuffix$actualFileExtension"
      )
      var counter = 1
      while (generateFileNameSuffix && fileDownload!!.exists()) {
        fileDownload = File(fileDownloadLocation, "${fileName}_${randomNameSuffix}_$counter$actualFileExtension")
        counter++
      }
    }
    return fileDownload!!
  }

  /**
   * Build the js script that need to execute (Javascript)
   *
   * @param blobUrl : url of the blob file
   * @param downloadPdfSuccessListener : listener notified about the saved pdf
   * @param fileName : name to file
   * @return : the javascript script
   */
  fun buildBlobDownloadScript(
    blobUrl: String,
    downloadPdfSuccessListener: PdfDownloadListener,
    fileName: String
  ): String {
    // The listener and file name are stored only for blob URLs; getBase64FromBlobData relies on
    // both, so calling it before a blob script was built throws on the uninitialized lateinit
    // fields.
    return if (isBlobUrl(blobUrl)) {
      mDownloadPdfSuccessListener = downloadPdfSuccessListener
      this.fileName = fileName
      "javascript: " +
        "var xhr = new XMLHttpRequest();" +
        "xhr.open('GET', '${blobUrl.replace("\\", "\\\\").replace("'", "\\'")}', true);" +
        "xhr.setRequestHeader('Content-type','image/gif');" +
        "xhr.responseType = 'blob';" +
        "xhr.onload = function(e) {" +
        "    if (this.status == 200) {" +
        "        var blobFile = this.response;" +
        "        var reader = new FileReader();" +
        "        reader.readAsDataURL(blobFile);" +
        "        reader.onloadend = function() {" +
        "            base64data = reader.result;" +
        "            WebViewFileInterface.getBase64FromBlobData(base64data);" +
        "        }" +
        "    }" +
        "};" +
        "xhr.send();"
    } else {
      "javascript: console.log('It is not a Blob URL');"
    }
  }

  /**
   * Called from page JavaScript, not from the main thread, so the listener callbacks run on the
   * WebView's JavaScript bridge thread.
   */
  @JavascriptInterface
  fun getBase64FromBlobData(base64Data: String) {
    // The date suffix has minute precision; when a file with that name already exists, a counter
    // is appended so an earlier download is kept.
    val fileDownload = createDownloadFile(fileName, true, ".pdf");
    writeBase64PdfToFile(base64Data, fileDownload)
    // After a write error only onPdfDownloadError is delivered; the success callback is skipped.
    if (!pdfWriteFailed && mDownloadPdfSuccessListener != null) {
      mDownloadPdfSuccessListener.onPdfDownloaded(file = fileDownload)
    }

  }

  interface PdfDownloadListener {
    fun onPdfDownloaded(file: File)
    fun onPdfDownloadError(e: Exception)
  }

  companion object {
    private val INTERFACE_NAME = "DownloadBlobFileJSInterface"

    /**
     * Matches any string starting with "blob", not only "blob:" URLs.
     */
    fun isBlobUrl(url: String): Boolean {
      val blobUrlPattern = "blob"
      return url.startsWith(blobUrlPattern)
    }
  }
}
