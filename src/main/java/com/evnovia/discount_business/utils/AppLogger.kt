/*
 * Provides debug-only logging to files in the app's external storage. Most entry points return at
 * once unless TransferUtils allows LOG_SHAKE and the build is not a production release.
 * initLogFiles loads the saved on/off flag, sets logDir and creates the network log file. log then
 * echoes to Logcat and, when enabled, appends a timestamped line both to that file and to
 * logEntries. Analytics events go to a CSV in the same folder: writeGaCsv rewrites the header and
 * writeGaEvent appends rows. The share methods hand either file to a chooser through a
 * FileProvider URI.
 */
package com.evnovia.discount_business.utils

import app.attrs.GoogleAnalyticsTracker
import app.attrs.TransferUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.ActionBannerTab
import csv.CsvFileWriter
import app.analytics.AnalyticsEvent
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.nio.charset.StandardCharsets

class AppLogger {

    enum class LogType {
        RequestSend,
        RequestResponse,
        RequestResponseError,
        GA,
        ERROR
    }

    class LogEntry constructor(val message: String, val logType: LogType)

    companion object {
        /**
         * Stays false until saveLogEnabled or initLogFiles sets it, so until then log only writes
         * to Logcat.
         */
        private var logEnabled: Boolean = false
        private val haveLogKey = "isHaveLog"
        /**
         * Set only by initLogFiles; appendToLogFile and clearLogFile build their paths from it,
         * while the other methods rebuild the folder from a Context.
         */
        private var logDir: String? = null
        /**
         * Holds the lines written since the last clear. clearLogFile swaps in a new list, so code
         * holding the old list keeps its old entries.
         */
        var logEntries = ArrayList<LogEntry>()

        private fun getNetworkLogFileName(): String {
            return "network_log.txt"
        }

        private fun getGaLogFileName(): String {
            return "ga.csv"
        }


        /**
         * Writes only if the file already exists and never creates it, so initLogFiles must run
         * first. Append mode keeps earlier lines.
         */
        private fun appendToLogFile(message: String) {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            val path = "$logDir/${getNetworkLogFileName()}"
            try {
                val file = File(path)
                if (file.exists()) {
                    val fos = FileOutputStream(file, true)
                    fos.use {
                        fos.write(message.toByteArray())
                        fos.flush()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Each line is "time, tag, msg" plus a newline, with time in the pattern below; for
         * example tag "Net" and msg "GET" give "<time>, Net, GET". The same string goes to the
         * file and to logEntries.
         */
        fun log(tag: String, msg: String, logType: LogType) {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            Log.d(tag, msg)
            if (logEnabled) {
                val time = DateHelper.formatToday("dd/MM/yyyy | HH:mm:ss")
                val log = "$time, $tag, $msg" + "\n"
                appendToLogFile(log)
                logEntries.add(LogEntry(log, logType))
            }
        }

        /**
         * Opening without append truncates the file to empty; a missing file stays missing.
         */
        fun clearLogFile() {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            logEntries = ArrayList<LogEntry>()
            val path = "$logDir/${getNetworkLogFileName()}"
            try {
                val file = File(path)
                if (file.exists()) {
                    val fos = FileOutputStream(file)
                    fos.use {
                        fos.write("".toByteArray())
                        fos.flush()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Does not check the gates. It updates the in-memory flag at once, and commit writes the
         * preference synchronously before returning.
         */
        fun saveLogEnabled(context: Context, enabled: Boolean) {
            logEnabled = enabled
            val sp =
                context.getSharedPreferences(context.resources.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putBoolean(haveLogKey, enabled)
            editor.commit()
        }

        fun loadLogEnabled(context: Context): Boolean {
            val sp =
                context.getSharedPreferences(context.resources.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
            // Returns false when the flag was never saved.
            return sp.getBoolean(haveLogKey, false)
        }

        private fun buildLogDir(context: Context): String {
            // The path is "<external files dir>/SME/Logs", rebuilt on every call rather than read
            // from logDir.
            return "${context.getExternalFilesDir(null)?.path}/SME/Logs"
        }

        /**
         * Creates the folders, then an empty network log, so that the exists check in
         * appendToLogFile passes.
         */
        fun initLogFiles(context: Context) {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            logEnabled = loadLogEnabled(context)
            try {
                context.getExternalFilesDir(null)?.mkdirs()
                logDir = buildLogDir(context)
                val dir = File(logDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File("$logDir/${getNetworkLogFileName()}")
                if (!file.exists()) {
                    file.createNewFile()
                }


            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Has no gate checks. It shares whatever file is at that path, through the authority
         * packageName + ".provider".
         */
        fun shareNetworkLog(context: Context) {
            val filePath = "${buildLogDir(context)}/${getNetworkLogFileName()}"
            val file = File(filePath)
            val uri: Uri =
                FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file);
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "vnd.android.cursor.dir/email"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Log file");
            intent.putExtra(Intent.EXTRA_TEXT, "Log file");
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        }

        /**
         * Opens a fresh appending writer for each event and closes it after one row.
         */
        fun writeGaEvent(context: Context, event: AnalyticsEvent) {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            val filePath = "${buildLogDir(context)}/${getGaLogFileName()}"
            val csvWriter =
                CsvFileWriter(
                    PrintWriter(
                        OutputStreamWriter(
                            FileOutputStream(File(filePath), true),
                            StandardCharsets.UTF_8
                        )
                    )
                )
            val size = GoogleAnalyticsTracker.AnalyticsParam.values().size
            // There is one cell per parameter plus one for the event name. Cells left "" stay
            // blank, so with 3 parameters an event carrying only the second gives [name, "",
            // value, ""].
            val data = Array(size + 1) { i -> "" }
            // Column 0 is the event name; each parameter goes one column after its ordinal.
            data[0] = event.eventName
            for (key in event.parameters.keySet()) {
                val index = GoogleAnalyticsTracker.AnalyticsParam.fromKey(key).ordinal + 1
                // Each parameter value is cast to String.
                data[index] = event.parameters.get(key) as String
            }
            csvWriter.writeRow(data)
            csvWriter.close()
        }

        /**
         * Opening with append false wipes any earlier rows. The header is "event" followed by each
         * parameter's value in ordinal order, which matches the ordinal + 1 columns used by
         * writeGaEvent.
         */
        fun writeGaCsv(context: Context) {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            val filePath = "${buildLogDir(context)}/${getGaLogFileName()}"
            val csvWriter = CsvFileWriter(FileWriter(filePath, false))
            var header = "event"
            for (value in GoogleAnalyticsTracker.AnalyticsParam.values()) {
                header += "," + value.value
            }
            // Splits the joined header back into cells; limit 0 means no limit, so "event,a,b"
            // becomes ["event", "a", "b"].
            csvWriter.writeRow(Regex(",").split(header, 0).toTypedArray())
            csvWriter.close()
        }

        /**
         * Works like shareNetworkLog, but checks both gates first.
         */
        fun shareGaLog(context: Context) {
            if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) return
            if (DiscountApplication.isProductionRelease()) return
            val filePath = "${buildLogDir(context)}/${getGaLogFileName()}"
            val file = File(filePath)
            val uri: Uri =
                FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "vnd.android.cursor.dir/email"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Log file");
            intent.putExtra(Intent.EXTRA_TEXT, "Log file");
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        }
    }
}
