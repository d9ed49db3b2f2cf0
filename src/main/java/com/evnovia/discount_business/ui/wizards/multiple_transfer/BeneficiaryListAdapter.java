/*
 * Feeds a RecyclerView with transfer beneficiaries, which classifyBeneficiaries splits into three
 * groups built from the source list. Rows that lack a required amount or match a salary entry come
 * first with no header. Then come a title and the class "K" rows, then a title and the rest, and
 * each title appears only when its group has rows. getItemCount, getItemViewType and getItem share
 * the same position arithmetic over these groups, so a layout change must be made in all three.
 * Binding fills the amount, name, account line and status views, and wires click listeners that
 * report back through BeneficiaryActionListener.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData.CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.format.FormatUtils;
import tracing.ClickTracer;
import model.BeneficiaryItem;
import app.databinding.MultipleBeneficiariesTitleBinding;
import app.databinding.SecondStepTransferHolderBinding;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryListAdapter extends ContextualActionAdapter
{
	/**
	 * Each non-empty "K" or other group adds one title row; permanent rows add none. Example: 2
	 * permanent, 3 "K" and 1 other give 6 + 2 = 8 rows.
	 */
	@Override public int getItemCount()
	{
		int count = klassItems.size() + otherItems.size() + permanentItems.size();
		if ( klassItems.size() != 0 )
		{
			count++;
		}
		if ( otherItems.size() != 0 )
		{
			count++;
		}
		return count;
	}

	/**
	 * Maps a position to a view type. With 2 permanent, 3 "K" and 1 other, positions 0-1 are rows,
	 * 2 is a title, 3-5 are rows, 6 is the second title and 7 is a row. With 1 permanent, no "K"
	 * and 2 other, the second-title check fails because the "K" group is empty, so only position 1
	 * is a title.
	 */
	@Override public int getItemViewType( int position )
	{
		ItemType itemType;
		// With only permanent rows there are no titles, so every position is a row.
		if ( klassItems.size() == 0 && otherItems.size() == 0 )
		{
			itemType = ItemType.BENEFICIARIES_HOLDER;
		}
		else if ( permanentItems.size() > 0 && position < permanentItems.size() )
		{
			itemType = ItemType.BENEFICIARIES_HOLDER;
		}
		else if ( ( position == permanentItems.size() ) )
		{
			itemType = ItemType.BENEFICIARIES_TITLE;
		}
		else if ( position > permanentItems.size() && position < permanentItems.size() + klassItems.size() + 1 )
		{
			itemType = ItemType.BENEFICIARIES_HOLDER;
		}
		else if ( position == permanentItems.size() + klassItems.size() + 1 && klassItems.size() > 0 )
		{
			itemType = ItemType.BENEFICIARIES_TITLE;
		}
		else
		{
			itemType = ItemType.BENEFICIARIES_HOLDER;
		}

		return itemType.ordinal();
	}

	/**
	 * The group lists are rebuilt by classifyBeneficiaries; each BeneficiaryItem keeps its index
	 * into the source list.
	 */
	private ArrayList< BeneficiaryItem > klassItems;
	private ArrayList< BeneficiaryItem > otherItems;
	private ArrayList< BeneficiaryItem > permanentItems;
	/**
	 * A shallow copy of the constructor list, so removals here leave the caller's list alone. The
	 * beans are shared, so the amount and note setters change the caller's objects.
	 */
	private ArrayList< BeneficiaryEntryBean > beneficiaries;
	private ArrayList< SalaryPaymentEntryBean > salaryEntries;
	/**
	 * When true, rows without an amount move to the permanent group and show the must-enter-amount
	 * label.
	 */
	private boolean amountRequired;
	private final Context context;
	BeneficiaryActionListener listener;

	public BeneficiaryListAdapter( Context context,
	  ArrayList< BeneficiaryEntryBean > list,
	  BeneficiaryActionListener listener,
	  boolean isMultipleAddEventFailed,
	  ArrayList< SalaryPaymentEntryBean > salaryEntries )
	{
		this.context = context;
		this.listener = listener;
		this.salaryEntries = salaryEntries;
		this.beneficiaries = new ArrayList<>( list );
		this.amountRequired = isMultipleAddEventFailed;
		// Must run last, because classification reads salaryEntries and amountRequired.
		classifyBeneficiaries( list );
	}

	/**
	 * Returns null for title positions. Offsets subtract the permanent rows and one title for each
	 * group before the row. With 2 permanent, 3 "K" and 1 other, position 7 maps to other index 7
	 * - 3 - 2 - 2 = 0.
	 */
	public BeneficiaryItem getItem( int position )
	{
		int position_type = getItemViewType( position );
		if ( ItemType.values()[ position_type ].equals( ItemType.BENEFICIARIES_TITLE ) )
		{
			return null;
		}
		else
		{
			if ( permanentItems.size() > 0 && position < permanentItems.size() )
			{
				return permanentItems.get( position );
			}
			else if ( otherItems.size() == 0 )
			{
				return klassItems.get( position - permanentItems.size() - 1 );
			}
			else if ( klassItems.size() == 0 )
			{
				return otherItems.get( position - permanentItems.size() - 1 );
			}
			else if ( position < klassItems.size() + 1 + permanentItems.size() )
			{
				return klassItems.get( position - 1 - permanentItems.size() );
			}
			return otherItems.get( position - klassItems.size() - 2 - permanentItems.size() );
		}
	}

	/**
	 * A linear scan that returns the first entry whose trimmed serial number equals the argument;
	 * the argument itself is not trimmed. Returns null when salaryEntries is null or nothing
	 * matches.
	 */
	public SalaryPaymentEntryBean findSalaryEntry( String BeneficiarySerialNumber )
	{
		if ( salaryEntries != null )
		{
			for ( SalaryPaymentEntryBean entry : salaryEntries )
			{
				if ( entry.getBeneficiarySerialNumber().trim().equals( BeneficiarySerialNumber ) )
				{
					return entry;
				}
			}
		}
		return null;
	}

	@SuppressLint( "ResourceType" )
	@Override public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position )
	{
		int position_type = getItemViewType( position );

		if ( ItemType.values()[ position_type ].equals( ItemType.BENEFICIARIES_TITLE ) )
		{
			bindTitle( holder, position );
		}
		else
		{
			bindBeneficiary( holder, position );
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
	{
		final RecyclerView.ViewHolder container;
		// Title rows are inflated without a parent. Holder rows are inflated against the parent
		// with attachToRoot false, so RecyclerView can add them itself.
		if ( ItemType.values()[ viewType ].equals( ItemType.BENEFICIARIES_TITLE ) )
		{
			MultipleBeneficiariesTitleBinding binding = MultipleBeneficiariesTitleBinding
			  .inflate( LayoutInflater.from( parent.getContext() ) );

			container = new TitleViewHolder( binding );
		}
		else
		{
			SecondStepTransferHolderBinding binding = DataBindingUtil.inflate(
			  LayoutInflater.from( parent.getContext() ), R.layout.second_step_multiple_transfers_holder, parent, false );

			container = new BeneficiaryViewHolder( binding );
		}

		return container;
	}

	/**
	 * position indexes the source list, not the adapter. onEmpty fires when the "K" and other
	 * groups are both empty, even if permanent rows remain. The adapter sends no change
	 * notification here, only the listener call.
	 */
	public void removeBeneficiary( int position )
	{
		beneficiaries.remove( position );
		classifyBeneficiaries( beneficiaries );
		if ( klassItems.size() == 0 && otherItems.size() == 0 )
		{
			listener.onEmpty();
		}
		else
		{
			listener.onDataChanged();
		}
	}

	private void bindTitle( RecyclerView.ViewHolder holder, int position )
	{
		TitleViewHolder viewHolder = (TitleViewHolder) holder;

		viewHolder.binding.rootLayout.setBackgroundColor(
		  context.getResources().getColor( R.color.ice_blue ) );

		// The title right after the permanent rows, when the "K" group has rows, gets the
		// permanent string. Any other title, which sits above the other group, gets the more
		// string.
		if ( position == permanentItems.size() && klassItems.size() > 0 )
		{
			viewHolder.binding.title.setText( R.string.beneficiary_title_permanent );
		}
		else
		{
			viewHolder.binding.title.setText( R.string.beneficiary_title_more );
		}
	}

	private void bindBeneficiary( RecyclerView.ViewHolder viewHolder, int position )
	{
		final BeneficiaryViewHolder holder = (BeneficiaryViewHolder) viewHolder;
		BeneficiaryItem item = getItem( position );

		BeneficiaryEntryBean beneficiary = item.getBeneficiary();
		// Stored on the holder before bindStatus runs, because bindStatus looks up the salary
		// entry by it.
		holder.serialNumber = beneficiary.getBeneficiarySerialNumber();

		// Amount
		final String amount = beneficiary.getTransferAmount();

		if ( FormatUtils.hasText( amount ) )
		{
			// "-1" is the marker that AmountClearListener writes. The field shows blanks instead
			// of the value, and the input field stays hidden because the string still has text.
			if ( amount.equals( "-1" ) )
			{
				holder.binding.amountText.setText( "           " );
			}
			else
			{
				holder.binding.amountText.setText( amount );
				holder.binding.amountText.setContentDescription(
				  holder.binding.amountText.getText().toString() + context.getString( R.string.accessibility_edit_text ) );
			}
			holder.binding.inputField.setVisibility( View.INVISIBLE );
		}
		else
		{
			// With no amount, the text is cleared and the input field is shown.
			holder.binding.amountText.setText( null );
			holder.binding.inputField.setVisibility( View.VISIBLE );
		}

		// Beneficiary Name
		final String name = beneficiary.getBeneficiaryName();

		if ( FormatUtils.hasText( name ) )
		{
			holder.binding.actionText.setText( FormatUtils.trimLeadingZerosAndSpaces( name ) );
		}
		else
		{
			holder.binding.actionText.setText( null );
		}

		// bank, branch, account
		final String account = FormatUtils.trimLeadingZerosAndSpaces( beneficiary.getBeneficiaryAccount() );
		final String bank = FormatUtils.trimLeadingZerosAndSpaces( beneficiary.getBeneficiaryBank() );
		final String branch = FormatUtils.trimLeadingZerosAndSpaces( beneficiary.getBeneficiaryBranch() );
		// Built once here and reused as the click listener's summary text.
		final String beneficiaryAccount = bank + " | " + branch + " | " + account;
		holder.binding.titleText.setText( beneficiaryAccount );

		final String note = beneficiary.getNote();

		// Set item listeners
		holder.binding.inputField.setOnClickListener( new AmountClearListener( position ) );
		holder.binding.amountText.setOnClickListener( new AmountClearListener( position ) );

		if ( amountRequired )
		{
			// With the requirement on and no amount, the must-enter-amount label replaces the
			// status views and bindStatus is skipped.
			if ( !FormatUtils.hasText( amount ) )
			{
				hideStatusViews( holder );
				holder.binding.labelText.setText( context.getResources().getString( R.string.must_enter_amount ) );
				holder.binding.labelText.setContentDescription( context.getResources().getString( R.string.must_enter_amount ) );
				holder.binding.labelText.setVisibility( View.VISIBLE );
				holder.binding.sourceIcon.setVisibility( View.VISIBLE );
				holder.binding.labelText.setOnClickListener( null );
			}
			else
			{
				bindStatus( holder, position );
			}
		}
		else
		{
			bindStatus( holder, position );
		}

		final String beneficiaryName = beneficiary.getBeneficiaryName();
		final String beneficiaryID = beneficiary.getBeneficiaryID();
		// Passes the source-list index from item.getIndex(), not the adapter position, so the
		// callback's position fits updateNote.
		BeneficiaryClickListener beneficiaryClickListener = new BeneficiaryClickListener( beneficiaryName, beneficiaryID, beneficiaryAccount, item.getIndex(), note );
		holder.binding.iconImage.setOnClickListener( beneficiaryClickListener );

		// accessibility
		if ( AccessibilityHelper.isAccessibilityEnabled( context ) )
		{
			String contentDescription = beneficiaryName + " " + "בנק " + bank + " סניף " + branch + " חשבון" + account;
			holder.binding.getRoot().setContentDescription( contentDescription );
			holder.binding.iconImage.setContentDescription( holder.binding.iconImage.getContentDescription() + contentDescription );
			holder.binding.inputField.setContentDescription( holder.binding.inputField.getContentDescription() + contentDescription );

			// Ids are derived from the position so the order links below can point at them. At
			// position 3 the root is 4, the input field is 3000 and the icon is 30000.
			holder.binding.getRoot().setId( position + 1 );
			holder.binding.inputField.setId( position * 1000 );
			holder.binding.iconImage.setId( position * 10000 );

			AccessibilityHelper.setAccessibilityOrder(
			  holder.binding.inputField,
			  holder.binding.getRoot().getId(),
			  1 );

			AccessibilityHelper.setAccessibilityOrder(
			  holder.binding.iconImage,
			  holder.binding.inputField.getId(),
			  1 );
			// The icon id minus 10000 is (position - 1) * 10000, which is the icon id the previous
			// position gets when it is a beneficiary row. Position 0 has no previous row.
			if ( position > 0 )
			{
				AccessibilityHelper.setAccessibilityOrder(
				  holder.binding.getRoot(),
				  holder.binding.iconImage.getId() - 10000,
				  1 );
			}
		}
	}

	/**
	 * Shows up to five status lines from the matching salary entry. Message 1 goes on the label
	 * whenever status 1 is present, and messages 2 to 5 each show only when their own status is
	 * non-empty. It relies on holder.serialNumber having been set for this bind.
	 */
	private void bindStatus( BeneficiaryViewHolder holder, int position )
	{
		if ( salaryEntries == null || salaryEntries.isEmpty() )
		{
			hideStatusViews( holder );
			return;
		}

		final SalaryPaymentEntryBean entry = findSalaryEntry( holder.serialNumber );

		if ( entry == null )
		{
			hideStatusViews( holder );
			return;
		}

		// With no first status, the status views are hidden.
		if ( entry.getBeneficiaryStatus1() == null || entry.getBeneficiaryStatus1().isEmpty() )
		{
			hideStatusViews( holder );
			return;
		}

		setViewText( holder.binding.labelText, entry.getBeneficiaryStatusMessage1() );
		holder.binding.sourceIcon.setVisibility( View.VISIBLE );

		setStatusView( holder.binding.feeText, entry.getBeneficiaryStatus2(), entry.getBeneficiaryStatusMessage2() );
		setStatusView( holder.binding.totalText, entry.getBeneficiaryStatus3(), entry.getBeneficiaryStatusMessage3() );
		setStatusView( holder.binding.dateText, entry.getBeneficiaryStatus4(), entry.getBeneficiaryStatusMessage4() );
		setStatusView( holder.binding.statusText, entry.getBeneficiaryStatus5(), entry.getBeneficiaryStatusMessage5() );
	}

	/**
	 * Checks run in order and the first match wins: a missing amount under the requirement, then a
	 * salary entry, then class "K", else other. Each source index lands in exactly one group and
	 * keeps its source order. The lists are replaced, so callers must notify the adapter
	 * afterwards.
	 */
	private void classifyBeneficiaries( List< BeneficiaryEntryBean > toClassify )
	{
		klassItems = new ArrayList<>();
		otherItems = new ArrayList<>();
		permanentItems = new ArrayList<>();

		for ( int i = 0; i < toClassify.size(); i++ )
		{
			BeneficiaryEntryBean beneficiary = toClassify.get( i );
			if ( amountRequired && !FormatUtils.hasText( beneficiary.getTransferAmount() ) )
			{
				permanentItems.add( new BeneficiaryItem( beneficiary, i ) );
			}
			else if ( findSalaryEntry( beneficiary.getBeneficiarySerialNumber() ) != null )
			{
				permanentItems.add( new BeneficiaryItem( beneficiary, i ) );
			}
			else if ( beneficiary.getBeneficiaryClass() != null && beneficiary.getBeneficiaryClass().equals( "K" ) )
			{
				klassItems.add( new BeneficiaryItem( beneficiary, i ) );
			}
			else
			{
				otherItems.add( new BeneficiaryItem( beneficiary, i ) );
			}
		}
	}

	private void setStatusView( DiscountFontTextView textView, String status, CharSequence message )
	{
		// A null or empty status hides the view with GONE, which also removes its space.
		if ( status == null || status.isEmpty() )
		{
			textView.setVisibility( View.GONE );
		}
		else
		{
			textView.setText( message );
			textView.setContentDescription( message );
			textView.setVisibility( View.VISIBLE );
		}
	}

	private void setViewText( DiscountFontTextView textView, CharSequence text )
	{
		textView.setText( text );
		textView.setContentDescription( text );
		textView.setVisibility( View.VISIBLE );
	}

	private void hideStatusViews( BeneficiaryViewHolder holder )
	{
		holder.binding.labelText.setVisibility( View.GONE );
		holder.binding.feeText.setVisibility( View.GONE );
		holder.binding.totalText.setVisibility( View.GONE );
		holder.binding.dateText.setVisibility( View.GONE );
		holder.binding.statusText.setVisibility( View.GONE );
		holder.binding.sourceIcon.setVisibility( View.GONE );
		holder.binding.labelText.setOnClickListener( null );
	}

	/**
	 * position is an adapter position. Groups are not rebuilt and nothing is notified, so the row
	 * stays in its current group until the next classification.
	 */
	public void updateTransferAmount( int position, String amount )
	{
		BeneficiaryEntryBean beneficiary = getItem( position ).getBeneficiary();
		beneficiary.setTransferAmount( amount );
	}

	public void updateSalaryEntries( ArrayList< SalaryPaymentEntryBean > entries )
	{
		salaryEntries = entries;
		classifyBeneficiaries( beneficiaries );
		// A full redraw, because any row may have moved between groups.
		notifyDataSetChanged();
	}

	public void enableAmountRequirement()
	{
		amountRequired = true;
		classifyBeneficiaries( beneficiaries );
		notifyDataSetChanged();
	}

	/**
	 * position is a source-list index; classifyBeneficiaries puts every index in exactly one
	 * group, so the beneficiary is read from the source list directly.
	 */
	public void updateNote( int position, String note )
	{
		beneficiaries.get( position ).setNote( note );
	}

	/**
	 * serialNumber is set on each bind and read by bindStatus.
	 */
	private class BeneficiaryViewHolder extends RecyclerView.ViewHolder
	{
		public final SecondStepTransferHolderBinding binding;
		public String serialNumber;

		public BeneficiaryViewHolder( SecondStepTransferHolderBinding binding )
		{
			super( binding.getRoot() );
			this.binding = binding;
		}
	}

	private class TitleViewHolder extends RecyclerView.ViewHolder
	{
		public final MultipleBeneficiariesTitleBinding binding;

		public TitleViewHolder( MultipleBeneficiariesTitleBinding binding )
		{
			super( binding.getRoot() );
			this.binding = binding;
		}
	}

	/**
	 * A click on the amount or the input field writes the "-1" marker, rebinds that row, then
	 * reports the adapter position.
	 */
	private class AmountClearListener implements View.OnClickListener
	{
		private final int position;

		public AmountClearListener( int position )
		{
			this.position = position;
		}

		@Override public void onClick( View v )
		{
			ClickTracer.onClickEnter( v );
			try
			{
				BeneficiaryItem item = getItem( position );
				item.getBeneficiary().setTransferAmount( "-1" );
				notifyItemChanged( position );

				listener.onAmountCleared( position );
			}
			finally
			{
				ClickTracer.onClickExit();
			}

		}
	}

	/**
	 * Holds the row's values as taken at bind time; position here is the source-list index.
	 */
	private class BeneficiaryClickListener implements View.OnClickListener
	{
		private final String beneficiaryName;
		private final String beneficiaryId;
		private final String summaryText;
		private final int position;
		private final String note;

		public BeneficiaryClickListener( String beneficiaryName,
		  String beneficiaryID,
		  String beneficiaryAccount,
		  int position, String note  )
		{
			this.beneficiaryName = beneficiaryName;
			this.beneficiaryId = beneficiaryID;
			this.summaryText = beneficiaryAccount;
			this.position = position;
			this.note = note;
		}

		@Override public void onClick( View v )
		{
			ClickTracer.onClickEnter( v );
			try
			{
				listener.onBeneficiaryClick( beneficiaryName,
				  beneficiaryId,
				  summaryText,
				  position, note);
			}
			finally
			{
				ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Declaration order fixes the view-type integers, because getItemViewType returns the ordinal
	 * and onCreateViewHolder turns it back with values().
	 */
	private enum ItemType
	{
		BENEFICIARIES_TITLE,
		BENEFICIARIES_HOLDER
	}

	/**
	 * onAmountCleared receives an adapter position and onBeneficiaryClick a source-list index. In
	 * this adapter, onDataChanged and onEmpty are called only from removeBeneficiary.
	 */
	public interface BeneficiaryActionListener
	{
		void onBeneficiaryClick( String beneficiaryName, String beneficiaryID, String summaryText, int position, String note );

		void onAmountCleared( int position );

		void onDataChanged();

		void onEmpty();
	}
}
