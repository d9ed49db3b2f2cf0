/*
 * Holds the user pilot reply as a two-level tree. getGetUserPilotInfo gives the wrapper, whose
 * list holds one PilotInfo per entry with channel, bank, branch, source, pilot name, user and site
 * strings. No getter replaces a missing wrapper or list with an empty one, so a null at either
 * level reaches the caller.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class UserPilotInfoResponse extends BaseResponseData {
	
	private PilotInfoList GetUserPilotInfo;

	public PilotInfoList getGetUserPilotInfo() {
		return GetUserPilotInfo;
	}

	
	public static class PilotInfoList {

		private List<PilotInfo> UserPilotInfoList;

		public List<PilotInfo> getUserPilotInfoList() {
			return UserPilotInfoList;
		}

		public static class PilotInfo {

			private String ChannelName;
			private String PilotBankID;
			private String PilotBranchID;
			private String PilotInfoSource;
			private String PilotName;
			private String PilotUserID;
			private String SiteName;

			public String getChannelName() {
				return ChannelName;
			}

			public String getPilotBankID() {
				return PilotBankID;
			}

			public String getPilotBranchID() {
				return PilotBranchID;
			}

			public String getPilotInfoSource() {
				return PilotInfoSource;
			}

			public String getPilotName() {
				return PilotName;
			}

			public String getPilotUserID() {
				return PilotUserID;
			}

			public String getSiteName() {
				return SiteName;
			}
		}
	}

}
