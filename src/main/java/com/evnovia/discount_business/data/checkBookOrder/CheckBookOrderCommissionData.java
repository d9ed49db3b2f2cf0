/*
 * Holds a checkbook order commission response and reads text out of its deeply nested tree. Every
 * accessor walks the same chain from CheckBookOrderCommission down to SolbelioModeInfo with no
 * null checks, and onDataLoaded does nothing. Each accessor therefore needs every level to be
 * present and throws NullPointerException when one is missing.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderCommissionData.CheckBookOrderCommission.CheckBookOrderCommissionInfo.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextLine;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckBookOrderCommissionData extends BaseResponseData
{

	CheckBookOrderCommission CheckBookOrderCommission;

	/**
	 * Returns only the first footer line; an empty footer list throws IndexOutOfBoundsException.
	 */
	public String getSolbelioFooterLine()
	{
		return CheckBookOrderCommission.getCheckBookOrderCommissionInfo().getSolbelioModeInfo()
				.getSolbelioFooterBlockList().getSolbelioFooterList().get(0).getSolbelioFooterLine();
	}

	/**
	 * Appends every text line followed by a newline, so lines "a" and "b" give "a\nb\n", and an
	 * empty list gives "".
	 */
	public String getSolbelioTextLine()
	{
		String result = "";
		Iterator<SolbelioTextLine> iterator = CheckBookOrderCommission.getCheckBookOrderCommissionInfo().getSolbelioModeInfo()
				.getSolbelioTextBlockList().getSolbelioTextList().iterator();
		while (iterator.hasNext())
		{
			result += iterator.next().getSolbelioTextLine() + '\n';
		}

		return result;
	}

	/**
	 * Returns URN as the raw string from SolbelioModeInfo, with no parsing; getUrnFLAG below does
	 * the same for URNFlag.
	 */
	public String getUrn()
	{
		return CheckBookOrderCommission.getCheckBookOrderCommissionInfo().getSolbelioModeInfo().getURN();
	}

	public String getUrnFLAG()
	{
		return CheckBookOrderCommission.getCheckBookOrderCommissionInfo().getSolbelioModeInfo().getURNFlag();
	}

	@Override
	public void onDataLoaded()
	{
	}

	public class CheckBookOrderCommission
	{

		CheckBookOrderCommissionInfo CheckBookOrderCommissionInfo;

		public CheckBookOrderCommissionInfo getCheckBookOrderCommissionInfo()
		{
			return CheckBookOrderCommissionInfo;
		}

		public class CheckBookOrderCommissionInfo
		{
			SolbelioModeInfo SolbelioModeInfo;

			public SolbelioModeInfo getSolbelioModeInfo()
			{
				return SolbelioModeInfo;
			}

			/**
			 * Besides URN and URNFlag, only the text and footer blocks are reachable through
			 * getters; the line counts and return code are stored but never exposed.
			 */
			public class SolbelioModeInfo
			{

				private SolbelioTextBlockList SolbelioTextBlockList;

				private SolbelioFooterBlockList SolbelioFooterBlockList;

				private String SolbelioNumberOfLines;

				private String SolbelioFooterNumberOfLines;

				private String URNFlag;

				private String URN;

				private String SolbelioReturnCode;

				public SolbelioFooterBlockList getSolbelioFooterBlockList()
				{
					return SolbelioFooterBlockList;
				}

				public SolbelioTextBlockList getSolbelioTextBlockList()
				{
					return SolbelioTextBlockList;
				}

				public String getURN()
				{
					return URN;
				}

				public String getURNFlag()
				{
					return URNFlag;
				}

				/**
				 * Footer lines are wrapped in SolbelioFooterLine objects, each holding one string,
				 * the same shape as the text block below.
				 */
				public class SolbelioFooterBlockList
				{

					private ArrayList<SolbelioFooterLine> SolbelioFooterList;

					public ArrayList<SolbelioFooterLine> getSolbelioFooterList()
					{
						return SolbelioFooterList;
					}

					public class SolbelioFooterLine
					{
						private String SolbelioFooterLine;

						public String getSolbelioFooterLine()
						{
							return SolbelioFooterLine;
						}
					}

				}

				public class SolbelioTextBlockList
				{

					private ArrayList<SolbelioTextLine> SolbelioTextList;

					public ArrayList<SolbelioTextLine> getSolbelioTextList()
					{
						return SolbelioTextList;
					}

					public class SolbelioTextLine
					{
						private String SolbelioTextLine;

						public String getSolbelioTextLine()
						{
							return SolbelioTextLine;
						}
					}

				}
			}
		}
	}
}
