/*
 * Builds a check cancellation request for one account and cancellation type, where each secondary
 * constructor fills one combination of optional fields. The combinations are a list of check
 * entries, a first and last check number range, or a single check number, and several also take
 * mobilized bank, branch and account. Every field the chosen constructor does not set stays null.
 */
package com.evnovia.discount_business.data.checkCancellation

class CheckCancellationRequest(private val AccountNumber: String,
                               val CheckCancellationType: String) {
    private var CheckEntry: List<CheckCancellationEntry>? = null
    private var CheckNumber: String? = null
    private var FirstCheckNumber: String? = null
    private var LastCheckNumber: String? = null
    private var MobilizedAccount: String? = null
    private var MobilizedBank: String? = null
    private var MobilizedBranch: String? = null

    /**
     * Stores the given list by reference without copying it, so later changes to a mutable list
     * passed in show through. The range and mobilized fields stay null.
     */
    constructor(accountNumber: String, checkCancellationType: String, checkEntry: List<CheckCancellationEntry>) : this(accountNumber, checkCancellationType) {
        this.CheckEntry = checkEntry
    }

    /**
     * Range form: both numbers are stored exactly as given, with no ordering or format handling,
     * and CheckEntry stays null.
     */
    constructor(accountNumber: String, checkCancellationType: String, firstCheckNumber: String, lastCheckNumber: String) : this(accountNumber, checkCancellationType) {
        this.FirstCheckNumber = firstCheckNumber
        this.LastCheckNumber = lastCheckNumber
    }

    /**
     * Range form plus mobilized bank, branch and account, any of which may be null and is then
     * stored as null.
     */
    constructor(accountNumber: String, checkCancellationType: String, firstCheckNumber: String, lastCheckNumber: String, mobilizedBank: String?, mobilizedBranch: String?, mobilizedAccount: String?) : this(accountNumber, checkCancellationType) {
        this.FirstCheckNumber = firstCheckNumber
        this.LastCheckNumber = lastCheckNumber
        this.MobilizedBank = mobilizedBank
        this.MobilizedBranch = mobilizedBranch
        this.MobilizedAccount = mobilizedAccount
    }

    // Wraps the single check number in a one-entry list
    constructor(accountNumber: String, checkCancellationType: String, mobilizedBank: String?, mobilizedBranch: String?, mobilizedAccount: String?, checkNumber: String?) : this(accountNumber, checkCancellationType) {
        this.MobilizedBank = mobilizedBank
        this.MobilizedBranch = mobilizedBranch
        this.MobilizedAccount = mobilizedAccount
        // Capacity 1 matches the single entry added. A null checkNumber still yields a one-entry
        // list whose CheckNumber is null.
        val checkEntries: MutableList<CheckCancellationEntry> = ArrayList(1)
        val newEntry = CheckCancellationEntry()
        newEntry.CheckNumber = checkNumber
        checkEntries.add(newEntry)
        this.CheckEntry = checkEntries
    }

    /**
     * CheckNumber, FirstCheckNumber and LastCheckNumber stay null here, because only the mobilized
     * fields and the entry list are set.
     */
    constructor(accountNumber: String, checkCancellationType: String, mobilizedBank: String?, mobilizedBranch: String?, mobilizedAccount: String?, checkEntry: List<CheckCancellationEntry>) : this(accountNumber, checkCancellationType) {
        this.MobilizedBank = mobilizedBank
        this.MobilizedBranch = mobilizedBranch
        this.MobilizedAccount = mobilizedAccount
        this.CheckEntry = checkEntry
    }

    // Wraps the single check number in a one-entry list
    constructor(accountNumber: String, checkCancellationType: String, checkNumber: String?) : this(accountNumber, checkCancellationType) {
        // CanBeCancelled on the new entry stays null, because only CheckNumber is filled.
        val checkEntries: MutableList<CheckCancellationEntry> = ArrayList()
        val newEntry = CheckCancellationEntry()
        newEntry.CheckNumber = checkNumber
        checkEntries.add(newEntry)
        this.CheckEntry = checkEntries
    }

    /**
     * Entries built by the single-number constructors carry only CheckNumber.
     */
    class CheckCancellationEntry {
        var CanBeCancelled: String? = null
        var CheckNumber: String? = null
    }
}
