package app.deposit2

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName

/**
 * The deposit statement (businessCase/customer/viewQuadeDex): its entries and the declaration
 * statuses that can be searched, each level possibly missing.
 */
class QuadeDexResponse(
    @SerializedName("BusinessCaseViewQuadeDex") val businessCaseViewQuadeDex: QuadeDexStatement?
) : BaseResponseData() {

    class QuadeDexStatement(
        @SerializedName("BusinessCaseViewQuadeDexBlock") val businessCaseViewQuadeDexBlock: QuadeDexBlock?
    )

    /** The status lists run in parallel: the description at an index names the code at that index. */
    class QuadeDexBlock(
        @SerializedName("BusinessCaseViewQuadeDexEntry") val businessCaseViewQuadeDexEntry: List<QuadeDexEntry>?,
        @SerializedName("DeclarationStatusDescriptionList") val declarationStatusDescriptionList: Array<String>?,
        @SerializedName("DeclarationStatusCodeList") val declarationStatusCodeList: Array<String>?
    )
}
