/*
 * Models a response that Gson fills from JSON: the AccountsBlock key holds an AccountsEntry list,
 * and each AccountInfo carries an account number, a status and an error. Every field is nullable,
 * so an absent key leaves null instead of failing the parse.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName

data class UpdateAccountsData(
        @SerializedName("AccountsBlock") val accountsBlock: AccountsEntryBlock?
): BaseResponseData() {

    /**
     * The toString overrides print the JSON key names rather than the Kotlin property names, and
     * nest each inner block's own text.
     */
    override fun toString(): String {
        return "UpdateAccountsData(" +
                "AccountsBlock=$accountsBlock)"
    }

    data class AccountsEntryBlock(
            @SerializedName("AccountsEntry") val accountsEntry: List<AccountInfo>?
    ) {

        override fun toString(): String =
                "AccountsEntryBlock(" +
                        "AccountsEntry=$accountsEntry" +
                        ")"

        data class AccountInfo(
                @SerializedName("AccountNumber") val accountNumber: String?,
                @SerializedName("Status") val status: String?,
                @SerializedName("Error") val error: BaseResponseData.ResponseError?
        ) {

            override fun toString(): String =
                    "AccountInfo(" +
                            "AccountNumber=$accountNumber, " +
                            "Status=$status, " +
                            "Error=$error)"
        }
    }
}
