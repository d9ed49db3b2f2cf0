package app.content

import com.evnovia.discount_business.data.BaseResponseData

data class DropalData(
    private val informations: ArrayList<Information>
) : BaseResponseData() {
        // Merges the info items of all other entries into the first entry and returns it.
        val informationData: Information?
            get() = if (informations.isNotEmpty()) {
                // The filter uses data-class equality, so any later entry equal to the first is
                // skipped too, not only index zero.
                for (data in informations.asSequence().filter { it != informations[0] }) {
                    for (info in data.info.orEmpty()) {
                        // Items already present by equality are not added again, so calling this
                        // twice adds nothing new the second time.
                        if (informations[0].info?.contains(info) != true) {
                            informations[0].addInfo(info)
                        }
                    }
                }
                informations[0]
            } else
                null
}
