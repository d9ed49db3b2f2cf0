/*
 * Builds the legal terms step of the instant loan wizard. newInstance stores the loan data under
 * "initData", onCreate reads it back, and createStepContent inflates the layout and fills it.
 * addUserStatement first calls addLoanTerms, which takes limits and rates from the first
 * authorization entry whose interest type is the active one and adds seven bullets to
 * termsContainer, then adds two statement texts. The fifth bullet holds a clickable span that
 * forwards to the hosting activity as the TermsListener captured in onAttach.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;

import java.math.BigDecimal;
import java.util.List;

import app.databinding.InstantLoanTermsStepBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import app.bank.FontTextLayout;
import wizard.WizardStepFragment;

public class InstantLoanLegalInfoFragment extends WizardStepFragment {

	private InstantLoanTermsStepBinding binding;
	private InstantLoanData loanData;
	public static final String TAG = InstantLoanLegalInfoFragment.class.getCanonicalName();

	private String minAmount;
	private String maxAmount;
	private String minPayments;
	private String maxPayments;
	private String baseRate;
	private String primeRate;
	private String maxRate;
	private Spannable termsText;
	private ClickableSpan termsSpan;
	private String interestTypeCode;

	protected TermsListener listener;

	/**
	 * The limit and rate fields are read only from the first matching entry; if no entry matches,
	 * they stay null.
	 */
	private void addLoanTerms() {
		final String additionalInformation = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_additional_information);

		List<InstantLoanData.OnlineLoansAuthorizationInfoBean> list = loanData.getOnlineLoansAuthorizationInfo();
		for (int i = 0; i < list.size(); i++) {
			InstantLoanData.OnlineLoansAuthorizationInfoBean info = list.get(i);
			if (info.getIntrestTypeCode().equals(info.getActiveIntrestTypeCode())) {
				interestTypeCode = info.getIntrestTypeCode();
				minAmount = FormatUtils.setDecimalsWithTrim(info.getLoanMinAmount());
				maxAmount = FormatUtils.setDecimalsWithTrim(info.getLoanMaxAmount());
				minPayments = FormatUtils.trimLeadingZerosAndSpaces(info.getMinNumberOfPayments());
				maxPayments = FormatUtils.trimLeadingZerosAndSpaces(info.getMaxNumberOfPayments());
				primeRate = info.getPrimeIntrest();
				List<InstantLoanData.OnlineLoansAuthorizationInfoBean.IntrestListBean.IntrestBean> rates = info.getIntrestList().getIntrest();
				String maxIntrest = info.getNumOfIntrests();

				// Interest number "1" gives the base rate. Every entry whose number is at or above
				// getNumOfIntrests sets maxRate, and the last such entry wins. Example: with "3"
				// and entries numbered 1, 2, 3, baseRate comes from entry 1 and maxRate from entry
				// 3.
				for (int j = 0; j < rates.size(); j++) {
					InstantLoanData.OnlineLoansAuthorizationInfoBean.IntrestListBean.IntrestBean intest = rates.get(j);
					if (intest.getIntrestNumber().equals("1")) {
						baseRate = intest.getInterestRate();
					}
					if (isGreaterNumber(intest.getIntrestNumber(), maxIntrest)) {
						maxRate = intest.getInterestRate();
					}
				}
				break;
			}
		}

		StringBuilder sb = new StringBuilder();
		// Seven bullets in fixed order; cases 0 to 6 each supply the text of one.
		for (int i = 0; i < 7; i++) {
			String text = "";
			boolean hasLink = false;
			switch (i) {
				case (0):
					text = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_first_bullet_text);
					break;
				case (1):
					// Interest type "2" selects the prime-based wording both for this bullet and
					// for the rates bullet in case 3.
					text = interestTypeCode.equals("2") ?
							getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_sec_bullet_text) :
							getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_sec_bullet_text2);
					text += minAmount + " " + getContext().getResources().getString(R.string.nis_symbol) + " " + getContext().getResources().getString(R.string.and_to) + " " + maxAmount + " " +  getContext().getResources().getString(R.string.nis_symbol);
					break;
				case (2):
					text = getContext().getResources().getString(R.string.num_of_payments_from) + minPayments + " " + getContext().getResources().getString(R.string.possible_to) + " " + maxPayments + " " + getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_third_bullet_text);
					break;

				case (3):
					if(interestTypeCode.equals("2")){
						// A "+" is added only for values of zero or more, since a negative rate
						// string already starts with its minus. Example: baseRate "1.5", maxRate
						// "3" and primeRate "4" give "P+1.5%", "P+3%" and "4%=P".
						String maxSign = new BigDecimal(maxRate).doubleValue() >= 0.0 ? "+" : "";
						String sign = new BigDecimal(baseRate).doubleValue() >= 0.0 ? "+" : "";
						text = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_fourth_1_bullet_text) + " P" + sign + baseRate + "% " + getContext().getResources().getString(R.string.possible_to) + " P" + maxSign + maxRate + "% " + getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_fourth_2_bullet_text) + "\n(" + getContext().getResources().getString(R.string.prime_interest_for_today) + " " + primeRate + "%=P)";
					} else {
						text = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_fourth_1_bullet_text2) + " " + baseRate + "% " + getContext().getResources().getString(R.string.possible_to) + " " + maxRate + "% " + getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_fourth_2_bullet_text2);
					}
					break;
				case (4):
					String fifthBullet = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_fifth_bullet_text);
					// This bullet's plain text stays empty; the view is created with "" and then
					// given termsText. The span starts at fifthBullet.length() + 1 to skip the
					// newline, so only the additional information is colored and clickable: a
					// 20-character bullet puts it at 21 through the end.
					termsText = new SpannableString(fifthBullet + "\n" + additionalInformation);
					termsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_sea_green)), fifthBullet.length() + 1, termsText.length(), 0);
					termsSpan = new TermsClickableSpan();
					termsText.setSpan(termsSpan, fifthBullet.length() + 1, termsText.length(), 0);
					hasLink = true;
					break;
				case (5):
					text = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_six_bullet_text);
					break;
				case (6):
					text = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_seven_bullet_text);
					break;
			}

			FontTextLayout bullet = new FontTextLayout(getContext(), text, false);
			if (hasLink) {
				// LinkMovementMethod is what routes taps on the text to the ClickableSpan.
				bullet.binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
				bullet.binding.termsText.setText(termsText);
				bullet.binding.termsText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The finally keeps every onClickEnter paired with an onClickExit even if
						// the span throws.
						ClickTracer.onClickEnter(view);
						try {
							// Lets an accessibility-focused view trigger the link, each time it is
							// activated.
							if (view.isAccessibilityFocused()) {
								termsSpan.onClick(view);
							}
						} finally {
							ClickTracer.onClickExit();
						}
					}
				});
			}
			// Each bullet's final text is concatenated without separators into the container's
			// content description.
			sb.append(bullet.binding.termsText.getText().toString());
			binding.termsContainer.addView(bullet);
		}

		binding.termsContainer.setContentDescription(sb);
	}

	private void addUserStatement() {
		String text1 = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_user_statement_text1);
		String text2 = getContext().getResources().getString(R.string.instant_loan_wizard_legal_info_step_user_statement_text2);

		// The terms are added before the two statement views, which go into a separate container.
		addLoanTerms();

		FontTextLayout fontTextView1 = new FontTextLayout(getContext(), text1, true);
		FontTextLayout fontTextView2 = new FontTextLayout(getContext(), text2, false);
		binding.termsActions.addView(fontTextView1);
		binding.termsActions.addView(fontTextView2);

		binding.termsActions.setContentDescription(text1 + " " + text2);

	}

	@Override
	protected View createStepContent(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// binding must exist before addUserStatement runs, because that method adds views to its
		// containers.
		binding = InstantLoanTermsStepBinding.inflate(getLayoutInflater());
		addUserStatement();

		return binding.getRoot();
	}

	public static InstantLoanLegalInfoFragment newInstance(final InstantLoanData data) {
		InstantLoanLegalInfoFragment frag = new InstantLoanLegalInfoFragment();
		// A new fragment has no arguments, so a fresh Bundle is created. The "initData" key must
		// match the one onCreate reads.
		Bundle args = frag.getArguments();
		if (args == null) {
			args = new Bundle();
		}

		args.putParcelable("initData", data);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			loanData = args.getParcelable("initData");
		}
	}

	/**
	 * Numeric comparison that is also true when the values are equal; if either string fails to
	 * parse, it falls back to lexicographic order.
	 */
	private boolean isGreaterNumber(String one, String two) {
		try {
			return (Double.valueOf(one) >= Double.valueOf(two));
		} catch (Exception e) {
			return one.compareTo(two) > 0;
		}
	}

	@Override
	protected void performContinue() {

	}

	@Override
	protected boolean canContinue() {
		return true;
	}

	@Override
	public void initStep() {

	}

	@Override
	public void loadStepData() {
		// Only clears the host's errors; all data is loaded when the content is created.
		host.clearErrors();
	}

	@Override
	public boolean isStepValid() {
		return false;
	}

	@Override
	public void applyStepText(final String text) {

	}

	/**
	 * Needs the activity to implement TermsListener; otherwise listener is null when the link is
	 * tapped.
	 */
	private class TermsClickableSpan extends ClickableSpan {
		@Override
		public void onClick(final View widget) {
			listener.onTermsLinkClicked();
		}
	}

	@Override
	public int getStepTitleRes() {
		return R.string.instant_loan_wizard_legal_info_step_headline;
	}

	@Override
	protected InputFilter[] createInputFilters() {
		// No filters and TYPE_NULL, so the step reports that it takes no typed input.
		return new InputFilter[0];
	}

	@Override
	protected int getKeyboardInputType() {
		return InputType.TYPE_NULL;
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// An activity that is not a TermsListener leaves listener null instead of failing attach.
		try {
			listener = (TermsListener) getActivity();
		} catch (ClassCastException e) {
			listener = null;
		}
	}

	public interface TermsListener {
		void onTermsLinkClicked();
	}
}
