/*
 * Wizard step that lets the user pick one of three negotiability limits for a checkbook order by
 * tapping one of three text views, and reports the choice to the hosting activity. newInstance
 * stores the data, any earlier selection and a previous limit code as arguments. onCreate reads
 * them back, and createStepContent turns the code into a default choice when no selection was
 * passed. A tap moves the highlight and the accessibility label and marks the choice as changed.
 * performContinue writes the choice back into the arguments and hands it, with that flag, to the
 * listener. Three views open a check example overlay in landscape, and the step reports itself
 * invalid until the overlay's close callback or a step resume clears that state.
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
import com.evnovia.discount_business.data.checkBookOrder.NegotiabilityData;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import app.databinding.CheckBookOrderLimitsStepBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class CheckbookOrderNegotiabilityLimitsStep extends WizardStepFragment {

    public final static String TAG = CheckbookOrderNegotiabilityLimitsStep.class.getCanonicalName();

    /**
     * Each value is tied to one text view in viewForSelectedLimit and in the click listeners:
     * No_Limit to footerText, Cross to detailText, Beneficiary_Only to titleText.
     */
    public enum NegotiabilityLimit {
        No_Limit, Cross, Beneficiary_Only
    }

    /**
     * Callbacks into the hosting activity, obtained by casting it in onAttach.
     */
    public interface NegotiabilityListener {
        void showSummary(String summary);

        void showClarification(String title, String body);

        void onLimitSelected(NegotiabilityLimit limit, boolean changedSele);
    }
    
    /**
     * Null when the attached activity does not implement NegotiabilityListener.
     */
    NegotiabilityListener listener;
    private NegotiabilityLimit selectedLimit;
    private NegotiabilityData negotiabilityData;
    /**
     * Set once the user taps a different limit and never cleared, so tapping back to the first
     * choice still reports a change.
     */
    private boolean selectionChanged;
    /**
     * True while the check example overlay is shown; isStepValid returns false during that time.
     */
    private boolean overlayOpen;
    /**
     * Previous limit code copied from the data, used only to pick a default when no selection was
     * passed in.
     */
    private int preNegoCheck;
    private CheckBookOrderLimitsStepBinding binding;

    public CheckbookOrderNegotiabilityLimitsStep() {
    }

    /**
     * Every line gets a trailing newline, so lines A and B become A, newline, B, newline before
     * trimming; the same text then goes to the listener and the subtitle.
     */
    private void fillSummary(CheckBookOrderLimitsStepBinding binding ) {
        final StringBuilder sb = new StringBuilder();
        final String[] arrLines = negotiabilityData.getShowLineArray();
        for (String line : arrLines) {
            sb.append(line).append("\n");
        }

        final String summary = FormatUtils.trimLeadingZerosAndSpaces(sb.toString());
        listener.showSummary(summary);
        binding.subtitleText.setText(summary);
    }

    /**
     * The selection may be null, in which case createStepContent derives one from the preNego code
     * copied here. A freshly constructed fragment has no arguments, so a new Bundle is made.
     */
    public static CheckbookOrderNegotiabilityLimitsStep newInstance(NegotiabilityData data,
            NegotiabilityLimit selection) {
        CheckbookOrderNegotiabilityLimitsStep f = new CheckbookOrderNegotiabilityLimitsStep();
        Bundle args = f.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putParcelable("data", data);
        args.putSerializable("selection", selection);
        args.putInt("preNego", (data.getPrevNegotiabilityLimitCheck()));
        f.setArguments(args);
        return f;
    }

    /**
     * isAdded is checked again inside the Runnable because it may run after the fragment is
     * detached. On the UI thread runOnUiThread runs at once, so a click handler that calls this
     * and then highlights a view sees the clear happen first.
     */
    private void resetBackgrounds() {
        if (isAdded()) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.footerText.setBackgroundColor(getResources().getColor(R.color.white));
                        binding.detailText.setBackgroundColor(getResources().getColor(R.color.white));
                        binding.titleText.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            });
        }
    }

    /**
     * selectedLimit must be non-null here, and createStepContent sets it before the first call.
     * Any value other than No_Limit and Cross maps to titleText.
     */
    private DiscountFontTextView viewForSelectedLimit() {
        switch (selectedLimit) {
            case No_Limit:
                return binding.footerText;
            case Cross:
                return binding.detailText;
            default:
                return binding.titleText;
        }
    }

    private void highlightSelected() {
        viewForSelectedLimit().setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
    }

    /**
     * All three descriptions are cleared first, so only the chosen view is announced with the
     * chosen prefix followed by its own text.
     */
    private void updateChosenDescriptions() {
        binding.footerText.setContentDescription(null);
        binding.detailText.setContentDescription(null);
        binding.titleText.setContentDescription(null);
        final DiscountFontTextView chosen = viewForSelectedLimit();
        chosen.setContentDescription(getString(R.string.chosen) + " " + chosen.getText().toString());
    }

    /**
     * Writing the choice back into the arguments lets a recreated fragment read it again in
     * onCreate; the listener then gets it with the changed flag.
     */
    @Override
    protected void performContinue() {
        Bundle args = getArguments();
        args.putSerializable("selection", selectedLimit);
        setArguments(args);
        if (listener != null) {
            listener.onLimitSelected(selectedLimit, selectionChanged);
        }
    }


    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.checkbookOrderNegotiabilityLimitsStep;
    }

    @Override
    public void initStep() {
        performContinue();
    }


    @Override
    public boolean isStepValid() {
        return !overlayOpen;
    }

    @Override
    public void onStepResumed() {
        super.onStepResumed();
        overlayOpen = false;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void loadStepData() {
        this.host.stopLoading();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public void applyStepText(final String stepText) {
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater rather than the one passed in, and does not
        // attach the view to the container.
        binding = CheckBookOrderLimitsStepBinding.inflate(getLayoutInflater());
        initialized = true;

        // A selection passed through the arguments wins, and the previous code only fills in a
        // default. For example, preNego 2 with no selection gives Cross, so detailText is
        // highlighted.
        if (selectedLimit == null) {
            // previous negotiability code: 1 = no limit, 2 = cross, anything else = beneficiary only
            switch (preNegoCheck) {
                case 2:
                    selectedLimit = NegotiabilityLimit.Cross;
                    break;
                case 1:
                    selectedLimit = NegotiabilityLimit.No_Limit;
                    break;
                case 5:
                    selectedLimit = NegotiabilityLimit.Beneficiary_Only;
                    break;
                default:
                    selectedLimit = NegotiabilityLimit.Beneficiary_Only;
                    break;
            }
        }
        // selectedLimit must be set before these calls, since each one reads it.
        highlightSelected();
        updateChosenDescriptions();
        fillSummary(binding);
        binding.footerText.setOnClickListener(new LimitClickListener(NegotiabilityLimit.No_Limit, binding.footerText));
        binding.detailText.setOnClickListener(new LimitClickListener(NegotiabilityLimit.Cross, binding.detailText));
        binding.titleText.setOnClickListener(new LimitClickListener(NegotiabilityLimit.Beneficiary_Only, binding.titleText));
        // Three views open the same check example overlay.
        binding.valueText.setOnClickListener(new CheckExampleClickListener());
        binding.rightIcon.setOnClickListener(new CheckExampleClickListener());
        binding.iconImage.setOnClickListener(new CheckExampleClickListener());
        binding.thumbIcon.setOnClickListener(new CrossClarificationListener());
        binding.thumbIcon.setContentDescription(getString(R.string.acc_info_cross));
        binding.leftIcon.setOnClickListener(new BeneficiaryClarificationListener());
        binding.leftIcon.setContentDescription(getString(R.string.acc_info_beneficiary_only));
        return binding.getRoot();
    }

    /**
     * Handed to the overlay; on close it clears the overlay flag so the step is valid again, and
     * brings back the wizard buttons.
     */
    private class OnCloseListener implements CheckExampleFragment.CheckExampleFragmentListener {
        @Override
        public void onExampleClosed() {
            overlayOpen = false;
            host.showBottomButtons();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    private class LimitClickListener implements View.OnClickListener {

        private final NegotiabilityLimit limit;
        private final DiscountFontTextView textView;

        public LimitClickListener(NegotiabilityLimit limit, final DiscountFontTextView textView) {
            this.limit = limit;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (!selectedLimit.equals(limit)) {
                    resetBackgrounds();
                    textView.setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
                    selectionChanged = true;
                    selectedLimit = limit;
                    updateChosenDescriptions();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Both clarification listeners pass an empty title and a string resource as the body.
     */
    private class CrossClarificationListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {

                final String body = getString(R.string.checkbool_order_cross_clarification);
                listener.showClarification("", body);

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BeneficiaryClarificationListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                final String body = getString(R.string.checkbook_order_beneficiary_only_clarification);
                listener.showClarification("", body);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    private class CheckExampleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // overlayOpen is set before the overlay is added, so the step stays invalid for as
                // long as the overlay is shown. The bundle carries the changed flag, the current
                // choice and the data.
                Bundle bundle = new Bundle();
                bundle.putBoolean("changedSele", selectionChanged);
                overlayOpen = true;
                bundle.putSerializable("negotiabillitySelection", selectedLimit);
                bundle.putParcelable("data", negotiabilityData);

                final CheckExampleFragment checkExampleFragment = CheckExampleFragment.newInstance(bundle, new OnCloseListener());
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                host.hideBottomButtons();

                // The overlay is added over mainOverlayFrame with a back stack entry, so the back
                // key pops it.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .addToBackStack("")
                        .add(R.id.mainOverlayFrame, checkExampleFragment)
                        .commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    /* Lifecycle */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity does not implement the interface, the cast fails and the listener is
        // left null instead of the attach failing.
        try {
            listener = (NegotiabilityListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from newInstance or from a later performContinue write. A missing preNego
        // reads as 0, which falls to the Beneficiary_Only default.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            negotiabilityData = bundle.getParcelable("data");
            selectedLimit = (NegotiabilityLimit) bundle.getSerializable("selection");
            preNegoCheck = bundle.getInt("preNego", 0);
        }
    }

}
