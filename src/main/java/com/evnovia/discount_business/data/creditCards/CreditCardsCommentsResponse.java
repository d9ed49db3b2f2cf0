/*
 * Holds a list of comment strings three levels deep, going from the response to the comments, then
 * the block, then the entries, with a getter and setter at each level. All nested classes are
 * static, so any level can be created and filled on its own. Getters return the stored objects
 * directly, and a level that was never set reads as null.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CreditCardsCommentsResponse extends BaseResponseData
{
	private CreditCardsComments CreditCardsComments;

	public CreditCardsComments getCreditCardsComments()
	{
		return CreditCardsComments;
	}

	public void setCreditCardsComments(
			CreditCardsComments creditCardsComments)
	{
		CreditCardsComments = creditCardsComments;
	}

	public static class CreditCardsComments
	{
		private CommentsBlock CommentsBlock;

		public CommentsBlock getCommentsBlock()
		{
			return CommentsBlock;
		}

		public void setCommentsBlock(CommentsBlock commentsBlock)
		{
			CommentsBlock = commentsBlock;
		}

		public static class CommentsBlock
		{
			private List<CommentEntry> CommentEntry;

			public List<CommentEntry> getCommentEntry()
			{
				return CommentEntry;
			}

			public void setCommentEntry(List<CommentEntry> commentEntry)
			{
				CommentEntry = commentEntry;
			}

			public static class CommentEntry
			{
				private String Comment;

				public String getComment()
				{
					return Comment;
				}

				public void setComment(String comment)
				{
					Comment = comment;
				}
			}
		}
	}
}
