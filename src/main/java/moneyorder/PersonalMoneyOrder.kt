package moneyorder

import com.evnovia.discount_business.data.SolbelioData.SolbelioData

/**
 * The personal order part of the pre-personal response: IsWF is "Y" when the order goes through
 * the signers' workflow, and SolbelioModeInfo holds the texts shown with the simulation.
 */
data class PersonalMoneyOrder(
    val IsWF: String?,
    val SolbelioModeInfo: SolbelioData?
)
