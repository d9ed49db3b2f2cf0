/*
 * One counting page for a single note value: keypad digits build a count, and the page shows it
 * along with its total, count times value. Each edit posts the change in that total to the
 * activity-scoped view model. Whether the leading icon is visible marks the page as empty;
 * setDisplayedNumber switches it, and the other methods read it to decide whether a number exists.
 * The step comes from the arguments written by newInstance, so pages must be created through it.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DeclaresActionsActivityViewPagerItemLayoutBinding;
import app.format.FormatUtils;

import java.math.BigDecimal;

public class DeclareNoteFragment extends Fragment {
    /**
     * Read from the arguments in onCreateView, so the getters that use it need the view to exist.
     */
    private CashCalculatePresenter.CashCalculateStep note;
    public DeclaresActionsActivityViewPagerItemLayoutBinding binding;
    private NewDeclarationViewModel viewModel;

    private void clearInputs() {
        binding.amountText.setText("");
        binding.titleText.setText("");
    }

    public static DeclareNoteFragment newInstance(CashCalculatePresenter.CashCalculateStep step) {
        DeclareNoteFragment fragment = new DeclareNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("enumNote", step);
        fragment.setArguments(args);
        return fragment;
    }

    public int getSmallResource() {
        return note.getSmallRes();
    }

    public double getNoteValue() {
        return note.getValue();
    }

    public String getInputNumber() {
        return binding.titleText.getNumber();
    }

    public BigDecimal getTotalAmount() {
        return binding.amountText.getBigDecimalNumber();
    }

    /**
     * setDisplayedNumber makes the icon visible only for an empty string and hides it for any
     * digits.
     */
    public boolean isPlaceholderVisible() {
        return binding.leadingIcon.getVisibility() == View.VISIBLE;
    }

    public void deleteDigit() {
        // The check keeps substring from running on an empty count, since the placeholder is
        // hidden only while the count has digits.
        if (!isPlaceholderVisible()) {
            String inputNum = getInputNumber();
            BigDecimal prevSum = getTotalAmount();

            inputNum = inputNum.substring(0, inputNum.length() - 1);
            setDisplayedNumber(inputNum);

            // The posted delta is negative here: removing the 2 from 32 on the 50 page goes from
            // 1600 to 150 and posts -1450.
            BigDecimal sumToAdd = getTotalAmount().subtract(prevSum);
            viewModel.postDepositAmount(sumToAdd);
        }
    }

    public void setDisplayedNumber(String inputNumber) {
        if (!inputNumber.isEmpty()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.leadingIcon.setVisibility(View.INVISIBLE);

            // The text is set before updateTotal because updateTotal reads the count back from
            // titleText; the description then reads amountText after the update.
            binding.titleText.setText(inputNumber);
            updateTotal();

            String desc = inputNumber + " " + getString(R.string.units_big) + " ₪" + note.getValue() + " " + getString(R.string.total_amount) + " " + binding.amountText.getText();
            binding.titleText.setContentDescription(desc);

            AccessibilityHelper.announce(getString(R.string.accessibility_selected2) + desc, getContext());

        } else {
            binding.footerLayout.setVisibility(View.INVISIBLE);
            binding.rootLayout.setVisibility(View.INVISIBLE);
            binding.leadingIcon.setVisibility(View.VISIBLE);
            clearInputs();

            String desc = "0 " + getString(R.string.units_big) + " ₪" + note.getValue() + " " + getString(R.string.total_amount) + " ₪0";
            binding.titleText.setContentDescription(desc);

            AccessibilityHelper.announce(getString(R.string.accessibility_selected2) + desc, getContext());

        }
        // Any edit hides the spinner that showLoading made visible.
        binding.trailingIcon.setVisibility(View.GONE);
    }

    public void updateTotal() {
        // The count is parsed as a localized number and multiplied by the note value, so 12 on the
        // 0.5 page gives 6.
        double total = FormatUtils.parseLocalizedDouble(getInputNumber()) * getNoteValue();
        String totalStr = FormatUtils.formatUpToTwoDecimals(new BigDecimal(total));
        binding.amountText.setText(totalStr);
    }

    public void showLoading() {
        binding.trailingIcon.setVisibility(View.VISIBLE);
    }

    public void appendDigit(String digit) {
        String inputNum = getInputNumber();
        BigDecimal prevSum = getTotalAmount();

        // Ignores a leading zero and any digit past the fifth, so a count stays between 1 and
        // 99999.
        if (digit.equals("0") && inputNum.isEmpty() || inputNum.length() >= 5) {
            return;
        }

        inputNum += digit;
        setDisplayedNumber(inputNum);

        // Posts only the change this edit made: going from 3 to 32 on the 50 page moves the total
        // from 150 to 1600 and posts 1450, so totals from separate pages add up in the view model.
        BigDecimal sumToAdd = getTotalAmount().subtract(prevSum);
        viewModel.postDepositAmount(sumToAdd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every page shares one view model instance.
        viewModel = ViewModelProviders.of(getActivity()).get(NewDeclarationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.declares_actions_activity_view_pager_item_layout, null, false);
        binding.rootLayout.setVisibility(View.INVISIBLE);
        binding.footerLayout.setVisibility(View.INVISIBLE);
        // The whole page is mirrored around its vertical axis.
        binding.getRoot().setRotationY(180);
        note = (CashCalculatePresenter.CashCalculateStep) getArguments().getSerializable("enumNote");

        int drawable = note.getRes();

        // A zero id skips setting the image and leaves the layout's default.
        if(drawable!=0){
            binding.statusIcon.setImageDrawable(getContext().getDrawable(drawable));
        }

        String desc = "0 " + getString(R.string.units_big) + " ₪" + note.getValue() + " " + getString(R.string.total_amount) + " ₪0";
        binding.titleText.setContentDescription(desc);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
