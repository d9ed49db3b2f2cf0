/*
 * Lists four period options, each holding its day count.
 */
package app.loan.wizard

enum class PeriodDays(val number: Int) {
    DAY1(1),
    DAY2(2),
    DAY3(10),
    DAY4(15),
}
