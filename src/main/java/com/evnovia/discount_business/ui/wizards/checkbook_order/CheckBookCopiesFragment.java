/*
 * Wizard step that offers the check book copies choices as a single-choice list and reports the
 * chosen CopiesOption to the hosting activity. newInstance packs the server's availability flags,
 * the previous order's copies code and any earlier choice into the arguments, and onCreate unpacks
 * them into fields. getItems builds the visible rows and records the row index of each option.
 * performContinue and getInitialSelection translate between those indices and CopiesOption in
 * opposite directions, so both rely on the indices getItems assigns.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;

import android.text.InputType;
import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.ModelDetails;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;

import wizard.SingleChoiceFragment;
import wizard.WizardStepFragment;

/**
 * Check book order wizard step for picking the copies amount
 */

public class CheckBookCopiesFragment extends SingleChoiceFragment {
    /**
     * Five options come from four availability flags: TWO_COPIES_YELLOW and TWO_COPIES_BLUE are
     * both governed by the single two-copies flag.
     */
    public enum CopiesOption {
        NO_COPIES, ONE_COPY, TWO_COPIES_YELLOW, TWO_COPIES_BLUE, THREE_COPIES;
    }
    private boolean showNoCopies;
    private boolean showOneCopy;
    private boolean showTwoCopies;
    private boolean showThreeCopies;

    /**
     * Copies code of the previous order. It is used for preselection only when no option was
     * chosen yet.
     */
    private String lastOrderCopies;

    /**
     * Row position of each option in the list getItems returns, or -1 while the option is not
     * shown or getItems has not run.
     */
    private int noCopiesIndex;
    private int oneCopyIndex;
    private int twoCopiesYellowIndex;
    private int twoCopiesBlueIndex;
    private int threeCopiesIndex;

    private CopiesOption selectedOption;

    public static final String CLASS_TAG = CheckBookCopiesFragment.class.getCanonicalName();

    CopiesSelectionListener listener;

    /**
     * Every option starts shown and every index starts at -1. A flag missing from the arguments
     * therefore leaves its option visible, and an index getItems never assigns keeps meaning
     * hidden.
     */
    private void resetState() {
        showNoCopies = true;
        showOneCopy = true;
        showTwoCopies = true;
        showThreeCopies = true;

        noCopiesIndex = -1;
        oneCopyIndex = -1;
        twoCopiesYellowIndex = -1;
        twoCopiesBlueIndex = -1;
        threeCopiesIndex = -1;
    }

    public interface CopiesSelectionListener {
        void onCopiesSelected(CopiesOption selectedOption);
    }

