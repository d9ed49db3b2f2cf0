package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class UpdateAccountsData(
        val AccountsBlock: AccountsEntryBlock?
): BaseResponseData() {

    /**
     * Prints only the accounts block, so fields inherited from BaseResponseData never show in this
     * string.
     */
    override fun toString(): String {
        return "UpdateAccountsData(" +
                "AccountsBlock=$AccountsBlock)"
    }

    /**
     * A null AccountsEntry differs from an empty list and prints as "null".
     */
    data class AccountsEntryBlock(
            val AccountsEntry: List<AccountInfo>?
    ) {

        override fun toString(): String =
                "AccountsEntryBlock(" +
                        "AccountsEntry=$AccountsEntry" +
                        ")"

        /**
         * Every field is nullable, so a status or error entry may arrive for an account with no
         * number.
         */
        data class AccountInfo(
                val AccountNumber: String?,
                val Status: String?,
                val Error: BaseResponseData.ResponseError?
        ) {

            override fun toString(): String =
                    "AccountInfo(" +
                            "AccountNumber=$AccountNumber, " +
                            "Status=$Status, " +
                            "Error=$Error)"
        }
    }
}
