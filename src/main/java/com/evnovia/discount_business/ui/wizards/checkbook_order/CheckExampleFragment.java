/*
 * Shows a preview of a check on top of the wizard, filled from an arguments bundle such as the one
 * built by the limitations step's example listener. newInstance puts the caller's listener into
 * that bundle and onCreate reads it back. After the view is created, loadArguments draws the
 * preview in order: printed lines, negotiability marks and pay-to text, amount and days limits,
 * then the account name. Limits come either from the bundle, when userLimits is true, or from the
 * stored flags in NegotiabilityData. Closing restores portrait, fades out, removes the fragment
 * and notifies the listener.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkBookOrder.NegotiabilityData;
import com.evnovia.discount_business.ui.wizards.checkbook_order.CheckbookOrderNegotiabilityLimitsStep.NegotiabilityLimit;
import com.evnovia.discount_business.ui.wizards.checkbook_order.CustomerNameFragment.CustomerNameOption;
import app.databinding.CheckExampleBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class CheckExampleFragment extends Fragment
{

    private NegotiabilityData negotiabilityData;
    private CheckExampleFragmentListener listener;
    private boolean userLimits;
    private CheckExampleBinding binding;

    public static CheckExampleFragment newInstance( Bundle args, CheckExampleFragmentListener listener )
    {
        CheckExampleFragment fragment = new CheckExampleFragment();

        // The listener is stored inside the caller's bundle, which must not be null. The interface
        // extends Parcelable so that this is possible.
        args.putParcelable( "listener", listener );

        fragment.setArguments( args );

        return fragment;

    }

    private void showAccountName()
    {
        String name = negotiabilityData.getAccountName();
        // If the name has no text, label2 keeps the text from the layout.
        if ( FormatUtils.hasText( name ) )
        {
            binding.label2.setText( name );
        }

    }

    private void applyNameSelection( Bundle args )
    {

        CustomerNameOption customerNameOption = (CustomerNameOption) args.getSerializable( "nameSelection" );

        if ( customerNameOption != null )
        {
            // ON_CHECK and ON_CHECK_AND_STUB both print the account name; any other option leaves
            // label2 untouched.
            switch ( customerNameOption )
            {
                case ON_CHECK:
                    showAccountName();
                    break;
                case ON_CHECK_AND_STUB:
                    showAccountName();
                    break;
                default:
                    break;
            }
        }
        else
        {
            // With no selection in the arguments, the stored CustomerNameChk flag decides instead.
            applyCustomerName();
        }
    }

    private void applyCustomerName()
    {
        String customerNameChk = negotiabilityData.getCustomerNameChk();
        // The name is shown only when the flag is exactly "True".
        if ( customerNameChk.equals( "True" ) )
        {
            showAccountName();
        }
    }

    private void showAmountLimit( String amount )
    {
        String curDesc = negotiabilityData.getCurrencyDesc();
        // Builds the title as the limitation text, the amount with decimals formatted, then the
        // currency description from NegotiabilityData.
        String moneyLimit = getContext().getResources().getString( R.string.limitation ) + " " + FormatUtils
                .setDecimalsWithTrim( amount ) + " " + curDesc;
        binding.titleText.setText( moneyLimit );
    }

    private void applyAmountLimit( Bundle args )
    {
        if ( userLimits )
        {
            // The caller puts an amount here only when the limit is checked and valid, so an
            // absent value means no amount line.
            String amount = args.getString( "amountLimit" );
            if ( FormatUtils.hasText( amount ) )
            {
                showAmountLimit( amount );
            }

        }
        else
        {
            String customerNameChk = negotiabilityData.getAmountLimitChk();
            if ( customerNameChk.equals( "True" ) )
            {
                String amount = negotiabilityData.getAmountLimit();
                // The stored limit is shown only when its flag is exactly "True" and the amount is
                // above zero; for example, "0" shows nothing.
                if ( FormatUtils.hasText( amount ) && ( Double.parseDouble( amount ) > 0 ) )
                {
                    showAmountLimit( amount );
                }
            }
        }
    }

    private void showDaysLimit( String days )
    {
        String dateLimit = getContext().getResources().getString( R.string.date_limit1 ) + " " + days + " " + getContext()
                .getResources().getString( R.string.date_limit2 );
        binding.label3.setText( dateLimit );
    }

    private void applyDaysLimit( Bundle args )
    {

        if ( userLimits )
        {
            // This must be the key "daysLimits", matching what the limitations step writes.
            String days = args.getString( "daysLimits" );
            if ( FormatUtils.hasText( days ) )
            {
                showDaysLimit( days );
            }
        }
        else
        {
            String isDaysLimit = negotiabilityData.getValidityLimitChk();
            if ( isDaysLimit.equals( "True" ) )
            {
                String days = negotiabilityData.getValidityDays();
                // Like the amount, the stored days are shown only when flagged "True" and above
                // zero.
                if ( FormatUtils.hasText( days ) && ( Double.parseDouble( days ) > 0 ) )
                {
                    showDaysLimit( days );
                }
            }
        }
    }

    private void showLines()
    {
        String[] lines = negotiabilityData.getShowLineArray();

        StringBuilder builder = new StringBuilder();
        for ( String line : lines )
        {
            // Every line, including the last, ends with a newline.
            String toLine = line + "\n";
            builder.append( toLine );
        }
        binding.label1.setText( builder.toString() );
    }

    private void applyNegotiabilitySelection( Bundle args )
    {
        NegotiabilityLimit negotiabillitySelection = (NegotiabilityLimit) args
                .getSerializable( "negotiabillitySelection" );

        // Beneficiary_Only shows two check icons and label5, and then chooses the pay-to text from
        // the transferability value. Any value other than 1 or 2 leaves label6 and label7
        // unchanged. No_Limit only sets the pay-to-order text, and Cross also shows checkIcon6.
        switch ( negotiabillitySelection )
        {
            case Beneficiary_Only:
                binding.checkIcon6.setVisibility( View.VISIBLE );
                binding.checkIcon1.setVisibility( View.VISIBLE );

                binding.label5.setVisibility( View.VISIBLE );
                int transfer = negotiabilityData.getTransferabilityLimitChk();
                switch ( transfer )
                {
                // negotiability
                case 1:
                    binding.label6.setText( getResources().getString( R.string.pay_to_order ) );
                    binding.label7.setText( getResources().getString( R.string.pay_to_order_hewbrew ) );
                    break;
                // Non-negotiability
                case 2:
                    binding.label6.setText( getResources().getString( R.string.pay_to ) );
                    binding.label7.setText( getResources().getString( R.string.pay_to_hewbrew ) );
                    break;
                }
                break;
            case No_Limit:
                binding.label6.setText( getResources().getString( R.string.pay_to_order ) );
                binding.label7.setText( getResources().getString( R.string.pay_to_order_hewbrew ) );
                break;
            case Cross:
                binding.checkIcon6.setVisibility( View.VISIBLE );
                binding.label6.setText( getResources().getString( R.string.pay_to_order ) );
                binding.label7.setText( getResources().getString( R.string.pay_to_order_hewbrew ) );
                break;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        Bundle args = getArguments();

        if ( args != null )
        {
            // The listener is restored here from the arguments, so it is available when the close
            // button is tapped.
            listener = args.getParcelable( "listener" );
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        binding = CheckExampleBinding.inflate( inflater, container, false );
        // The preview fades in when its view is created.
        FadeInAnimation.apply( binding.getRoot() );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        binding.checkIcon7.setOnClickListener( new CloseClickListener() );
        // Setting a click listener, even a null one, makes the layout clickable, so taps on the
        // preview are consumed instead of reaching the step underneath.
        binding.exampleLayout.setOnClickListener( null );

        loadArguments();
    }

    private void loadArguments()
    {
        Bundle args = getArguments();
        if ( args != null )
        {
            userLimits = args.getBoolean( "userLimits", false );
            // negotiabilityData must be read before the apply methods below, because each of them
            // uses it.
            negotiabilityData = args.getParcelable( "data" );
            showLines();
            applyNegotiabilitySelection( args );
            applyAmountLimit( args );
            applyDaysLimit( args );
            // customer
            applyNameSelection( args );
        }
    }

    private class CloseClickListener implements View.OnClickListener
    {

        @Override
        public void onClick( View view )
        {
            ClickTracer.onClickEnter( view );
            try
            {
                //change orientation to portrait
                getActivity().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

                //fade out the example section
                FadeOutAnimation.apply( binding.getRoot() );

                //remove the fragment for the example section
                getActivity().getSupportFragmentManager().beginTransaction().remove( CheckExampleFragment.this ).commit();

                // The listener is notified after the removal is committed; the limitations step
                // uses this to clear exampleShowing and show its buttons again.
                if ( listener != null )
                {
                    listener.onExampleClosed();
                }
            }
            finally
            {
                ClickTracer.onClickExit();
            }

        }

    }

    public interface CheckExampleFragmentListener extends Parcelable
    {

        void onExampleClosed();

    }

}
