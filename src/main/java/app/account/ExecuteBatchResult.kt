/*
 * Plain data holder for a batch result; all three fields may be null.
 */
package app.account

data class ExecuteBatchResult(
    val AllOfferLists: List<InteractionOfferList>?,
    val SendOnlineViewIndicationFlag: String?,
    val Status: String?
) {
    override fun toString(): String {
        // Prints under the label ExecuteBatch, not the class name.
        return "ExecuteBatch(AllOfferLists=$AllOfferLists, SendOnlineViewIndicationFlag=$SendOnlineViewIndicationFlag, Status=$Status)"
    }
}
