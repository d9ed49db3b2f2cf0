/*
 * Shows the ValreRo card from a balance-liabilities view model. On success with a ValreRo block,
 * bindValreRo fills up to five amount rows, hides any row whose credit object is missing or whose
 * balance is empty, and builds one spoken description for the card. With no block, or on certain
 * failure codes, the card calls notifyResumed instead of showing content. Other failures show the
 * error layout. getInfoUrl reads the same stored response back to build a six-line info text
 * headed by the as-of date.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.dashboard.LiabilitiesResponse;
import com.evnovia.discount_business.data.view_models.dashboard.BalanceLiabilitiesViewModel;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;
import app.databinding.DashboardContentForeignTradeBinding;
import app.livedata.ResponseObserver;

public class ValreRoCardFragment extends BaseDashboardFragment
{

	private boolean hasValreRo;
	private DashboardContentForeignTradeBinding contentBinding;
	private BalanceLiabilitiesViewModel viewModel;

	@Override
	protected void loadContent()
	{
		viewModel = new BalanceLiabilitiesViewModel();
		viewModel.getBalanceLiabilitiesData().observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<LiabilitiesResponse>()
		{
			@Override
			public void onSuccess(final LiabilitiesResponse data)
			{
				if (isAdded())
				{
					showLoadedContent();
					// The data is bound only when the full chain from response to ValreRo block is
					// non-null; otherwise the card calls notifyResumed.
					if (hasValreRoData(data))
						bindValreRo(data);
					else
						notifyResumed();
				}
			}

			@Override
			public void onFail(DiscountResponseError errorData, LiabilitiesResponse data)
			{
				if (isAdded())
				{
					showLoadedContent();
					// The match on the returned code is an exact, case-sensitive string switch.
					// Code "3" with severity "9" calls notifyResumed. Code "3" with any other or a
					// null severity shows the error layout. "T1000020" and "Ret000033" call
					// notifyResumed. Every other code shows the error layout.
					switch (errorData.getReturnedCode())
					{

						case "3":
							// The severity is null-checked before equals, so a missing severity
							// goes to the error branch instead of throwing.
							if (errorData.getSeverityCode() != null && errorData.getSeverityCode().equals("9"))
								notifyResumed();
							else
							{
								showContentView(inflateErrorLayout());
							}
							break;
						case "T1000020":
						case "Ret000033":
						{
							ValreRoCardFragment.this.notifyResumed();
							break;
						}
						default:
							showContentView(inflateErrorLayout());
							break;
					}
				}
			}

		}));

	}

	@Override
	protected String getInfoUrl()
	{
		// Returns null unless the stored response has a ValreRo block, which also keeps the
		// badge's info text from being built without a date. The as-of date, expanded by
		// compactToFullDate, fills the first string. Five more fixed strings follow, joined by
		// newlines, with no trailing newline.
		LiabilitiesResponse data = viewModel.getBalanceLiabilities();
		if (hasValreRoData(data))
		{
			String date = DateHelper.compactToFullDate(data.getLiabilities().getValreRo().getAsOfDate());
			String s = getString(R.string.dashboard_foreign_trade_info_1, date) + "\n"
					+ getString(R.string.dashboard_foreign_trade_info_2) + "\n"
					+ getString(R.string.dashboard_foreign_trade_info_3) + "\n"
					+ getString(R.string.dashboard_foreign_trade_info_4) + "\n"
					+ getString(R.string.dashboard_foreign_trade_info_5) + "\n"
					+ getString(R.string.dashboard_foreign_trade_info_6);

			return s;
		}
		return null;
	}

	@Override
	protected MenuAction getNavigationItem()
	{
		return MenuAction.SECURITIES_PORTFOLIO;
	}

	@Override
	protected int getPlaceholderImageRes()
	{
		return R.drawable.dashboard_foreign_trade_icon;
	}

	@Override
	protected Bundle getNavigationArgs()
	{
		return new Bundle();
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.dashboard_foreign_trade_title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflate the layout for this fragment
		contentBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_foreign_trade, null, false);
		return binding.getRoot();
	}

	private void bindValreRo(LiabilitiesResponse data)
	{
		if (isAdded())
		{
			// The description starts with the title and "\n." (no trailing space). Each row that
			// shows a balance then appends "label amount.\n". For example, title T and a single
			// row with label L and amount 500 give "T\n.L 500.\n".
			String description = getTitle() + "\n" + ".";
			LiabilitiesResponse.LiabilitiesBlock.ValreRoLiabilities valreRo = data.getLiabilities().getValreRo();
			if (valreRo != null)
			{
				hasValreRo = true;
				// The badge is shown only when an as-of date exists. With accessibility enabled,
				// the badge's traversal order is set relative to balanceLayout, the row that holds
				// the fulfilled suppliers credit.
				if (valreRo.getAsOfDate() != null)
				{
					binding.badgeImage.setVisibility(View.VISIBLE);
					if (AccessibilityHelper.isAccessibilityEnabled(getActivity()))
					{
						AccessibilityHelper.setTraversalOrder(binding.badgeImage, contentBinding.balanceLayout.getId(), 1);
					}
				}

				// All five blocks follow the same pattern, but the view names do not match the
				// data. Import documentary credit goes to the blocked views in footerLayout.
				// Guaranteed suppliers credit goes to the pending views in headerLayout. Export
				// opening credit goes to the balance views in availableLayout. Opening with
				// fulfillment goes to the available views in blockedLayout. Fulfilled suppliers
				// credit goes to the limit views in balanceLayout.
				if (valreRo.getValreRoImportDocumentaryCredit() != null)
				{
					// Show total balance
					String balance = valreRo.getValreRoImportDocumentaryCredit().getTotalBalance();
					// A null or empty balance hides the row together with its divider. The same
					// happens when the credit object itself is null.
					if (balance != null && !balance.isEmpty())
					{
						contentBinding.blockedAmount.setText(balance);
						// Each row's own description is stored on its layout and then read back to
						// append to the card description, so row and card read the same text.
						contentBinding.footerLayout.setContentDescription(contentBinding.blockedLabel.getText() + " " + contentBinding.blockedAmount.getText() + ".\n");
						description += contentBinding.footerLayout.getContentDescription();
					}
					else
					{
						contentBinding.footerLayout.setVisibility(View.GONE);
						contentBinding.divider1.setVisibility(View.GONE);
					}
				}
				else
				{
					contentBinding.footerLayout.setVisibility(View.GONE);
					contentBinding.divider1.setVisibility(View.GONE);
				}

				if (valreRo.getValreRoImportGuaranteedSuppliersCredit() != null)
				{
					// Show total balance
					String balance = valreRo.getValreRoImportGuaranteedSuppliersCredit().getTotalBalance();
					if (balance != null && !balance.isEmpty())
					{
						contentBinding.pendingAmount.setText(balance);
						contentBinding.headerLayout.setContentDescription(contentBinding.pendingLabel.getText() + " " + contentBinding.pendingAmount.getText() + ".\n");
						description += contentBinding.headerLayout.getContentDescription();
					}
					else
					{
						contentBinding.headerLayout.setVisibility(View.GONE);
						contentBinding.divider2.setVisibility(View.GONE);
					}
				}
				else
				{
					contentBinding.headerLayout.setVisibility(View.GONE);
					contentBinding.divider2.setVisibility(View.GONE);
				}
				if (valreRo.getValreRoExportOpenningOfDocumentaryCredit() != null)
				{
					// Show total balance
					String balance = valreRo.getValreRoExportOpenningOfDocumentaryCredit().getTotalBalance();
					if (balance != null && !balance.isEmpty())
					{
						contentBinding.balanceAmount.setText(balance);
						contentBinding.availableLayout.setContentDescription(contentBinding.balanceLabel.getText() + " " + contentBinding.balanceAmount.getText() + ".\n");
						description += contentBinding.availableLayout.getContentDescription();
					}
					else
					{
						contentBinding.availableLayout.setVisibility(View.GONE);
						contentBinding.divider3.setVisibility(View.GONE);
					}
				}
				else
				{
					contentBinding.availableLayout.setVisibility(View.GONE);
					contentBinding.divider3.setVisibility(View.GONE);
				}

				if (valreRo.getValreRoExportOpenningOfDocumentaryCreditWithFulfillment() != null)
				{
					// Show total balance
					String balance = valreRo.getValreRoExportOpenningOfDocumentaryCreditWithFulfillment().getTotalBalance();
					if (balance != null && !balance.isEmpty())
					{
						contentBinding.availableAmount.setText(balance);
						contentBinding.blockedLayout.setContentDescription(contentBinding.availableLabel.getText() + " " + contentBinding.availableAmount.getText() + ".\n");
						description += contentBinding.blockedLayout.getContentDescription();
					}
					else
					{
						contentBinding.blockedLayout.setVisibility(View.GONE);
						contentBinding.divider4.setVisibility(View.GONE);
					}
				}
				else
				{
					contentBinding.blockedLayout.setVisibility(View.GONE);
					contentBinding.divider4.setVisibility(View.GONE);
				}
				if (valreRo.getValreRoExportFulfilledSuppliersCredit() != null)
				{
					// Show total balance
					String balance = valreRo.getValreRoExportFulfilledSuppliersCredit().getTotalBalance();
					if (balance != null && !balance.isEmpty())
					{
						contentBinding.limitAmount.setText(balance);
						contentBinding.balanceLayout.setContentDescription(contentBinding.limitLabel.getText() + " " + contentBinding.limitAmount.getText() + ".\n");
						description += contentBinding.balanceLayout.getContentDescription();
					}
					else
					{
						contentBinding.balanceLayout.setVisibility(View.GONE);
						contentBinding.divider5.setVisibility(View.GONE);
					}
				}
				else
				{
					contentBinding.balanceLayout.setVisibility(View.GONE);
					contentBinding.divider5.setVisibility(View.GONE);
				}

				// The combined description goes on detailsLayout only after all five rows have
				// added their parts. The content replaces the placeholder only at this point, so a
				// card with all rows hidden still shows the content layout.
				contentBinding.detailsLayout.setContentDescription(description);

				showContentView(contentBinding);

			}
			else
			{
				notifyResumed();
			}

		}

	}

	/**
	 * Shared by onSuccess and getInfoUrl, so the info text exists exactly when the response would
	 * be bound.
	 */
	private boolean hasValreRoData(LiabilitiesResponse data)
	{
		return data != null && data.getLiabilities() != null && data.getLiabilities().getValreRo() != null;
	}

}
