package adapters

import android.content.Context
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferViewModel
import transfer.recipient.AccountItem

/**
 * The abroad transfer's charge-account list (the charge account step of ForeignBeneficiaryController):
 * the same rows as ChargeAccAdapter, with the selection kept in this wizard's view model. A null list
 * shows no rows.
 */
class AbroadChargeAccAdapter(
    items: ArrayList<AccountItem>?,
    context: Context,
    viewModel: ForeignAbroadTransferViewModel
) : ChargeAccAdapter(items ?: arrayListOf(), context, viewModel::selectedAccount)
