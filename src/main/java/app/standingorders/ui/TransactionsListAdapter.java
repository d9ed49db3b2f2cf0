/*
 * Feeds a RecyclerView of current-account transactions. All operation rows come first, then,
 * unless in compact mode, a future section: either a title, one grey row per future transaction
 * and an info footer, or a single no-future notice. getItemCount, getItemViewType and getItemId
 * share this layout, and onBindViewHolder uses getItemId to turn a future row's position into an
 * index in the future list. Binding a transaction or future row loads its contextual actions into
 * the shared contextualActions field. It then attaches click listeners that carry those actions to
 * the inherited listeners.
 */
package app.standingorders.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.CurrentAccountLastTransactionsResponse;
import com.evnovia.discount_business.data.currentAccount.FutureTransactionEntrySingle;
import com.evnovia.discount_business.data.currentAccount.OperationEntrySingle;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.contextual_options.ContextualOption;
import com.evnovia.discount_business.ui.contextual_options.LastTransactionsContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.LastTransactionsExpand;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

import app.databinding.CurrentAccountTransactionItemBinding;
import tracing.ClickTracer;

import java.util.ArrayList;

public class TransactionsListAdapter extends ContextualActionAdapter {


	private Context context;
	/**
	 * When true, only operation rows are counted, and the future section and the no-future notice
	 * are left out.
	 */
	private boolean compactMode;
	private CurrentAccountLastTransactionsResponse accountData;
	/**
	 * Passed to the contextual option when the actions for each row are listed.
	 */
	private boolean includeHidden;
	/**
	 * Set once in the constructor, and only when the future list is non-null and non-empty. The
	 * item counts assume the list stays that way afterwards.
	 */
	private boolean hasFutureTransactions;
	/**
	 * Replaced by a new list on every row bind, so it holds the actions of the row bound last.
	 */
	private ArrayList<MenuAction> contextualActions;

