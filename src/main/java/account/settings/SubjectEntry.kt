/*
 * Holds the six values of one subject entry as an immutable data class, with a hand-written
 * toString that prints every field by name in declared order.
 */
package account.settings

data class SubjectEntry (
        val FieldToCustom: String,
        val Order: Int,
        val PersonalComment: String,
        val PersonalName: String,
        val SubjectName: String,
        val ValueToCustom: String
) {
    override fun toString(): String {
        return "SubjectEnrty(" +
                "FieldToCustom=$FieldToCustom, " +
                "Order=$Order, " +
                "PersonalComment=$PersonalComment, " +
                "PersonalName=$PersonalName, " +
                "SubjectName=$SubjectName, " +
                "ValueToCustom=$ValueToCustom)"
    }
}
