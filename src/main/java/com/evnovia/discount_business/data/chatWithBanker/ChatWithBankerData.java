/*
 * Holds a banker chat response and flattens its nested comment entries into one display string in
 * infoText.
 */
package com.evnovia.discount_business.data.chatWithBanker;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class ChatWithBankerData extends BaseResponseData
{

	private ChatComments ChatComments;

	private String infoText;

	public ChatComments getChatComments()
	{
		return ChatComments;
	}

	public String getInfoText()
	{
		return infoText;
	}

	/**
	 * Joins every comment in list order, each followed by a blank line: entries "Hi" and "Bye"
	 * give "Hi\n\nBye\n\n". If any level of the nesting is null, infoText keeps its prior value,
	 * which is null if it was never built.
	 */
	@Override
	public void onDataLoaded()
	{
		if (getChatComments() != null && getChatComments().getCommentsBlock() != null
				&& getChatComments().getCommentsBlock().getCommentEntry() != null)
		{
			ArrayList<CommentEntry> commentEntries = getChatComments().getCommentsBlock().getCommentEntry();
			// Reset to empty so a repeat call rebuilds the text rather than appending to the old
			// one.
			infoText = "";
			for (int i = 0; i < commentEntries.size(); i++)
			{
				infoText += commentEntries.get(i).getComment();
				infoText += "\n\n";
			}
		}
	}

	public class ChatComments
	{

		private CommentsBlock CommentsBlock;

		public CommentsBlock getCommentsBlock()
		{
			return CommentsBlock;
		}
	}

	public class CommentsBlock
	{
		private ArrayList<CommentEntry> CommentEntry;

		public ArrayList<CommentEntry> getCommentEntry()
		{
			return CommentEntry;
		}
	}

	public class CommentEntry
	{
		private String Comment;

		public String getComment()
		{
			return Comment;
		}
	}
}
