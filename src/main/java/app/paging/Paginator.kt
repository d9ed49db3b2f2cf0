package app.paging

import metadata.MetadataItem

/**
 * Pages metadata under a byte limit; offset is the size already used by keys, counted before any
 * item.
 */
class Paginator(private val offset: Int) {
    fun takeWithinLimit(
        metadata: List<MetadataItem>, limitBytes: Long, keysSize: Int
    ): List<MetadataItem> {
        if (metadata.isEmpty()) return metadata
        val metadataOut = mutableListOf<MetadataItem>()
        var actualSize = keysSize
        // Each item counts its size plus one; stop at the first item that goes over the limit
        for (metadataItem in metadata) {
            // Items cost size plus one separator; the trailing minus one drops the separator after
            // the last item. Example: keys 10, sizes 5 and 5 give 16 then 22, compared as 15 and
            // 21.
            actualSize += (metadataItem.size() + 1)
            if (actualSize - 1 <= limitBytes)
                metadataOut.add(metadataItem)
            else break
        }
        return metadataOut
    }

    fun splitPages(
        metadata: List<MetadataItem>, limitBytes: Long
    ): Pair<List<MetadataItem>, List<MetadataItem>> {
        if (metadata.isEmpty()) return Pair(emptyList(), emptyList())
        val remainingMetaData = metadata.toMutableList()
        var entriesToTake: List<MetadataItem>
        val missingLabelsNames = mutableListOf<MetadataItem>()
        // Leading items that don't fit are set aside until some items fit or none are left
        do {
            // Always passes offset as the key size, so every page starts from the same base.
            entriesToTake = takeWithinLimit(remainingMetaData, limitBytes, offset)
            if (entriesToTake.isEmpty()) {
                // Only the first item is set aside per pass, keeping the rest in order for the
                // next try.
                val nextMetadata = remainingMetaData.first()
                missingLabelsNames.add(nextMetadata)
                remainingMetaData.remove(nextMetadata)
            }
        } while (entriesToTake.isEmpty() && remainingMetaData.isNotEmpty())
        // Second value holds the skipped leading items; empty when the first pass already fit
        // something.
        return Pair(entriesToTake, missingLabelsNames)
    }
}
