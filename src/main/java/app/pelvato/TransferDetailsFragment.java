/*
 * Shows a transfer summary screen whose fields are filled by a PelvaToPresenter rather than by the
 * fragment itself. The fragment reads its workflow flag from the arguments written by newInstance
 * and gets two activity-scoped view models. It hands both to the presenter together with a
 * ViewUpdater, whose methods write each value into one view of the inflated binding. Once the view
 * exists, the texts then shown are joined into one content description for the button container,
 * and an IndexListener set from outside is told one index on view creation and another on view
 * destruction.
 */
package app.pelvato;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;

import app.databinding.TransferDetailsViewBinding;

import wizard.SolbelioViewModel;

import app.bravania.TransferViewModel;

public class TransferDetailsFragment extends Fragment {
    private TransferDetailsViewBinding binding;
    private TransferViewModel viewModel;
    /**
     * Copied from the "workflow" argument in onCreateView; it stays false when the fragment has no
     * arguments, for example when built with the constructor instead of newInstance.
     */
    private boolean workflow;
    /**
     * Created anew in each onCreateView, so a recreated view gets a fresh presenter bound to a
     * fresh ViewUpdater.
     */
    private PelvaToPresenter presenter;

    /**
     * Stores the flag under the same "workflow" key that onCreateView reads; renaming one key
     * without the other leaves the flag false.
     */
    public static TransferDetailsFragment newInstance(boolean workflow) {
        TransferDetailsFragment fragment = new TransferDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("workflow", workflow);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Never set by the fragment itself and used without a null check in onViewCreated and
     * onDestroyView, so setCardsNavigator has to be called before the view is created.
     */
    private IndexListener cardsNavigator;

    public void setCardsNavigator(IndexListener cardsNavigator) {
        this.cardsNavigator = cardsNavigator;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates with the fragment's own inflater and no parent, so the container argument is
        // not used; the root is returned below for the framework to attach.
        binding = TransferDetailsViewBinding.inflate(getLayoutInflater());
        // Scoped to the activity, so other fragments of the same activity that ask for
        // TransferViewModel get this same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(TransferViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            workflow = args.getBoolean("workflow");
        }
        SolbelioViewModel solbelioViewModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
        // The presenter gets the workflow flag read just above, so the arguments must be read
        // before this line.
        presenter = new PelvaToPresenter(getActivity(), solbelioViewModel, this, viewModel, workflow);

        // The views stay as inflated until the presenter calls back into this ViewUpdater.
        presenter.attachSummaryView(new ViewUpdater());



        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Sends index 1 before the view is torn down, the counterpart of index 4 sent in
        // onViewCreated.
        cardsNavigator.onIndexSelected(1);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Build the content description from the displayed values
        String hebrewName = getString(R.string.hebrew_name_title) + " " + binding.row1Value.getText() + " ";
        // This reads row5Value, which setRecipientName writes.
        String englishName = getString(R.string.english_name_title) + " " + binding.row5Value.getText() + " ";
        String idNumber = getString(R.string.identifier_tran) + " " + binding.row7Value.getText() + " ";
        // If headerSubtitle shows X, this piece ends in X with no trailing space, so the bank
        // title follows X directly; the branch, purpose and reference pieces end the same way.
        String iban = getString(R.string.IBAN_number_parentheses_title) + " " + binding.headerSubtitle.getText();
        String bank = getString(R.string.beneficiary_bank_title) + " " + binding.row4Extra.getText() + " ";
        String branch = getString(R.string.beneficiary_branch_title) + " " + binding.row8Value.getText();
        String accountNumber = getString(R.string.account_number_title) + " " + binding.row1Extra.getText() + " ";
        // row6Value holds the text passed to setAmount.
        String amountText = getString(R.string.gold_transfer_amount_transfer_title) + " " + binding.row6Value.getText() + " ";
        String purpose = getString(R.string.actions_status_history_expand_title_action_details_purpose) + " " + binding.footerNote.getText();
        String reference = getString(R.string.transaction_reference_number_title) + " " + binding.row12Extra.getText();

        // Pieces are joined as they are. Some end in a space and some do not.
        String description = hebrewName +
                englishName +
                idNumber +
                iban +
                bank +
                branch +
                accountNumber +
                amountText +
                purpose +
                reference;

        // Built once from the texts present at this moment; values the presenter writes later are
        // not reflected until the view is created again.
        binding.buttonContainer.setContentDescription(description);
        cardsNavigator.onIndexSelected(4);
    }
    /**
     * Maps each TransferSummaryView call onto a view of the binding; every method except
     * showErrorMessage touches views directly, so the presenter must call those on the main
     * thread.
     */
    private class ViewUpdater implements PelvaToPresenter.TransferSummaryView {


