package foreigntransfer

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName
import fieldsetup.FieldSetupBlock

/**
 * Answer of foreignTransfers/foreignTransferFieldSetup: which bank code fields the chosen
 * currency and country need.
 */
class ForeignTransferSetup(
    @SerializedName("ForeignTransferFieldSetup") val foreignTransferFieldSetup: FieldSetup?
) : BaseResponseData() {

    class FieldSetup(
        @SerializedName("FieldSetupBlockList") val fieldSetupBlockList: List<FieldSetupBlock>?
    )
}
