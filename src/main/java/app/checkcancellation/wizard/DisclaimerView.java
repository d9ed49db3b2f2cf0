/*
 * A bottom bar for a wizard step with a checkbox icon and a continue area, inflated from a
 * data-binding layout. Clicks on either are forwarded to the ActionListener given through
 * setClickListener, which must be set before the first click.
 */
package app.checkcancellation.wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.databinding.CheckCancellationContinueButtonBinding;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;

public class DisclaimerView extends RelativeLayout
{

    private CheckCancellationContinueButtonBinding binding;

    private ActionListener clickListener;

    public interface ActionListener
    {
        void onContinueClick();

        void onCheckBoxClick();
    }

    public DisclaimerView(Context context, boolean styleContinue, boolean checkboxChecked)
    {
        super(context);
        init(context, styleContinue, checkboxChecked);


    }

    private void init(Context context, boolean styleContinue, boolean checkboxChecked)
    {
        // The true flag attaches the inflated layout directly under this view.
        binding = CheckCancellationContinueButtonBinding
                .inflate(LayoutInflater.from(context),this,true);

        if (styleContinue)
        {
            styleContinueButton();
        }

        binding.iconImage.setOnClickListener(new CheckBoxClickListener());
        binding.rootLayout.setOnClickListener(new ContinueClickListener());

        // Sets the icon and its accessibility text from the starting state.
        setCheckBox(checkboxChecked);

    }

    public void hideMessage(){
        // GONE removes the message area from the layout instead of only hiding it, so it takes no
        // space.
        binding.contentLayout.setVisibility(GONE);
    }

    protected void styleContinueButton()
    {
        binding.rootLayout
                .setBackgroundResource(R.drawable.wizard_continue_button_layout_purple);

        binding.titleText.setTextColor(getResources().getColor(R.color.white));
        // This label replaces any title set earlier, and setButtonText can replace it in turn.
        binding.titleText
                .setText(getResources().getString(R.string.wizard_continue_confirmation_button_label));
    }

    public void showMessage(String message){
        binding.buttonText.setText(message);
        binding.contentLayout.setVisibility(VISIBLE);
    }

    public void setButtonText(String text){
        binding.titleText.setText(text);
    }

    /**
     * Keeps the icon and its content description in step, so screen readers announce the same
     * state that is drawn.
     */
    public void setCheckBox(boolean isClicked)
    {

        if (isClicked)
        {
            binding.iconImage.setContentDescription(getContext().getString(R.string.dont_display_again_cheakbox_on_));
            // checked state icon
            binding.iconImage.setImageResource(R.drawable.checkbox_checked);
        }
        else
        {
            binding.iconImage.setContentDescription(getContext().getString(R.string.dont_display_again_cheakbox_off_));
            binding.iconImage.setImageResource(R.drawable.checkbox_empty);
        }
    }

    public void setClickListener(ActionListener listener)
    {
        clickListener = listener;
    }


    private class CheckBoxClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // The tracer's exit runs in finally, so enter and exit stay paired even if the
            // listener throws.
            ClickTracer.onClickEnter(v);
            try
            {
                clickListener.onCheckBoxClick();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * The whole root layout acts as the continue button. Clicks on the icon are taken by its own
     * listener and do not land here.
     */
    private class ContinueClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try
            {
                clickListener.onContinueClick();
            }
            finally
            {
                ClickTracer.onClickExit();
            }
        }
    }


}
