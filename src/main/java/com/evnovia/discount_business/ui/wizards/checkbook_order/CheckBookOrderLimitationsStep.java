/*
 * Shows one wizard step where the user can switch an amount limit and a validity-days limit on or
 * off and type a value for each. newInstance packs the server response and earlier wizard choices
 * into the arguments, onCreate reads them into fields, and createStepContent draws the cards from
 * those fields and wires the click listeners. A toggle click flips a checked flag and points
 * activeInput at a field; text from the host keyboard then arrives through applyStepText, which
 * formats it and revalidates. proceed moves on only when every checked field passes validation.
 * performContinue writes the choices back into the arguments and to the host listener. A check
 * example opens as a landscape overlay, and the step reports itself invalid until that overlay
 * closes.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeInfo;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.data.checkBookOrder.NegotiabilityData;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.wizards.checkbook_order.CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit;
import com.evnovia.discount_business.ui.wizards.checkbook_order.CustomerNameFragment.CustomerNameOption;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.CheckBookOrderLimitationsBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class CheckBookOrderLimitationsStep extends WizardStepFragment
{
    public static final String TAG = CheckBookOrderLimitationsStep.class.getCanonicalName();

    /**
     * Whether each card is shown at all; onCreate sets these true for any argument value other
     * than exactly "False".
     */
    private boolean hasAmountLimit;
    private boolean hasDaysLimit;
    /**
     * The user's on/off state for each limit. The click listeners toggle these, and validation and
     * the values reported by performContinue depend on them.
     */
    private boolean amountLimitChecked;
    private boolean daysLimitChecked;
    /**
     * Server minimums kept as strings. When one has text, a smaller typed value fails validation
     * and the minimum is shown under its card.
     */
    private String minAmount;
    private String minDays;
    /**
     * Limits from the previous order, used to fill a checked field only when no selected value
     * exists.
     */
    private String amountLimit;
    private String daysLimit;
    /**
     * The field that receives host keyboard text in applyStepText and whose length
     * createInputFilters sets. It stays null until a limit is switched on.
     */
    private DiscountFontEditText activeInput;
    private LimitationsListener listener;
    private NegotiabilityData negotiabilityData;
    /**
     * Carried unchanged to the example overlay so the preview matches the choices made in earlier
     * steps.
     */
    private CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit negotiabilitySelection;
    private CustomerNameFragment.CustomerNameOption nameSelection;
    /**
     * True while the example overlay is open; isStepValid returns false for that whole time.
     */
    private boolean exampleShowing;
    /**
     * Values typed during an earlier visit to this step. When filling a checked field they take
     * priority over the previous-order limits.
     */
    private String selectedDays;
    private String selectedAmount;
    private boolean changedSelection;

    private CheckBookOrderLimitationsBinding binding;


    protected int getKeyboardType()
    {
        return 2;
    }

    /**
     * Zero because the content is inflated in createStepContent.
     */
    @Override
    protected int getKeyboardInputType()
    {
        return InputType.TYPE_NULL;
    }

    @Override
    public int getStepTitleRes()
    {
        return R.string.limitations;
    }

    @Override
    protected boolean canContinue()
    {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters()
    {
        // With no active field there is nothing to limit. The amount field allows 13 characters
        // (10 + 3) and the days field allows 3.
        if ( activeInput == null )
            return null;
        int maxLength = 0;
        if ( activeInput.equals( binding.inputField ) )
        {
            maxLength = 10 + 3;
        } else if ( activeInput.equals( binding.secondInputField ) )
            maxLength = 3;
        InputFilter inputFilter = new InputFilter.LengthFilter( maxLength );
        return new InputFilter[]{inputFilter};
    }

    @Override
    public boolean isStepValid()
    {
        // Blocks the step while the example overlay covers it; OnCloseListener and onStepResumed
        // clear the flag.
        return !exampleShowing;
    }

    @Override
    public void onStepResumed()
    {

        super.onStepResumed();

        // Returns to portrait in case the example overlay left the activity in landscape, and
        // clears exampleShowing for the same reason.
        getActivity().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        exampleShowing = false;

    }

    @Override
    public void loadStepData()
    {
        // Hides the keyboard on load, because it is shown only after the user switches a limit on.
        host.hideKeyboard();
    }

    @Override
    protected View createStepContent( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // The binding must exist before the two update methods run, because both write straight
        // into its views.
        binding = CheckBookOrderLimitationsBinding.inflate( getLayoutInflater() );
        updateAmountLimitUi();
        updateDaysLimitUi();

        // The card and its input field share one toggle listener, so a tap on either switches that
        // limit on or off.
        binding.secondCard.setOnClickListener( new AmountLimitClickListener() );
        binding.inputField.setOnClickListener( new AmountLimitClickListener() );
        binding.firstCard.setOnClickListener( new DaysLimitClickListener() );
        binding.secondInputField.setOnClickListener( new DaysLimitClickListener() );
        // The two icons and fifthLabel all open the same example preview.
        binding.secondIcon.setOnClickListener( new ShowExampleClickListener() );
        binding.fifthLabel.setOnClickListener( new ShowExampleClickListener() );
        binding.firstIcon.setOnClickListener( new ShowExampleClickListener() );

        return binding.getRoot();

    }

    @Override
    public void applyStepText( String text )
    {
        // Any existing error row is hidden before revalidating, so only errors for the current
        // text remain. activeInput must already be set by a toggle click. Commas from the
        // thousands formatting are removed again in validateAmount before parsing.
        activeInput.setText( FormatUtils.formatThousandsInteger( text ) );

        binding.thirdIcon.setVisibility( View.GONE );
        binding.thirdLabel.setVisibility( View.GONE );
        binding.fourthIcon.setVisibility( View.GONE );
        binding.fourthLabel.setVisibility( View.GONE );
        validateInputs();
    }

    @Override
    public void onAttach( Context activity )
    {
        super.onAttach( activity );
        // Uses the host activity as the listener only if it implements LimitationsListener.
        // Otherwise the listener is null and performContinue reports nothing.
        try
        {
            listener = (CheckBookOrderLimitationsStep.LimitationsListener) getActivity();
        }
        catch ( ClassCastException e )
        {
            listener = null;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        Bundle bundle = this.getArguments();
        if ( bundle != null )
        {
            // Flags come as strings. A limit card counts as available unless its value is exactly
            // "False", while a limit counts as checked only when its value is exactly "True". The
            // keys must match those written by newInstance and performContinue.
            hasAmountLimit = !bundle.getString( "amount" ).equals( "False" );
            hasDaysLimit = !bundle.getString( "days" ).equals( "False" );
            amountLimitChecked = bundle.getString( "isAmountLismit" ).equals( "True" );
            daysLimitChecked = bundle.getString( "isDaysLimit" ).equals( "True" );
            minAmount = bundle.getString( "minAmount" );
            minDays = bundle.getString( "minDays" );
            amountLimit = bundle.getString( "amountLimit" );
            daysLimit = bundle.getString( "daysLimit" );
            negotiabilityData = bundle.getParcelable( "data" );
            negotiabilitySelection = (NegotiabilityLimit) bundle.getSerializable( "negotiabillitySelection" );
            nameSelection = (CustomerNameOption) bundle.getSerializable( "nameSelection" );
            selectedAmount = bundle.getString( "selectedAmount" );
            selectedDays = bundle.getString( "selectedDays" );
            // When none of the boolean extras is present, changedSelection defaults to false.
            changedSelection = bundle.getBoolean( "changedSele" );
        }
    }

    public static WizardStepFragment newInstance( CheckBookOrderInitializeResponse document,
                                                  NegotiabilityLimit negotiabilitySelection,
                                                  CustomerNameOption customerNameOption, String selectedAmount,
                                                  String selectedDays, boolean changedSelection, boolean isAmountLismit,
                                                  boolean isDaysLimit, boolean isUserAmountLismit,
                                                  boolean isUserDaysLimit )
    {

        CheckBookOrderLimitationsStep page = new CheckBookOrderLimitationsStep();
        // Supply the construction argument for this fragment
        Bundle args = new Bundle();
        // Only the first entry of each details block is read.
        CheckBookOrderInitializeInfo.ModelDetails details = document.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.ModelDetailsBlock.get( 0 );
        CheckBookOrderInitializeInfo.PreviousOrderModelDetails previousOrderModelDetails = document.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.PreviousOrderModelDetailsBlock.get( 0 );
        args.putString( "minAmount", details.MinAmountLimit );
        // An explicit user choice wins over the previous order. For example, with
        // isUserAmountLismit false and AmountLimitChk "True", the amount limit starts checked.
        if ( isUserAmountLismit )
        {
            args.putString( "isAmountLismit", isAmountLismit ? "True" : "False" );
        }
        else
        {
            args.putString( "isAmountLismit", previousOrderModelDetails.AmountLimitChk );
        }
        args.putString( "amountLimit", previousOrderModelDetails.AmountLimit );
        args.putString( "minDays", details.MinValidityDays );
        if ( isUserDaysLimit )
        {
            args.putString( "isDaysLimit", isDaysLimit ? "True" : "False" );
        }
        else
        {
            args.putString( "isDaysLimit", previousOrderModelDetails.ValidityLimitChk );
        }

        args.putString( "daysLimit", previousOrderModelDetails.ValidityDays );
        // These flags decide whether each card exists at all, which is separate from whether it
        // starts checked.
        args.putString( "amount", details.AmountLimitFlag );
        args.putString( "days", details.ValidityLimitFlag );
        args.putParcelable( "data", document.getNegotiabilityData() );
        args.putSerializable( "negotiabillitySelection", negotiabilitySelection );
        args.putSerializable( "nameSelection", customerNameOption );
        args.putString( "selectedAmount", selectedAmount );
        args.putString( "selectedDays", selectedDays );
        args.putBoolean( "changedSele", changedSelection );

        page.setArguments( args );
        return page;
    }

    private void showDaysError( final String errorMessage )
    {
        if ( isAdded() )
        {
            // The error rows are updated on the UI thread. isAdded is checked again inside the
            // runnable because the fragment may have detached before it runs, which would leave no
            // views to update.
            getActivity().runOnUiThread( new Runnable()
            {
                public void run()
                {

                    if ( isAdded() )
                    {
                        binding.fourthIcon.setVisibility( View.VISIBLE );
                        binding.fourthLabel.setText( errorMessage );
                        binding.fourthLabel.setVisibility( View.VISIBLE );
                        // The same message is also handed to AccessibilityHelper.announceDelayed
                        // so that screen-reader users hear it.
                        AccessibilityHelper.announceDelayed( errorMessage, getContext() ,300);
                    }
                }
            } );
        }
    }

    /**
     * Works like showDaysError but fills the amount error row (thirdIcon and thirdLabel).
     */
    private void showAmountError( final String errorMessage )
    {
        if ( isAdded() )
        {
            getActivity().runOnUiThread( new Runnable()
            {
                public void run()
                {

                    if ( isAdded() )
                    {
                        binding.thirdIcon.setVisibility( View.VISIBLE );
                        binding.thirdLabel.setText( errorMessage );
                        binding.thirdLabel.setVisibility( View.VISIBLE );
                        AccessibilityHelper.announceDelayed( errorMessage, getContext() ,300);
                    }
                }
            } );
        }
    }

    @Override
    protected void performContinue()
    {
        // Both fields are read whether or not their limits are checked; unchecking a limit through
        // its toggle clears its text.
        String amount = binding.inputField.getText().toString();
        String days = binding.secondInputField.getText().toString();


        // The same arguments bundle is updated in place, so a later onCreate on this fragment
        // reads the new selections and checked flags rather than the original ones.
        Bundle args = getArguments();
        args.putString( "selectedAmount", amount );
        args.putString( "selectedDays", days );
        if ( amountLimitChecked )
        {
            args.putString( "isAmountLismit", "True" );
        }
        else
        {
            args.putString( "isAmountLismit", "False" );
        }
        if ( daysLimitChecked )
        {
            args.putString( "isDaysLimit", "True" );
        }
        else
        {
            args.putString( "isDaysLimit", "False" );
        }
        setArguments( args );

        // The host activity receives the same four values when it implements LimitationsListener.
        if ( listener != null )
        {
            listener.setSelectedAmount( amount );
            listener.setSelectedDays( days );

            listener.setAmountLimitChecked( amountLimitChecked );
            listener.setDaysLimitChecked( daysLimitChecked );
        }
    }

    @Override
    public void proceed()
    {
        // On failure, validateInputs has already displayed the errors, and the wizard stays on
        // this step.
        boolean isValid = validateInputs();

        if ( isValid )
        {
            super.proceed();
        }
    }

    private boolean validateInputs()
    {

        boolean isAmountValid = true;
        // A limit that is switched off always counts as valid.
        if ( amountLimitChecked )
        {
            isAmountValid = validateAmount( true );
        }

        boolean isDaysValid = true;
        if ( daysLimitChecked )
        {
            isDaysValid = validateDays( true );
        }

        // Both validations run before the results are combined, so amount and days errors can
        // appear together.
        return isAmountValid && isDaysValid;

    }

    /**
     * With showError false, this only answers whether the text is valid; ShowExampleClickListener
     * uses that mode to test a value without drawing any error.
     */
    private boolean validateAmount( boolean showError )
    {
        String amount = binding.inputField.getText().toString();
        if ( amount.isEmpty() )
        {
            if ( showError )
            {
                String errorMessage = getResources().getString( R.string.amount_empty );
                showAmountError( errorMessage );
            }
            return false;
        }
        else
        {
            // Commas are stripped first. For example, "1,500" parses to 1500; with minAmount
            // "2000", 1500 < 2000 fails and the message names the trimmed minimum followed by the
            // currency string.
            double parsedAmount = Double.parseDouble( amount.replace( ",", "" ) );
            if ( FormatUtils.hasText( minAmount ) && parsedAmount < Double.parseDouble( minAmount ) )
            {
                if ( showError )
                {
                    String errorMessage = getResources().getString( R.string.amount_error ) + " " + FormatUtils
                            .trimLeadingZerosAndSpaces( minAmount ) + " " + getResources().getString( R.string.ils );
                    showAmountError( errorMessage );
                }
                return false;
            }
        }
        return true;
    }

    private boolean validateDays( boolean showError )
    {
        String days = binding.secondInputField.getText().toString();
        if ( days.isEmpty() )
        {
            if ( showError )
            {
                String errorMessage = getResources().getString( R.string.days_empty );
                showDaysError( errorMessage );
            }
            return false;
        }
        else
        {
            // When minDays has no text, the local minimum falls back to the typed value itself, so
            // the comparison cannot fail. The error message reads the field, not this local.
            double uiDays = Double.parseDouble( days );
            double minDays = FormatUtils.hasText( this.minDays ) ? Double.parseDouble( this.minDays ) : uiDays;

            if ( uiDays < minDays )
            {
                if ( showError )
                {
                    String errorMessage = getResources().getString( R.string.days_error ) + " " + FormatUtils
                            .trimLeadingZerosAndSpaces( this.minDays ) + " " + getResources().getString( R.string.days );
                    showDaysError( errorMessage );
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void initStep()
    {

        // Setting up the step pushes the current field values into the arguments and to the
        // listener.
        performContinue();

    }

    /**
     * Opens CheckExampleFragment as an overlay with the selections from every step. userLimits
     * true makes the example show the limits typed here instead of the stored ones.
     */
    private class ShowExampleClickListener implements View.OnClickListener
    {

        @Override
        public void onClick( View v )
        {
            ClickTracer.onClickEnter( v );
            try
            {
                Bundle args = new Bundle();

                args.putSerializable( "negotiabillitySelection", negotiabilitySelection );
                args.putParcelable( "data", negotiabilityData );
                args.putSerializable( "nameSelection", nameSelection );
                args.putBoolean( "userLimits", true );

                String userLimitAmount = null;
                // A limit is passed only when it is checked and its value validates silently;
                // otherwise it stays null and the example shows no limit for it.
                if ( amountLimitChecked && validateAmount( false ) )
                {
                    userLimitAmount = binding.inputField.getText().toString();
                }

                String userLimitDays = null;
                if ( daysLimitChecked && validateDays( false ) )
                {
                    userLimitDays = binding.secondInputField.getText().toString();
                }

                args.putString( "amountLimit", userLimitAmount );
                // The key "daysLimits" is the one CheckExampleFragment reads for the days value.
                args.putString( "daysLimits", userLimitDays );
                args.putBoolean( "changedSele", changedSelection );

                // Set before the overlay opens, so the step stays invalid until OnCloseListener
                // clears the flag.
                exampleShowing = true;

                CheckExampleFragment.CheckExampleFragmentListener listener = new OnCloseListener();
                CheckExampleFragment fragment = CheckExampleFragment.newInstance( args, listener );

                host.hideBottomButtons();

                getActivity().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );

                // The overlay is added on top of the step in mainOverlayFrame and placed on the
                // back stack.
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack( "" ).add( R.id.mainOverlayFrame, fragment ).commit();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AmountLimitClickListener implements View.OnClickListener
    {

        @Override
        public void onClick( View v )
        {
            ClickTracer.onClickEnter( v );
            try
            {
                // The toggle runs on the UI thread and checks isAdded again inside, because the
                // fragment may have detached in between.
                if ( isAdded() )
                {
                    getActivity().runOnUiThread( new Runnable()
                    {

                        public void run()
                        {
                            if ( !isAdded() )
                            {
                                return;
                            }
                            // Switching the limit off hides both marker icons and clears the text
                            // and any error. Switching it on makes inputField the target for
                            // keyboard text and opens the keyboard.
                            if ( amountLimitChecked )
                            {
                                amountLimitChecked = false;
                                binding.fifthIcon.setVisibility( View.INVISIBLE );
                                binding.tenthIcon.setVisibility( View.INVISIBLE );
                                binding.inputField.setText( null );
                                binding.thirdIcon.setVisibility( View.GONE );
                                binding.thirdLabel.setVisibility( View.GONE );
                                host.hideKeyboard();
                            }
                            else
                            {
                                amountLimitChecked = true;
                                binding.fifthIcon.setVisibility( View.VISIBLE );
                                binding.tenthIcon.setVisibility( View.VISIBLE );
                                activeInput = binding.inputField;
                                activeInput.setFilters( binding.inputField.getFilters() );
                                host.showKeyboard();
                            }
                        }
                    } );
                }
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * The same toggle as AmountLimitClickListener, applied to the days card, secondInputField, and
     * the fourth error row.
     */
    private class DaysLimitClickListener implements View.OnClickListener
    {

        @Override
        public void onClick( View v )
        {
            ClickTracer.onClickEnter( v );
            try
            {
                if ( isAdded() )
                {
                    getActivity().runOnUiThread( new Runnable()
                    {

                        public void run()
                        {
                            if ( !isAdded() )
                            {
                                return;
                            }
                            if ( daysLimitChecked )
                            {
                                daysLimitChecked = false;
                                binding.sixthIcon.setVisibility( View.INVISIBLE );
                                binding.eleventhIcon.setVisibility( View.INVISIBLE );
                                binding.secondInputField.setText( null );
                                binding.fourthIcon.setVisibility( View.GONE );
                                binding.fourthLabel.setVisibility( View.GONE );
                                host.hideKeyboard();
                            }
                            else
                            {
                                daysLimitChecked = true;
                                binding.sixthIcon.setVisibility( View.VISIBLE );
                                binding.eleventhIcon.setVisibility( View.VISIBLE );
                                activeInput = binding.secondInputField;
                                host.showKeyboard();
                            }
                        }
                    } );
                }
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }

    }

    private void updateDaysLimitUi()
    {
        // When no days limit exists, the card is removed and its margins are zeroed, so no blank
        // space remains in the layout.
        if ( hasDaysLimit )
        {
            binding.firstCard.setVisibility( View.VISIBLE );

            if ( FormatUtils.hasText( minDays ) )
            {
                binding.eighthLabel.setText( getResources().getString( R.string.minimum ) + " " + FormatUtils
                        .trimLeadingZerosAndSpaces( minDays ) + " " + getResources().getString( R.string.days ) );
            }

            if ( daysLimitChecked )
            {
                binding.sixthIcon.setVisibility( View.VISIBLE );
                binding.eleventhIcon.setVisibility( View.VISIBLE );
                // A value typed earlier takes priority over the previous order's limit. If neither
                // has text, the field stays empty.
                if ( FormatUtils.hasText( selectedDays ) )
                {
                    binding.secondInputField.setText( FormatUtils.trimLeadingZerosAndSpaces( selectedDays ) );
                }
                else if ( FormatUtils.hasText( daysLimit ) )
                {
                    binding.secondInputField.setText( FormatUtils.trimLeadingZerosAndSpaces( daysLimit ) );
                }
            }
            else
            {
                binding.sixthIcon.setVisibility( View.INVISIBLE );
                binding.eleventhIcon.setVisibility( View.INVISIBLE );
            }
        }
        else
        {
            binding.firstCard.setVisibility( View.GONE );
            binding.sixthIcon.setVisibility( View.INVISIBLE );
            binding.eleventhIcon.setVisibility( View.INVISIBLE );
            ( (ViewGroup.MarginLayoutParams) binding.firstCard.getLayoutParams() ).setMargins( 0, 0, 0, 0 );
            binding.firstCard.requestLayout();
        }
    }

    /**
     * Mirrors updateDaysLimitUi for the amount card. The minimum label adds the currency symbol
     * for the code "ILS" and formats decimals.
     */
    private void updateAmountLimitUi()
    {
        if ( hasAmountLimit )
        {
            binding.secondCard.setVisibility( View.VISIBLE );

            if ( FormatUtils.hasText( minAmount ) )
            {
                binding.seventhLabel.setText( getResources().getString( R.string.minimum ) + " " + Currency
                        .getCurrencySymbol( "ILS" ) + FormatUtils
                        .setDecimalsWithTrim( FormatUtils.trimLeadingZerosAndSpaces( minAmount ) ) );
            }

            if ( amountLimitChecked )
            {
                binding.fifthIcon.setVisibility( View.VISIBLE );
                binding.tenthIcon.setVisibility( View.VISIBLE );
                if ( FormatUtils.hasText( selectedAmount ) )
                {
                    binding.inputField.setText( FormatUtils.trimLeadingZerosAndSpaces( selectedAmount ) );
                }
                else if ( FormatUtils.hasText( amountLimit ) )
                {
                    binding.inputField.setText( FormatUtils.trimLeadingZerosAndSpaces( amountLimit ) );
                }
            }
            else
            {
                binding.fifthIcon.setVisibility( View.INVISIBLE );
                binding.tenthIcon.setVisibility( View.INVISIBLE );
            }
        }
        else
        {
            binding.secondCard.setVisibility( View.GONE );
            binding.fifthIcon.setVisibility( View.INVISIBLE );
            binding.tenthIcon.setVisibility( View.INVISIBLE );
            ( (ViewGroup.MarginLayoutParams) binding.secondCard.getLayoutParams() ).setMargins( 0, 0, 0, 0 );
            binding.secondCard.requestLayout();
        }
    }

    /**
     * Implemented by the host activity, which receives the entered values and checked flags from
     * performContinue.
     */
    public interface LimitationsListener
    {
        void setAmountLimitChecked( boolean amountLimitChecked );

        void setSelectedAmount( String selectedAmount );

        void setDaysLimitChecked( boolean daysLimitChecked );

        void setSelectedDays( String selectedDays );

    }

    /**
     * Travels inside CheckExampleFragment's arguments bundle, which is why it implements
     * Parcelable.
     */
    private class OnCloseListener implements CheckExampleFragment.CheckExampleFragmentListener
    {
        // region Implementation of Parcelable interface

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
        }

        // endregion

        // region Implementation of CheckExampleFragmentListener interface

        @Override
        public void onExampleClosed()
        {
            // Lets the step become valid again and brings back the buttons that were hidden when
            // the overlay opened.
            exampleShowing = false;
            host.showBottomButtons();
        }
        // endregion
    }

}
