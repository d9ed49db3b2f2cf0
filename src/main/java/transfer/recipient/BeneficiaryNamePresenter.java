package transfer.recipient;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.ForeignInternalTransferViewModel;

import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import java.util.List;

class BeneficiaryNamePresenter {

    private final Context context;
    private final BeneficiaryNameView view;
    private final ForeignInternalTransferViewModel viewModel;
    private final LifecycleOwner owner;
    private NameTextWatcher nameWatcher;
    private boolean prefilled = false;

    public BeneficiaryNamePresenter(Context context, BeneficiaryNameView view, LifecycleOwner owner,
                                    ForeignInternalTransferViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    private void showError(String errorMsg) {
        GenericPopupFragment.PopupBuilder popBuild = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(errorMsg).setIcon(R.drawable.icon_error_note);
        GenericPopupFragment popup = popBuild.build();
        ActionBannerTab activity = (ActionBannerTab) context;
        FragmentManager fm = activity.getSupportFragmentManager();
        popup.showDialog(fm);
    }

    public String getNamePattern() {
        return "([a-zA-Z\\u0590-\\u05fe]{1})([a-zA-Z0-9 \\,\\u0022\\u0590-\\u05fe])*";
    }

    public InputFilter[] createInputFilters() {
        return new InputFilter[]{
                new NameInputFilter(),
                new InputFilter.LengthFilter(60)
        };
    }

    public void prefill() {
        nameWatcher = new NameTextWatcher();
        view.addNameWatcher(nameWatcher);

        String creditAccountName = viewModel.getCreditAccountName();
        if (FormatUtils.hasText(creditAccountName)) {
            prefilled = true;
            view.setInputText(creditAccountName);
        }
    }

    public void dismissKeyboardDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.closeWizard();
            }
        }, 200);
    }

    public void dismissKeyboard() {
        view.closeWizard();
    }

    public void submitName(String name) {
        viewModel.setCreditAccountName(name);
        view.showProgress();
        viewModel.loadBranches()
                .observe(owner, new ResponseObserver<>(new NameLookupCallback()));
    }

    public void release() {
        if (nameWatcher != null) {
            view.removeNameWatcher(nameWatcher);
        }
        view.close();
    }

    public interface BeneficiaryNameView {
        void addNameWatcher(NameTextWatcher watcher);
        void removeNameWatcher(NameTextWatcher watcher);
        void setInputText(String title);
        void goToNextStep();
        void showProgress();
        void dismissProgress();
        void showError(String msg);
        void setDisplayedName(String name);
        void setButtonVisibility(int visibility);
        void resetView();
        void close();
        void closeWizard();
    }

    // A prefilled name that fails the pattern is reported once and accepted instead of being blocked.
    private class NameInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            StringBuilder updated = new StringBuilder(dest);
            updated.replace(dstart, dend, source.subSequence(start, end).toString());

            if (updated.toString().equals("")) {
                return null;
            } else if (!FormatUtils.trimLeadingZerosAndSpaces(updated.toString())
                    .matches(getNamePattern())) {
                if (prefilled) {
                    view.showError(context.getResources()
                            .getString(R.string.beneficiary_name_error2));
                    prefilled = false;
                    return null;
                }
                return dest.subSequence(dstart, dend);
            } else {
                prefilled = false;
                return null;
            }
        }
    }

    private class NameLookupCallback
            implements ResponseObserver.ResultListener<List<BranchesData.BankBranchesListBean.BranchInfoEntryBean>> {
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, List<BranchesData.BankBranchesListBean
                .BranchInfoEntryBean> branchInfoEntryBeanList) {
            view.dismissProgress();
            viewModel.observeBranches(owner);
            showError(error.getMsgText());
        }

        @Override
        public void onSuccess(List<BranchesData.BankBranchesListBean
                .BranchInfoEntryBean> branchInfoEntryBeanList) {
            view.dismissProgress();
            viewModel.observeBranches(owner);
            release();
            view.goToNextStep();
        }
    }

    public class NameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();

            if (name != null) {
                view.setDisplayedName(name);
            }

            if (name.matches(getNamePattern())) {
                view.setButtonVisibility(View.VISIBLE);
                view.resetView();
            } else if (!FormatUtils.hasText(name)) {
                view.setButtonVisibility(View.INVISIBLE);
                view.resetView();
            } else {
                view.setButtonVisibility(View.VISIBLE);
            }
        }
    }
}
