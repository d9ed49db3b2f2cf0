/*
 * Holds the notifications-center indicator: the mail join status, the new-message status and the
 * number of new messages, all as text. The indicator is a static nested class with getters and
 * setters, so it can be built separately and then set on the response.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

public class NotificationsCenterResponse extends BaseResponseData
{
	private NotificationsCenterIndicator NotificationsCenterIndicator;
	
	public NotificationsCenterIndicator getNotificationsCenterIndicator(){return NotificationsCenterIndicator;}
	
	public void setNotificationsCenterIndicator(NotificationsCenterIndicator notificationsCenterIndicator){NotificationsCenterIndicator=notificationsCenterIndicator;}
	
	public static class NotificationsCenterIndicator
	{
		private String InternetMailJoinStatus;
		private String NewMessagesStatus;
		/**
		 * The count is a String. Integer.parseInt on it would throw for null or non-numeric text,
		 * so callers that need a number handle those cases themselves.
		 */
		private String NumberOfNewMessages;
		
	
		public String getInternetMailJoinStatus(){return InternetMailJoinStatus;}
		public String getNewMessagesStatus(){return NewMessagesStatus;}
		public String getNumberOfNewMessages(){return NumberOfNewMessages;}

		public void setInternetMailJoinStatus(String internetMailJoinStatus){InternetMailJoinStatus=internetMailJoinStatus;}
		public void setNewMessagesStatus(String newMessagesStatus){NewMessagesStatus=newMessagesStatus;}
		public void setNumberOfNewMessages(String numberOfNewMessages){NumberOfNewMessages=numberOfNewMessages;}
		
	
	}
	
}