	public TransactionsListAdapter(Context context, CurrentAccountLastTransactionsResponse accountData, boolean compactMode, boolean includeHidden) {
		this.context = context;
		this.compactMode = compactMode;
		this.accountData = accountData;
		this.includeHidden = includeHidden;
		contextualActions = new ArrayList<>();

		if (accountData != null && accountData.getFutureTransactionEntry() != null && accountData.getFutureTransactionEntry().size() > 0) {
			hasFutureTransactions = true;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Operation and future rows share one layout and holder. RecyclerView pools holders by
		// view type, so a holder made for one of these types is only rebound to that same type.
		if (viewType == TRANSACTION_ITEM || viewType == FUTURE_COLLAPSED_ITEM) {
			CurrentAccountTransactionItemBinding operationBinding = CurrentAccountTransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()));
			holder = new OperationViewHolder(operationBinding);
		} else if (viewType == FUTURE_TITLE_ITEM) {
			// Title and footer text come from their layouts; onBindViewHolder sets nothing on
			// them.
			DiscountFontTextView textView = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.current_account_future_title_item_layout, null);
			holder = new TitleViewHolder(parent, textView);
		} else if (viewType == FUTURE_INFO_ITEM) {
			DiscountFontTextView textView = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.current_account_future_footer_item_layout, null);
			holder = new FooterViewHolder(parent, textView);
		} else if (viewType == NO_FUTURE_ITEM) {
			// The notice is styled and given its text here, once per holder, because nothing
			// rebinds it with data.
			DiscountFontTextView textView = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.current_account_search_show_item_layout, null);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(R.string.no_future);
			textView.setFont(R.string.rubik_medium);
			textView.setTextColor(context.getResources().getColor(R.color.trout));
			holder = new PlainTextViewHolder(parent, textView);
		} else {
			// Any other type gets an unstyled plain text view, including the 999 returned for a
			// position equal to the count.
			DiscountFontTextView textView = (DiscountFontTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.current_account_search_show_item_layout, null);
			holder = new PlainTextViewHolder(parent, textView);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == TRANSACTION_ITEM) {
			OperationViewHolder operationViewHolder = (OperationViewHolder) holder;
			// Operations fill the first positions, so the position is directly their list index.
			OperationEntrySingle operation = accountData.getOperationEntry().get(position);
			bindOperationItem(operationViewHolder, operation, position);
		} else if(getItemViewType(position) == FUTURE_COLLAPSED_ITEM){
			OperationViewHolder operationViewHolder = (OperationViewHolder) holder;
			// getItemId maps the position to an index in the future list; for example, with 3
			// operations, position 4 becomes index 0.
			FutureTransactionEntrySingle operation = accountData.getFutureTransactionEntry().get((int) getItemId(position));
			bindFutureItem(operationViewHolder, operation);
		}
		// Rows are made individually important for accessibility services only while those
		// services are enabled.
		if (AccessibilityHelper.isAccessibilityEnabled(context)){
			holder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}
	}



	private void bindFutureItem(OperationViewHolder operationViewHolder, FutureTransactionEntrySingle operation){
		View view = operationViewHolder.itemView;
		// The grey background marks future rows. It stays on the holder, which pooling by view
		// type only reuses for future rows.
		view.setBackgroundColor(view.getContext().getResources().getColor(R.color.pale_grey));
		bindFutureTransaction(operationViewHolder, operation);
	}


	private void bindOperationItem(OperationViewHolder operationViewHolder, OperationEntrySingle operation, int position){
		bindOperation(operationViewHolder, operation, position);
	}

	/**
	 * Builds a fresh list of only the available actions for this operation code rather than
	 * clearing the old one, so a listener holding an earlier list keeps it. Exactly one remaining
	 * action sets the inherited singleAction flag.
	 */
	private void loadContextualActions(ContextualOption type, Context context, String operationCode) {
		contextualActions = new ArrayList<>();
		ArrayList<MenuAction> tempContextualActions = type.getLastTransactionsContextualActions(context, operationCode, includeHidden);
		for (MenuAction item : tempContextualActions) {
			if (item.isActionAvailable()) {
				contextualActions.add(item);
			}
		}
		if (contextualActions.size() == 1)
			singleAction = true;
	}

	@Override
	public int getItemCount() {
		// Example: 3 operations and 2 future entries in full mode give 3+2+2=7, and with no future
		// entries 3+1=4, counting the notice. Compact mode gives 3, and null accountData gives 0.
		int count = 0;
		if (accountData != null) {
			if (accountData.getOperationEntry() != null) {
				count = accountData.getOperationEntry().size();
			}
			if (hasFutureTransactions && !compactMode) {
				count += accountData.getFutureTransactionEntry().size() + 2; // Add 2 for title and info item
			} else if(!compactMode){
				count++;
			}
		}
		return count;
	}

	@Override
	public long getItemId(int position) {
		// Returns the operation index for operation rows and the future-list index for future
		// rows. Position operationsCount (the title or notice) and the last position (the footer)
		// give NO_ID. With 3 operations and 2 futures, positions 0 to 2 return themselves, 3 and 6
		// give NO_ID, and 4 and 5 give 0 and 1. accountData must be non-null here.
		int operationsCount = 0;
		if (accountData.getOperationEntry() != null) {
			operationsCount = accountData.getOperationEntry().size();
		}

		if (position >= operationsCount) {
			if (position == operationsCount || position == getItemCount() - 1) {
				return RecyclerView.NO_ID;
			} else {
				position = position - operationsCount - 1;
			}
		}

		return position;
	}

	/**
	 * View type codes. Each must differ from the others and from 999, which getItemViewType
	 * returns for a position equal to the count.
	 */
	public static final int TRANSACTION_ITEM=0;
	public static final int FUTURE_COLLAPSED_ITEM=2;
	public static final int FUTURE_TITLE_ITEM =1;
	public static final int FUTURE_INFO_ITEM=3;
	public static final int NO_FUTURE_ITEM=5;

	@Override
	public int getItemViewType(int position) {
		int operationsCount = 0;
		if (position == getItemCount()) {
			return 999;
		}
		if (accountData.getOperationEntry() != null) {
			operationsCount = accountData.getOperationEntry().size();
		}

		if (position >= operationsCount) {
			// Positions after the operations belong to the future section
			if (position == operationsCount) {
				// Section title, or the notice when there are no future transactions
				if(hasFutureTransactions){
					return FUTURE_TITLE_ITEM;
				}else{
					return NO_FUTURE_ITEM;
				}
			} else if (position == getItemCount() - 1 && hasFutureTransactions) {
				// Last item
				return FUTURE_INFO_ITEM;
			} else if (hasFutureTransactions) {
				// Any other position after the title is a future row. Without future entries this
				// case cannot arise, because the count then ends at the notice.
				return FUTURE_COLLAPSED_ITEM;
			}
		}
		return TRANSACTION_ITEM;
	}

	/**
	 * Fills a future row the same way as an operation row. Its expand, though, gets null for the
	 * details service name and the operation number, and the row itself gets no click listener.
	 */
	private void bindFutureTransaction(OperationViewHolder holder, FutureTransactionEntrySingle operation){
		String description = operation.getOperationDescriptionToDisplay() ;
		String amount = String.valueOf(operation.getOperationAmount());
		String date = operation.getItemDateString();
		String operationCode  = operation.getOperationCode();
		String balance = operation.getBalanceAfterOperation();
		holder.binding.coloredAmount.setCurrency(accountData.getAccountCurrency());
		holder.binding.coloredAmount.setText(amount);
		holder.binding.amount.setCurrency(accountData.getAccountCurrency());
		holder.binding.amount.setText(balance);
		holder.binding.label.setText((date));
		holder.binding.dateLabel.setText(description);
		// Built after the texts are set, so it reads what the views now show: date, description,
		// spoken amount, the balance prompt and the balance.
		String accessibilityString = holder.binding.label.getText() + " "+ holder.binding.dateLabel.getText() +" "+  holder.binding.coloredAmount.getAmountForAccessibility() + " " +
				context.getString(R.string.accessibility_balance_after_operation) + holder.binding.amount.getText()+ ".\n ";
		// The displayed date is dd/MM/yy and is turned back into yyyyMMdd for the expand.
		String formattedDate = DateHelper.convertDate(date, "dd/MM/yy", "yyyyMMdd");
		// Must run before the size check below, which reads the contextualActions it replaces.
		loadContextualActions(ContextualOption.LastTransactionsItem, context, operationCode);
		LastTransactionsContextualExpand expand = null;
		if(contextualActions.size()>0) {
			expand = new LastTransactionsContextualExpand(description, formattedDate, amount, operationCode, context, contextualActions, null, operation.getUrn(), null, "ILS", operation.getOperationDescription1(), null);
			holder.binding.icon.setOnClickListener(new ContextualClickListener(expand));
			holder.binding.icon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the row.
			holder.binding.icon.setVisibility(View.INVISIBLE);
		}
		holder.binding.root.setContentDescription(accessibilityString);
		holder.binding.icon.setOnClickListener(new ContextualClickListener(expand));
	}

	/**
	 * Same fields as a future row. Here the expand also gets the details service name and the
	 * operation number, and a click on the whole row opens an expand.
	 */
	private void bindOperation(OperationViewHolder holder, OperationEntrySingle operation, int position){
		String description = operation.getOperationDescriptionToDisplay() ;
		String amount = String.valueOf(operation.getOperationAmount());
		String dateDisplay = operation.getItemDateString();
		String operationNumber  = operation.getOperationCode();
		String balance = operation.getBalanceAfterOperation();
		holder.binding.coloredAmount.setCurrency(accountData.getAccountCurrency());
		holder.binding.coloredAmount.setText(amount);
		holder.binding.amount.setCurrency(accountData.getAccountCurrency());
		holder.binding.amount.setText(balance);
		holder.binding.label.setText((dateDisplay));
		holder.binding.dateLabel.setText(description);
		String accessibilityString = holder.binding.label.getText() + " "+ holder.binding.dateLabel.getText() +" "+  holder.binding.coloredAmount.getAmountForAccessibility() + " " +
				context.getString(R.string.accessibility_balance_after_operation) + holder.binding.amount.getText()+ ".\n ";
		String formattedDate = DateHelper.convertDate(dateDisplay, "dd/MM/yy", "yyyyMMdd");

		// Overwrites the shared contextualActions; the ExpandClickListener built below captures
		// this new list.
		loadContextualActions(ContextualOption.LastTransactionsItem, context, operationNumber);
		LastTransactionsContextualExpand expand = null;
		if(contextualActions.size()>0) {
			expand = new LastTransactionsContextualExpand(description, formattedDate, amount, operationNumber, context, contextualActions, operation.getOperationDetailsServiceName(),
					operation.getUrn(), operation.getOperationNumber(), "ILS", operation.getOperationDescription1(), null);
			holder.binding.icon.setOnClickListener(new ContextualClickListener(expand));
			// Appends to the icon's description from the layout, so a rebind on a recycled holder
			// starts again from that text.
			String accessibilityContextual = holder.iconDescription + " "+context.getResources().getString(R.string.accessibility_item_options_for) + holder.binding.dateLabel.getText();
			holder.binding.icon.setContentDescription(accessibilityContextual);
			holder.binding.icon.setVisibility(View.VISIBLE);

		} else {
			holder.binding.icon.setVisibility(View.INVISIBLE);
		}
		// After this, the row's click listener captures this row's operation, its expand and the
		// bind-time position.
		holder.itemView.setContentDescription(accessibilityString);
		// The expand receives the action list loaded for this row at bind time.
		holder.itemView.setOnClickListener(new ExpandClickListener(operation, expand, position));


	}

	/**
	 * Holder for both operation and future rows. iconDescription keeps the icon's description from
	 * the inflated layout, so each bind builds on that original text.
	 */
	public class OperationViewHolder extends RecyclerView.ViewHolder {
		public CurrentAccountTransactionItemBinding binding;
		private CharSequence iconDescription;
		OperationViewHolder(CurrentAccountTransactionItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			iconDescription = binding.icon.getContentDescription();
		}
	}

	/**
	 * This holder and the title and footer holders only keep their text view; no bind step writes
	 * to them after creation.
	 */
	public class PlainTextViewHolder extends RecyclerView.ViewHolder {
		DiscountFontTextView text;
		PlainTextViewHolder(ViewGroup parent, DiscountFontTextView view) {
			super(view);
			text = view;
		}
	}

	public class TitleViewHolder extends RecyclerView.ViewHolder {
		DiscountFontTextView text;
		TitleViewHolder(ViewGroup parent, DiscountFontTextView view) {
			super(view);
			text = view;
		}
	}

	public class FooterViewHolder extends RecyclerView.ViewHolder {
		DiscountFontTextView text;
		FooterViewHolder(ViewGroup parent, DiscountFontTextView view) {
			super(view);
			text = view;
		}
	}

	/**
	 * Sends the row's expand to the inherited selection listener with position -1. The expand is
	 * null when a future row had no actions.
	 */
	private class ContextualClickListener implements View.OnClickListener {

		private LastTransactionsContextualExpand expand;

		ContextualClickListener(LastTransactionsContextualExpand expand) {
			this.expand = expand;
		}

		@Override
		public void onClick(View view) {
			// Enter and exit are paired through finally, so the exit trace runs even if the
			// listener throws.
			ClickTracer.onClickEnter(view);
			try{if (actionListener != null) {
				selectionListener.onItemSelected(expand, -1);
			}
		} finally {
				ClickTracer.onClickExit();
			}}
	}

	/**
	 * Opens a LastTransactionsExpand for an operation row when the row itself is clicked.
	 */
	private class ExpandClickListener implements View.OnClickListener {
		private OperationEntrySingle operation;
		private String accountCurrencyCode;
		private LastTransactionsContextualExpand expand;
		private int position;
		private ArrayList<MenuAction> actions;

		public ExpandClickListener(OperationEntrySingle operation, LastTransactionsContextualExpand expand, int position) {
			this.operation = operation;
			// Read once when the listener is built, so accountData must have current account info
			// at bind time.
			accountCurrencyCode = accountData.getCurrentAccountInfo().getAccountCurrencyCode();
			this.expand = expand;
			this.position = position;
			// Takes the list loaded for this row just before. Later binds replace the field with
			// new lists and leave this one unchanged.
			actions = contextualActions;
		}

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try{
			// A new expand is built on each click from the captured values and passed to the
			// inherited action listener with the bind-time position, so actionListener must be
			// set.
			LastTransactionsExpand anotherExpand = new LastTransactionsExpand(context, operation, accountCurrencyCode, expand, actions, null);
			actionListener.onExpandableItemClicked(anotherExpand, position);
		} finally {
				ClickTracer.onClickExit();
			}}
	}
}