    public static WizardStepFragment newInstance(CheckBookOrderInitializeResponse checkBookOrderInitializeInfo, CopiesOption selectedOption) {
        CheckBookCopiesFragment fragment = new CheckBookCopiesFragment();
        Bundle args = new Bundle();
        // Only the first model details entry is read. If it is null, the flags are left out and
        // onCreate treats every option as shown.
        ModelDetails detailsBlock = checkBookOrderInitializeInfo.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.ModelDetailsBlock.get(0);
        if(detailsBlock != null){
            args.putString("nocopies", detailsBlock.NoCopiesFalg);
            args.putString("oneCopy", detailsBlock.OneCopyFalg);
            args.putString("twoCopies", detailsBlock.TwoCopiesFalg);
            args.putString("threeCopies", detailsBlock.ThreeCopiesFalg);
        }
        // Stored only when FormatUtils.hasText accepts it; otherwise onCreate reads null for
        // lastOrderCopies.
        String prevCopies = checkBookOrderInitializeInfo.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.PreviousOrderModelDetailsBlock.get(0).CopiesCode;
        if(FormatUtils.hasText(prevCopies)){
            args.putString("lastOrder", prevCopies);
        }

        // The earlier choice, possibly null, takes precedence over lastOrder in
        // getInitialSelection.
        args.putSerializable("selectedCopies", selectedOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performContinue() {
        if(listener != null) {
            CopiesOption selection = null;
            int selected = adapter.getSelectedIndex();
            // Hidden options keep index -1, so a nonnegative selection can only equal an index
            // getItems assigned. For example, with the no-copies flag "False" the rows are one
            // copy 0, yellow 1, blue 2 and three 3, and selecting row 2 gives TWO_COPIES_BLUE.
            if(selected < 0){
                selection = null;
            }else if(selected == noCopiesIndex){
                selection = CopiesOption.NO_COPIES;
            }else if(selected == oneCopyIndex){
                selection = CopiesOption.ONE_COPY;
            }else if(selected == twoCopiesYellowIndex){
                selection = CopiesOption.TWO_COPIES_YELLOW;
            }else if(selected == twoCopiesBlueIndex ){
                selection = CopiesOption.TWO_COPIES_BLUE;
            }else if(selected == threeCopiesIndex){
                selection = CopiesOption.THREE_COPIES;
            }
            // Writing the choice back into the arguments lets a later onCreate read it into
            // selectedOption, so the step reopens with this choice preselected.
            Bundle args = getArguments();
            args.putSerializable("selectedCopies", selection);
            setArguments(args);
            // The listener receives null when no row is selected.
            listener.onCopiesSelected(selection);
        }
    }

    @Override
    protected ArrayList<String> getItems() {
        ArrayList<String> items = new ArrayList<>();
        // Rows are added in a fixed order, and each index is the list size right after its add, so
        // a hidden option shifts the later ones up.
        if(showNoCopies){
            items.add(getResources().getString(R.string.no_copies));
            noCopiesIndex = items.size() - 1;
        }
        if(showOneCopy){
            items.add(getResources().getString(R.string.one_copy));
            oneCopyIndex = items.size() - 1;
        }
        if(showTwoCopies){
            items.add(getResources().getString(R.string.two_copies_yellow));
            twoCopiesYellowIndex = items.size() - 1;
            items.add(getResources().getString(R.string.two_copies_blue));
            twoCopiesBlueIndex = items.size() - 1;
        }
        if(showThreeCopies){
            items.add(getResources().getString(R.string.three_copies));
            threeCopiesIndex = items.size() - 1;
        }
        return items;
    }

    @Override
    public void proceed() {
        // hasSelection comes from SingleChoiceFragment. Without a selection the step does not
        // advance, and a warning popup asks the user to choose copies.
        if(hasSelection){
            super.proceed();
        } else {
            new GenericPopupFragment.PopupBuilder(getActivity())
                    .setIcon(R.drawable.warning_icon)
                    .setMessageRes(R.string.must_choose_copies)
                    .setRightButtonRes(R.string.general_approval)
                    .build().showDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getInitialSelection() {
        // -1 means no row is preselected. It is also returned when the chosen or previous option
        // is hidden, since that option's index is still -1.
        int preSelected = -1;
        if(selectedOption != null){
            switch(selectedOption){
                case ONE_COPY:
                    preSelected = oneCopyIndex;
                    break;
                case NO_COPIES:
                    preSelected = noCopiesIndex;
                    break;
                case TWO_COPIES_BLUE:
                    preSelected = twoCopiesBlueIndex;
                    break;
                case TWO_COPIES_YELLOW:
                    preSelected = twoCopiesYellowIndex;
                    break;
                case THREE_COPIES:
                    preSelected = threeCopiesIndex;
                    break;
            }
        }else if(FormatUtils.hasText(lastOrderCopies)){
            // map the previous order's copies code to its option
            switch(lastOrderCopies){
                // A code not listed here leaves preSelected at -1.
                case "00":
                    preSelected = oneCopyIndex;
                    break;
                case "01":
                    preSelected = twoCopiesYellowIndex;
                    break;
                case "05":
                    preSelected = noCopiesIndex;
                    break;
                case "07":
                    preSelected = twoCopiesBlueIndex;
                    break;
                case "10":
                    preSelected = threeCopiesIndex;
                    break;
            }
        }
        return preSelected;
    }

    @Override
    public void initStep() {
        // Reports the current selection, possibly null, to the listener as soon as the step
        // starts.
        performContinue();
    }

    @Override
    public void loadStepData() {
        // Only clears the host's errors; this step loads no data.
        host.clearErrors();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.copies;
    }

    @Override
    protected int getKeyboardInputType() {
        // TYPE_NULL together with the empty input filters and the empty applyStepText means this
        // step takes no typed text.
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try{
            // The listener is the activity only if the activity implements
            // CopiesSelectionListener. Otherwise it is null, and performContinue does nothing.
            listener = (CopiesSelectionListener) getActivity();
        }
        catch(ClassCastException e){
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        resetState();
        if(args != null){
            // Only the exact string "False" hides an option, so null or any other value shows it.
            // This is the opposite of CustomerNameFragment, which shows an option only on "True".
            showNoCopies = !"False".equals(args.getString("nocopies"));
            showOneCopy = !"False".equals(args.getString("oneCopy"));
            showTwoCopies = !"False".equals(args.getString("twoCopies"));
            showThreeCopies = !"False".equals(args.getString("threeCopies"));
            lastOrderCopies = args.getString("lastOrder");

            // Restores the choice saved by newInstance or performContinue; it is null when none
            // was made.
            selectedOption = (CopiesOption) args.getSerializable("selectedCopies");
        }
    }
}
