/*
 * Shows up to four labelled loan detail rows: end date, interest, refund date and refund amount.
 * newInstance copies the row values from a Bundle, and the currency and visibility flags from its
 * arguments, into instance fields. onCreateView then inflates the layout, and onViewCreated fills
 * each row through bindItemRow. After filling the rows it hides each one whose flag is false and
 * adjusts the section dividers. The values live only in fields set by newInstance, not in the
 * fragment's arguments, so they must be set before the view is created.
 */
package app.loans.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.LoanExpandBinding;
import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.loans.LoanExpandFragmentItemHolderView;

/**
 *
 * Show the loan expand details inside a fragment.
 */
public class LoanExpandFragment extends Fragment {

    private String endDate;
    private String interest;
    private String refundDate;
    private String refundAmount;
    private String refundCurrency;
    private boolean showEndDate;
    private boolean showInterest;
    private boolean showRefundDate;
    private boolean showRefundAmount;
    private LoanExpandBinding binding;

    /**
     * Sets the icon and subtitle, then shows the data in one of three ways: as an amount with
     * currency, through setPresent, or as a plain title. isAmount is checked first, so when both
     * flags are true the amount branch wins. The content description starts with the subtitle and
     * a newline, then appends the text read back from the view, so it carries the view's own
     * formatting. Null data leaves the value unset and the description holds only the subtitle.
     */
    private void bindItemRow(LoanExpandFragmentItemHolderView view, int iconId, String data,
                             String subtitle, boolean isAmount, String refundCurrency,
                             boolean isInterest) {
        String contentDescription;
        contentDescription = subtitle + "\n ";
        view.setIcon(iconId);
        view.setSubtitle(subtitle);

        if (isAmount) {
            if (data != null) {
                view.showAmount(data, refundCurrency);
                contentDescription += view.getAmount().getText() + "\n ";
            }
        } else if (isInterest) {
            if (data != null) {
                view.setPresent(data);
                contentDescription += view.getTitle().getText() + "\n ";
            }
        } else {
            if (data != null) {
                view.setTitle(data);
                contentDescription += view.getTitle().getText() + "\n ";
            }
        }
        view.setContentDescription(contentDescription);

    }

    /**
     * Reads the keys "endDate", "interest", "refundDate" and "refudnAmount" exactly as spelled.
     * Bundle.getString returns null for a missing key, which bindItemRow treats as no value.
     * extras must not be null.
     */
    public static LoanExpandFragment newInstance(Bundle extras , String refundCurrency,
                                                 boolean showEndDate , boolean showInterest ,
                                                 boolean showRefundDate, boolean showRefundAmount){
        LoanExpandFragment loanExpandFragment = new LoanExpandFragment();
        loanExpandFragment.endDate = extras.getString("endDate");
        loanExpandFragment.interest = extras.getString("interest");
        loanExpandFragment.refundDate = extras.getString("refundDate");
        loanExpandFragment.refundAmount = extras.getString("refudnAmount");
        loanExpandFragment.refundCurrency= refundCurrency;
        loanExpandFragment.showEndDate =showEndDate;
        loanExpandFragment.showInterest = showInterest;
        loanExpandFragment.showRefundDate = showRefundDate;
        loanExpandFragment.showRefundAmount = showRefundAmount;
        return loanExpandFragment ;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoanExpandBinding.inflate(inflater, container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows are bound from fourth to first, each label read from string resources; only the
        // refund amount row receives a currency.
        bindItemRow(binding.fourthItemView, R.drawable.loan_end_date_icon, endDate,
                getContext().getResources().getString(R.string.end_date), false, null, false);
        bindItemRow(binding.thirdItemView, R.drawable.loan_interest_icon, interest,
                getContext().getResources().getString(R.string.interest), false, null, true);

        bindItemRow(binding.secondItemView, R.drawable.refund_date_icon, refundDate,
                getContext().getResources().getString(R.string.refund_date), false, null, false);
        // The raw refund amount string is formatted before binding, so the row shows the formatted
        // value.
        String data = FormatUtils.formatAmount(refundAmount);
        bindItemRow(binding.firstItemView, R.drawable.refund_amount_icon, data,
                getContext().getResources().getString(R.string.refund_amount), true,
                refundCurrency, true);

        // Hiding runs after binding, so hidden rows still hold their content; GONE also removes
        // their space from the layout.
        if (!showEndDate) {
            binding.fourthItemView.setVisibility(View.GONE);
        }
        if (!showInterest) {
            binding.thirdItemView.setVisibility(View.GONE);
        }
        if (!showRefundDate) {
            binding.secondItemView.setVisibility(View.GONE);
        }
        if (!showRefundAmount) {
            binding.firstItemView.setVisibility(View.GONE);
        }
        // Dividers at both ends of firstSectionLayout appear when a whole pair of rows is hidden.
        // For example, with showEndDate and showInterest both false the first clause is true, even
        // if both refund rows stay visible.
        if ((!showEndDate && !showInterest) || (!showRefundDate && !showRefundAmount)) {
            binding.firstSectionLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END);
        }
    }
}