        @Override
        public void setReferenceVisibility(int visibility) {
            binding.row13Container.setVisibility(visibility);
        }

        @Override
        public void setBankName(String name) {
            binding.row4Extra.setText(name);
        }

        @Override
        public void setComment(String text) {
            binding.footerNote.setText(text);
        }

        @Override
        public void showErrorMessage(String message) {
            // Posts the write through runOnUiThread, so this method, unlike the other setters, may
            // be called from a background thread.
            getActivity().runOnUiThread(() -> binding.row8Value.setText(message));
        }

        @Override
        public void setAccountNumber(String account) {
            binding.row1Extra.setText(account);

        }

        @Override
        public void setReference(String ref) {
            binding.row12Extra.setText(ref);
        }

        @Override
        public void setRecipientName(String name) {
            binding.row5Value.setText(name);
        }

        @Override
        public void setIbanText(String iban) {
            binding.headerSubtitle.setText(iban);
        }

        @Override
        public void setBeneficiaryIdVisibility(int visibility) {
            binding.row8Container.setVisibility(visibility);
        }

        /**
         * Writes into row13Amount, a view whose text the content description does not read.
         */
        @Override
        public void setSenderName(String name) {binding.row13Amount.setText(name);

        }

        @Override
        public void setBeneficiaryId(String id) {

            binding.row7Value.setText(id);
        }

        /**
         * Fills up to eight optional rows: each argument that is non-null and non-empty makes its
         * container visible and sets its text, while a null or empty one leaves that row as it was
         * and never hides it. For example, showSummary("A", null, "", ...) shows row10Layout with
         * A and leaves the rows for row2 and row3 unchanged.
         */
        @Override
        public void showSummary(String row101, String row2, String row3, String row4, String row5, String row6, String row7, String row8) {
            if (row101 != null && !row101.isEmpty()) {
                binding.row10Value.setText(row101);
                binding.row10Layout.setVisibility(View.VISIBLE);
            }

            if (row2 != null && !row2.isEmpty()) {
                binding.row3Container.setVisibility(View.VISIBLE);
                binding.row2Label.setText(row2);
            }

            if (row3 != null && !row3.isEmpty()) {
                binding.row1Container.setVisibility(View.VISIBLE);
                binding.headerValue.setText(row3);
            }

            if (row4 != null && !row4.isEmpty()) {
                binding.row10Container.setVisibility(View.VISIBLE);
                binding.row9Label.setText(row4);
            }

            if (row5 != null && !row5.isEmpty()) {
                binding.row4Container.setVisibility(View.VISIBLE);
                binding.row3Value.setText(row5);
            }

            if (row6 != null && !row6.isEmpty()) {
                binding.row11Layout.setVisibility(View.VISIBLE);
                binding.row10Note.setText(row6);
            }

            if (row7 != null && !row7.isEmpty()) {
                binding.row11Container.setVisibility(View.VISIBLE);
                binding.row11Label.setText(row7);
            }

            if (row8 != null && !row8.isEmpty()) {
                binding.row12Container.setVisibility(View.VISIBLE);
                binding.row11Extra.setText(row8);
            }
        }


        /**
         * The content description includes this amount only if the presenter calls this before
         * onViewCreated runs.
         */
        @Override
        public void setAmount(String text) {

            binding.row6Value.setText(text);
        }
    }

}
