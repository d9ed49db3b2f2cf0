/*
 * Wraps one group of signers as an ExpandableGroup, the parent item of the expandable RecyclerView
 * library, with the title given. Header values such as the signer counts and group id are read
 * from the first signer and stay null for an empty list. countSigned and hasCurrentSigner work out
 * the group's status from each signer's "Y" flags.
 */
package com.evnovia.discount_business.ui.workflow;

import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.Collections;

public class SignerExpandableGroup extends ExpandableGroup
{
	private final String groupName;
	private final ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;
	private Integer groupId;
	private Integer hierarchy;
	private Integer numOfSigners;
	private Integer numOfSignersRequired;

	public SignerExpandableGroup(String title, ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers)
	{
		// The list is kept by reference and sorted in place, so the caller's list is reordered
		// too.
		super(title, signers);

		groupName = title;
		this.signers = signers;
		if (signers != null && signers.size() > 0)
		{
			hierarchy = signers.get(0).getGroupHierarchy();
			numOfSigners = signers.get(0).getNumOfSigners();
			numOfSignersRequired = signers.get(0).getNumOfSignersRequired();
			groupId = signers.get(0).getGroupId();
		}

		sortSigners();
	}

	private void sortSigners()
	{
		Collections.sort(signers);
	}

	/**
	 * True as soon as one signer has the current-signer flag "Y".
	 */
	public boolean hasCurrentSigner()
	{
		for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signers)
		{
			if (signer.getCurrentSigner().equals("Y"))
			{
				return true;
			}
		}
		return false;
	}

	public Integer getGroupId()
	{
		return groupId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * Counts a signer who has signed or who is the current signer; signed and current flags of
	 * (Y,N), (N,Y) and (N,N) give 2.
	 */
	public int countSigned()
	{
		int count = 0;
		for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean signer : signers)
		{
			String signed = signer.getFlgSigned();
			String current = signer.getCurrentSigner();
			if (signed.equals("Y") || current.equals("Y"))
			{
				count++;
			}
		}

		return count;
	}

	public Integer getNumOfSigners()
	{
		return numOfSigners;
	}

	public Integer getNumOfSignersRequired()
	{
		return numOfSignersRequired;
	}

	public ArrayList<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getSigners()
	{
		return signers;
	}

}
