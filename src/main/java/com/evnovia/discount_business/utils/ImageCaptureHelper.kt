package com.evnovia.discount_business.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.ideomobile.DiscountBusiness.R
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

/**
 * An helper class used to easily retrieve an image from the device's camera.
 *
 * @param activity The calling context.
 */
internal class ImageCaptureHelper(private val activity: Activity, private val includeGallery:Boolean = false) {

    /** The Uri of the captured image. */
    var capturedUri: Uri? = null

    /**
     * Launches the capture operation.
     */
    fun requestCapture() {
        // Index 0 is camera and index 1 is storage; the check below depends on that order.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            launchCapture()
        } else {
            // The permission result comes back to the activity under the same request code as the
            // capture, so the activity has to tell the two apart.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA)
        }
    }

    /**
     * Launch the capture operation.
     */
    fun launchCapture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Create the file on external storage.
        var photoFile: File? = null
        try {
            // If the file cannot be created, the intent is still sent without EXTRA_OUTPUT and
            // capturedUri keeps its previous value.
            photoFile = createPictureFile(activity)
        } catch (e: Throwable) {
            e.toString()
        }

        // Only send if the file has a valid value
        if (photoFile != null) {
            // The authority must match the FileProvider declared for this package, with the same
            // suffix used in openFile.
            capturedUri = FileProvider.getUriForFile(activity, "${activity.packageName}.utils.provider", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

      if(includeGallery) {
          val optionGallery = Intent(Intent.ACTION_GET_CONTENT)
          optionGallery.addCategory(Intent.CATEGORY_OPENABLE)
          optionGallery.type = "*/*"

          var intentPase = Intent(Intent.ACTION_PICK)
          intentPase.type = "image/*"
          intentPase.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
          intentPase.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
          intentPase.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

          // The chooser wraps the pick intent, and camera and document-open are added as extra
          // choices; all three return under the same request code.
          intentPase = Intent.createChooser(
                  intentPase,
                  activity.getString(R.string.camera_banker_photo))
          intentPase.putExtra(
                  Intent.EXTRA_INITIAL_INTENTS,
                  arrayOf<Parcelable>(takePictureIntent,optionGallery))

          activity.startActivityForResult(intentPase, REQUEST_CODE_CAMERA)
      }
      else {
          // Send the intent to the system to capture the picture based on the file uri.
          activity.startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA)
      }
    }

    companion object {

        /** Represents the request code to use in order to receive an image capture result. */
        private const val REQUEST_CODE_CAMERA = 22924

        /**
         * Creates an image file reference in the app's external pictures directory.
         *
         * @param context the context to use.
         * @param fileName the image filename.
         * @return the image's file, or null if the directory could not be created.
         */
        private fun createPictureFile(context: Context, fileName: String = "tmp2"): File? {
            // This is app-specific external storage, and it is null when that storage is
            // unavailable.
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            var isDirCreated = true

            try {
                if (storageDir != null && !storageDir.exists()) {
                    isDirCreated = storageDir.mkdirs()
                }
            } catch (exp: Exception) {
                // Do nothing.
            }

            // A null storageDir yields null, the same as a directory that could not be created.
            return if (storageDir != null && isDirCreated) File(storageDir, "$fileName.jpg") else null
        }

        /**
         * Helper method to compress an image based on its Uri while saving in jpeg format.
         *
         * @param context the context to use.
         * @param originalUri the original image's Uri.
         * @param fileName the name of the compressed image file.
         * @return the new compressed Uri.
         */
        fun compressUriToJpeg(context: Context, originalUri: Uri, fileName: String): Uri {
            var mImg: InputStream? = null
            try {
                mImg = context.contentResolver.openInputStream(originalUri)
            } catch (e: FileNotFoundException) {
                // Do nothing.
            }

            val bitmap = mImg?.use { BitmapFactory.decodeStream(it) } ?: return originalUri

            // Compress the bitmap now.
            val bytes = ByteArrayOutputStream()
            // Quality 30 of 100 trades image detail for a small upload size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bytes)
            val file = createPictureFile(context, fileName)

            var fo: FileOutputStream
            try {
                fo = FileOutputStream(file)
                try {
                    fo.write(bytes.toByteArray())
                } finally {
                    fo.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return originalUri
            } catch (e: IOException) {
                e.printStackTrace()
                return originalUri
            } catch (e: Exception) {
                e.printStackTrace()
                return originalUri
            }

            // Falls back to the original Uri when no target file could be created or the write
            // fails.
            return file?.let { Uri.fromFile(it) } ?: originalUri
        }

        /**
         * Saves a base64String as a File on the local storage.
         */
        fun saveBase64File(context: Context, imgBase64: String?, name: String?, type: String?): File? {
            // A null or empty name or type yields null before anything is written.
            if (name.isNullOrEmpty() || type.isNullOrEmpty())
                return null

            try {
                val cleanBytes = Base64.decode(imgBase64, Base64.NO_WRAP)
                val file = File(context.getExternalFilesDir(null), "$name.${type.trim()}")
                val bytes = BufferedOutputStream(FileOutputStream(file))
                try {
                    bytes.write(cleanBytes)
                } finally {
                    bytes.close()
                }
                // The file is removed when the process exits normally, so callers must open it
                // before then.
                file.deleteOnExit()
                return file
            } catch (e: Exception) {
                // Do nothing.
            }

            return null
        }

        /**
         * Helper method for obtaining a base64 string from a file.
         *
         * @param file the file to use.
         * @return the base64 representation of the file bytes.
         */
        fun encodeFileToBase64(file: File?): String? {
            return try {
                // A null file passes null to the encoder, and the resulting exception is turned
                // into a null return.
                Base64.encodeToString(file?.readBytes(), Base64.NO_WRAP)
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * Helper method for copying the contents of an Uri into a file and returning
         * the full file path.
         *
         * @param resultUri the URI to use
         * @return the absolute file path to the copied data.
         */
        fun copyUriToFile(resultUri: Uri, context: Context): String? {
            var filePath: String? = null
            val cursor = context.contentResolver.query(resultUri, null, null, null, null)

            if (cursor != null) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // Only the first row is read; the provider is expected to return one row.
                if (!cursor.moveToFirst() || nameIndex < 0 || sizeIndex < 0) {
                    cursor.close()
                    return null
                }

                // Get the name and file type
                val name = cursor.getString(nameIndex)
                val size = cursor.getLong(sizeIndex).toString()
                // Only the last path segment of the display name is kept, so a name containing
                // directories cannot point outside filesDir.
                val file = File(context.filesDir, File(name).name)

                try {
                    // The canonical-path check rejects a name that would resolve to filesDir
                    // itself or to somewhere outside it.
                    if (!file.canonicalPath.startsWith(context.filesDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    val inputStream = context.contentResolver.openInputStream(resultUri)
                    inputStream.use {
                        val fileOutputStream = FileOutputStream(file)
                        fileOutputStream.use {
                            var read: Int
                            // The buffer is the smaller of 1 MiB and the stream's available() estimate at
                            // open time, or the default size when that estimate is zero.
                            val maxBufferSize = 1 * 1024 * 1024
                            val bytesAvailable = inputStream?.available() ?: 0

                            val bufferSize = if (bytesAvailable > 0) min(bytesAvailable, maxBufferSize) else DEFAULT_BUFFER_SIZE

                            val buffers = ByteArray(bufferSize)
                            read = 0
                            while (true) {
                                val count = inputStream?.read(buffers)
                                if (count != null)
                                    read = count
                                if (count == null || count == -1)
                                    break

                                fileOutputStream.write(buffers, 0, read)
                            }
                        }
                    }
                } catch (e: Exception) {
                    return null
                } finally {
                    cursor.close()
                }

                // The path is returned only when the copy completed.
                filePath = file.path
            }

            return filePath
        }

        /**
         * Saves a base64 file to local storage and attempts to open the file in the OS's default viewer.
         *
         * @param context the context to use.
         * @param imgBase64 the base64 string to save.
         * @param name the filename.
         * @param type the filename extension.
         * @param chooserTitle not used.
         *
         * @return true if the file was saved and opened, false otherwise.
         */
        fun saveBase64Document(context: Context, imgBase64: String?, name: String? = null,  type: String? = null,
            chooserTitle: String? = null): Boolean {

            val file = saveBase64File(context, imgBase64, name, type)

            if (file != null) {
                openFile(context, file)
                return true
            }

            return false
        }

        /**
         * Starts an implicit Intent to open a given file.
         *
         * @param context the context to use.
         * @param file the file to open.
         * @param title the MIME type to open the file with, or null for any type.
         */
        fun openFile(context: Context, file: File, title: String? = null) {
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                val uri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.utils.provider", file)

                val type = title ?: "*/*"

                setDataAndType(uri, type)
                // Assigning flags replaces any earlier ones, so the grant flag has to be added
                // after it.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(viewIntent)
        }
    }
}
