/*
 * Turns a prepared InterestInfo into the popup shown for a deposit's interest. Categories flagged
 * as rising or combined get a SpecialInterestsDialog, which receives the category id, the popup
 * rate periods and a Bundle of extra values. Every other category gets a generic popup that shows
 * the yearly interest text next to a details icon.
 */
package deposit.details;

import android.content.Context;
import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.deposits.SpecialInterestsDialog;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import deposit.details.InterestTextFormatter.InterestInfo;

public class InterestDialogBuilder {

    private final InterestInfo interestInfo;

    public InterestDialogBuilder(InterestInfo interestInfo) {

        this.interestInfo = interestInfo;
    }

    public GenericPopupFragment createDialog(Context context) {
        GenericPopupFragment dialog;

        if (interestInfo.isRisingOrCombined()) {
            Bundle bundle = new Bundle();

            // The minimal interest is written only when present, so the dialog finds the key
            // missing rather than a zero value.
            if (interestInfo.getMinimalInterest() != null) {
                bundle.putDouble("minimalInterestForCalc", interestInfo.getMinimalInterest());
            }
            bundle.putString("incrementFromStartFlag", interestInfo.getIncrementFromStartFlag());
            bundle.putDouble("variableRate", interestInfo.getVariableRate());

            // Open a popup
            dialog = SpecialInterestsDialog.newInstance(interestInfo.getPeriodIndex(), interestInfo.getRatePeriods(), bundle);
        } else {
            dialog = new GenericPopupFragment.PopupBuilder(context)
                    .setMessage(interestInfo.getYearlyInterestText())
                    .setIcon(R.drawable.details_icon)
                    .build();
        }
        return dialog;
    }

}
