package model

/**
 * One coupon or check line of a declaration: its amount text and how many of it were declared.
 */
class AmountEntry(private val amount: String, private val quantity: Int) {
    fun amount(): String = amount

    fun quantity(): Int = quantity
}
