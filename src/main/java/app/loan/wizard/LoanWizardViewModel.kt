package app.loan.wizard

import androidx.lifecycle.ViewModel
import loanpurpose.LoanEstablishInfo
import java.util.Comparator

class LoanWizardViewModel : ViewModel() {
    // orders purposes by the code found between "Purpose_" and "_code"
    class PurposeComparator<T> : Comparator<Any> {
        override fun compare(left: Any?, right: Any?): Int {
            val leftCode = (left as LoanEstablishInfo).history?.first?.substringAfter("Purpose_")?.substringBefore("_code")
            val rightCode = (right as LoanEstablishInfo).history?.first?.substringAfter("Purpose_")?.substringBefore("_code")
            return compareValues(leftCode, rightCode)
        }
    }
}
