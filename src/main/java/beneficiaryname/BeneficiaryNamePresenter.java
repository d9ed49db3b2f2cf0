/*
 * Holds the state behind the name step: the name first read from
 * TransferViewModel.getSourceBranch, a pending name saved by the host, and one text watcher that
 * mirrors typing into the hint. The fragment calls showStep once its content is built, attach when
 * the host becomes busy, setPendingName when it clears, and detach when it leaves. All output goes
 * through BeneficiaryNameView, so the presenter never touches views directly.
 */
package beneficiaryname;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;

import app.format.FormatUtils;
import app.bravania.TransferViewModel;

public class BeneficiaryNamePresenter {
    private BeneficiaryNameView view;
    private Context context;
    private int step;
    private LifecycleOwner lifecycleOwner;
    private TransferViewModel viewModel;
    private NameTextWatcher textWatcher;
    /**
     * Seeded from the view model and overwritten on every text change, so attach restores the
     * latest typed text; attach clears it once used.
     */
    private String initialName;
    /**
     * Used by attach only when initialName has no text, and cleared once applied.
     */
    private String pendingName;

    public interface BeneficiaryNameView {
        void bindView();

        void setNameText(String text);

        void showHint(String text);

        void setContinueText(String text);

        void disableInput();

        int getStepNumber();

        void removeTextWatcher(NameTextWatcher textWatcher);

        void addTextWatcher(NameTextWatcher textWatcher);

        void showNameLabel(String text);
    }

    public BeneficiaryNamePresenter(Context context, LifecycleOwner lifecycleOwner, TransferViewModel viewModel, BeneficiaryNameView view, int step) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.view = view;
        this.step = step;

        initialName = viewModel.getSourceBranch();
    }

    public void detach() {
        view.removeTextWatcher(textWatcher);
        view.disableInput();
    }

    public void showStep() {
        // Example: with step 3 and a view count of 3 it shows the stored name or the hint; with a
        // count of 4 it calls disableInput instead.
        if (step == view.getStepNumber()) {
            view.setContinueText(context.getResources().getString(R.string.continue_action));
            if (viewModel.getSourceBranch() == null || viewModel.getSourceBranch().isEmpty()) {
                String hint = context.getResources().getString(R.string.english_name_of_beneficiary_hint);
                view.showHint(hint);
            } else {
                view.showHint(viewModel.getSourceBranch());
                view.setNameText(viewModel.getSourceBranch());
            }
        } else {
            view.disableInput();
        }
    }

    public void attach() {
        // Created once and reused, so removeTextWatcher in detach removes the same instance that
        // attach added.
        if (textWatcher == null) {
            textWatcher = new NameTextWatcher();
        }
        view.addTextWatcher(textWatcher);
        // initialName wins over pendingName; each is shown once and then cleared, so a later
        // attach does not apply it again.
        if (FormatUtils.hasText(initialName)) {
            view.setNameText(initialName);
            initialName = null;
        } else if (FormatUtils.hasText(pendingName)) {
            view.setNameText(pendingName);
            pendingName = null;
        }
        view.bindView();
    }

    public class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String bName = s.toString();
            // Keeping the latest text here lets the next attach put it back into the input.
            initialName = bName;

            if (bName.isEmpty()) {
                String hint = context.getResources().getString(R.string.english_name_of_beneficiary_hint);
                view.showHint(hint);
                view.showNameLabel(context.getResources().getString(R.string.english_name_of_beneficiary));

            } else {
                view.showHint(bName);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void setPendingName(String pendingName) {
        // Ignored before the first attach, and a null never replaces a stored pending name.
        if (textWatcher != null && pendingName != null) {
            this.pendingName = pendingName;
        }
    }

}
