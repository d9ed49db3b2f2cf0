package model

import com.evnovia.discount_business.data.foreign_trade_receipts.TableEntry
import java.io.File

/**
 * One document row of the receipt wizard: a document type from the table list and the file
 * attached to it, if any. fileName is held without its extension.
 */
class ReceiptRow(val tableEntry: TableEntry) {
    var fileName: String? = null
    var fileExtension: String? = null

    /** The attached file's full name, or null when no file is attached. */
    val label: String?
        get() = fileName?.let { if (fileExtension.isNullOrEmpty()) it else "$it.$fileExtension" }

    fun setFilePath(filePath: String) {
        val file = File(filePath)
        fileName = file.nameWithoutExtension
        fileExtension = file.extension
    }

    fun clearFile() {
        fileName = null
        fileExtension = null
    }
}
