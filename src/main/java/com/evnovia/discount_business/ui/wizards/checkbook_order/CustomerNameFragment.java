/*
 * Wizard step that offers where the customer name goes on the check book as a single-choice list
 * and reports the chosen CustomerNameOption to the hosting activity. newInstance copies the
 * server's four availability flags, the previous order's name code and any earlier choice into the
 * arguments, and onCreate reads them back into fields. getItems assigns each shown option its row
 * index. performContinue maps the selected row to an option, and getInitialSelection maps an
 * option or previous code back to a row.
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

/**
 * Check book order pick customer name wizard step
 */

public class CustomerNameFragment extends SingleChoiceFragment {
    public enum CustomerNameOption {
        NO_COSTUMER, ON_CHECK, ON_STUB, ON_CHECK_AND_STUB;
    }
    /**
     * These stay false unless onCreate finds the flag equal to "True", so with no arguments the
     * list is empty.
     */
    private boolean showNoCustomer;
    private boolean showOnCheck;
    private boolean showOnStub;
    private boolean showOnCheckAndStub;

    /**
     * Customer name code of the previous order. It is used for preselection only when no option
     * was chosen.
     */
    private String defaultName;

    /**
     * Row of each option in the list from getItems, or -1 when the option is hidden.
     */
    private int noCustomerIndex;
    private int onCheckIndex;
    private int onStubIndex;
    private int onCheckAndStubIndex;

    private CustomerNameOption selection;

    public static final String CLASS_TAG = CustomerNameFragment.class.getCanonicalName();

    CustomerNameSelectionListener listener;

    /**
     * Only the indices are reset here; the show flags are set in onCreate.
     */
    private void resetState() {
        noCustomerIndex = -1;
        onCheckIndex = -1;
        onStubIndex = -1;
        onCheckAndStubIndex = -1;
    }

    public interface CustomerNameSelectionListener {
        void onCustomerNameSelected(CustomerNameOption option);
    }

    public static CustomerNameFragment newInstance(CheckBookOrderInitializeResponse checkBookOrderInitialize, CustomerNameOption name) {
        CustomerNameFragment fragment = new CustomerNameFragment();

        Bundle args = new Bundle();
        // Only the first model details entry supplies the flags. If it is null they are omitted,
        // onCreate reads null, and every option is hidden.
        ModelDetails detailsBlock = checkBookOrderInitialize.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.ModelDetailsBlock.get(0);
        if(detailsBlock != null){
            args.putString("noCustomer", detailsBlock.NoCustomerNameFlag);
            args.putString("onCheck", detailsBlock.CustomerNameOnCheckFlag);
            args.putString("onStub", detailsBlock.CustomerNameOnStubFlag);
            args.putString("onCheckStub", detailsBlock.CustomerNameOnCheckAndStubFlag);
        }
        // Stored only when it has text; otherwise onCreate reads null for defaultName.
        String lastOrder = checkBookOrderInitialize.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.PreviousOrderModelDetailsBlock.get(0).CustomerNameChk;
        if(FormatUtils.hasText(lastOrder)){
            args.putString("def", lastOrder);
        }

        args.putSerializable("selection", name);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performContinue() {
        if(listener != null){
            CustomerNameOption selection = null;
            int selected = adapter.getSelectedIndex();
            // Hidden options keep index -1, which a nonnegative selection cannot equal, so each
            // shown row maps to exactly one option.
            if(selected < 0){
                selection = null;
            }else if(selected == noCustomerIndex){
                selection = CustomerNameOption.NO_COSTUMER;
            }else if(selected == onCheckIndex){
                selection = CustomerNameOption.ON_CHECK;
            }else if(selected == onStubIndex){
                selection = CustomerNameOption.ON_STUB;
            }else if(selected == onCheckAndStubIndex){
                selection = CustomerNameOption.ON_CHECK_AND_STUB;
            }
            // Saving the choice into the arguments lets onCreate restore it into selection when
            // the fragment is created again.
            Bundle args = getArguments();
            args.putSerializable("selection", selection);
            setArguments(args);
            listener.onCustomerNameSelected(selection);
        }
    }

    @Override
    protected ArrayList<String> getItems() {
        // current counts the rows added so far and becomes the next option's index.
        // noCustomerIndex can be the literal 0 because that option is always added first. For
        // example, with only onCheck and onCheckAndStub "True", onCheck gets 0, onCheckAndStub
        // gets 1 and the other two stay -1.
        int current = 0;
        ArrayList<String> items = new ArrayList<>();
        if(showNoCustomer){
            items.add(getResources().getString(R.string.no_customer));
            noCustomerIndex = 0;
            current++;
        }
        if(showOnCheck){
            items.add(getResources().getString(R.string.on_check));
            onCheckIndex = current;
            current++;
        }
        if(showOnStub){
            items.add(getResources().getString(R.string.on_stub));
            onStubIndex = current;
            current++;
        }
        if(showOnCheckAndStub){
            items.add(getResources().getString(R.string.on_check_and_stub));
            onCheckAndStubIndex = current;
        }
        return items;
    }

    @Override
    public void proceed() {
        // Without a selection, a warning popup asks for a customer name and the step does not
        // advance.
        if(hasSelection){
            super.proceed();
        } else {
            new GenericPopupFragment.PopupBuilder(getActivity())
                    .setIcon(R.drawable.warning_icon)
                    .setMessageRes(R.string.must_choose_customer_name)
                    .setRightButtonRes(R.string.general_approval)
                    .build().show(getActivity().getSupportFragmentManager(), "");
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
        // Stays -1 when nothing matches or the matching option is hidden, leaving no row
        // preselected.
        int selected = -1;
        if(selection != null){
            switch(selection){
                case NO_COSTUMER:
                    selected = noCustomerIndex;
                    break;
                case ON_CHECK:
                    selected = onCheckIndex;
                    break;
                case ON_STUB:
                    selected = onStubIndex;
                    break;
                case ON_CHECK_AND_STUB:
                    selected = onCheckAndStubIndex;
                    break;
            }
        }else if(FormatUtils.hasText(defaultName)){
            // map the previous order's customer name code to its option
            switch(defaultName){
                // Any other code leaves selected at -1.
                case "0":
                    selected = noCustomerIndex;
                    break;
                case "1":
                    selected = onCheckIndex;
                    break;
                case "2":
                    selected = onStubIndex;
                    break;
                case "3":
                    selected = onCheckAndStubIndex;
                    break;
            }
        }
        return selected;
    }

    @Override
    public void initStep() {
        // Pushes the current selection, possibly null, to the listener when the step starts.
        performContinue();
    }

    @Override
    public void loadStepData() {
        host.clearErrors();
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.customer_name;
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    protected int getKeyboardInputType() {
        // No typed input: TYPE_NULL together with the empty input filters and the empty
        // applyStepText.
        return InputType.TYPE_NULL;
    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try{
            // Null when the activity does not implement CustomerNameSelectionListener, which makes
            // performContinue do nothing.
            listener = (CustomerNameSelectionListener) getActivity();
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
            // An option shows only when its flag is exactly "True"; null, "False" or any other
            // text hides it.
            showNoCustomer = "True".equals(args.getString("noCustomer"));
            showOnCheck = "True".equals(args.getString("onCheck"));
            showOnStub = "True".equals(args.getString("onStub"));
            showOnCheckAndStub = "True".equals(args.getString("onCheckStub"));

            defaultName = args.getString("def");

            // The earlier choice from newInstance or performContinue. It outranks defaultName in
            // getInitialSelection.
            selection = (CustomerNameOption) args.getSerializable("selection");
        }
    }
}
