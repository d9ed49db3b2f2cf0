/*
 * Holds the app configuration reply and answers feature-flag questions from its service entries,
 * each made of a code string and a status string. onDataLoaded builds mergedServiceEntry from the
 * common block's entries followed by the app block's. isCommonServiceEnabled and
 * isServiceEnabledByVersionOpposite read only that merged list, so they return their defaults
 * until it has run. The other checks read the app block, the common block or both directly. The
 * status checks treat "0" as active and "1" or "2" as blocked; the version checks treat the status
 * as "A", empty or a version string.
 */
package com.evnovia.discount_business.data.session;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.attrs.BankDetails;
import fingerprint.AppVersion;

/**
 * Holds service availability response data
 */
public class ServiceAvailabilityData extends BaseResponseData {
	// service code for touch.
	public static final String TOUCH_SERVICE_CODE = "1";
	/**
	 * Codes and statuses are compared as exact strings with equals, so " 1" or "01" never match.
	 */
	private static final String BLOCKED_CODE = "107";
	private static final String BLOCKED_STATUS_1 = "1";
	private static final String BLOCKED_STATUS_2 = "2";
	private static final String BLOCKED_STATUS_0 = "0";// active
	private static final String CASHWITHDRAWWITHOUTCARD_CODE = "121";
	
	public final String NewPasswordPolicyCode = "120";

	private static final String BannerCode = "100";
	private static final String GoogleCampaignCode = "108";
	private static final String FacebookCampaignCode = "109";
	private static final String GoogleAnalyticsCode = "114";
	private static final String LanraRaCode = "115";
	private static final String DrupalInfoService = "124";
	private static final String BLOCKED_CODE127 = "127";
	private static final String BLOCKED_CODE130 = "130";

	/**
	 * Root of the parsed configuration; while it is null every check returns its default.
	 */
	private AppConfig getAppConfig;
	/**
	 * Built by onDataLoaded. It is null before that call, which makes the merged-list checks
	 * return their defaults.
	 */
	private List<ServiceEntry> mergedServiceEntry;
	private long arriveDataTime;
	private Date timeStamp;

	/**
	 * Returns whether the service is active in the merged entries, or the
	 * default result when the service is not listed.
	 */
	private boolean isCommonServiceEnabled(String serviceCode, boolean defaultResult) {
		boolean result = defaultResult;
		AppConfig app = getGetAppConfig();
		if (app != null) {

			// Requires commonInfo even though the loop reads the merged list, matching
			// onDataLoaded, which merges nothing without it.
			if (app.getCommonInfo() != null) {

				List<ServiceEntry> serviceEntrys = getMergedServiceEntry();
				if (serviceEntrys != null) {

					// Stops at the first entry with the code. onDataLoaded puts common entries
					// ahead of app entries, so the common status wins: common "100" at "1" and app
					// "100" at "0" gives false.
					for (int i = 0; i < serviceEntrys.size(); i++) {

						ServiceEntry se = serviceEntrys.get(i);
						String code = se.getServiceCode();
						if (serviceCode.equals(code)) {
							String serviceStatus = se.getServiceStatus();
							// Only the exact status "0" counts as active; "1", "2", empty and null
							// all give false.
							result = BLOCKED_STATUS_0.equals(serviceStatus) ? true : false;
							break;
						}

					}
				}

			}

		}

		return result;
	}

	/**
	 * Returns whether a service is enabled by version: status "A" disables it,
	 * an empty status enables it, otherwise it is enabled only when the current
	 * app version is above the status version.
	 */
	private boolean isServiceEnabledByVersionOpposite(String serviceCode, boolean defaultResult, Context context) {
		boolean result = defaultResult;
		List<ServiceEntry> serviceEntrys = getMergedServiceEntry();
		if (serviceEntrys != null) {
			// Unlike isCommonServiceEnabled, this keeps scanning after a match that enables, so a
			// later entry with the same code can still disable. Merged entries "" then "A" give
			// true, then false, and the loop stops.
			for (int i = 0; i < serviceEntrys.size(); i++) {

				String code = serviceEntrys.get(i).getServiceCode();
				String serviceStatus = serviceEntrys.get(i).getServiceStatus();

				if (serviceCode.equals(code)) {
					if (serviceStatus == null || serviceStatus.equals("A")) {
						result = false;
						break;
					} else if (serviceStatus.length() > 0) {
						PackageInfo pInfo = null;
						try {
							pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
						} catch (PackageManager.NameNotFoundException e) {
						}
						String version = pInfo.versionName;
						AppVersion versionGoogle = new AppVersion(serviceStatus);
						AppVersion versionCurrent = new AppVersion(version);
						int compareResult = versionCurrent.compareTo(versionGoogle);
						if (compareResult > 0) {
							result = true;
						} else {
							result = false;
							break;
						}
					} else {
						// An empty status enables the service without any version check.
						result = true;
					}
				}

			}
		}

		return result;

	}

	/**
	 * method to check if some service is open
	 */
	private boolean isServiceOpen(String serviceCode) {
		// Reads the raw blocks rather than the merged list, so it works before onDataLoaded and
		// when commonInfo is missing. An entry open in either block is enough, even if the other
		// block marks the same code blocked.
		AppConfig appConf = getGetAppConfig();
		if (appConf != null) {
			// check if open in the app's service block
			if (appConf.getServiceInfoBlock() != null && appConf.getServiceInfoBlock().getServiceEntry() != null) {
				List<ServiceEntry> servEntry = appConf.getServiceInfoBlock().getServiceEntry();
				for (ServiceEntry sv : servEntry) {
					if (sv != null) {
						String srvCode = sv.getServiceCode();
						String srvStatus = sv.getServiceStatus();
						if (serviceCode.equals(srvCode) && BLOCKED_STATUS_0.equals(srvStatus)) { return true; }
					}
				}
			}

			// now checking if open in the common service block
			if (appConf.commonInfo != null
					&& (appConf.commonInfo.serviceInfoBlock != null && appConf.commonInfo.serviceInfoBlock.serviceEntry != null)) {
				List<ServiceEntry> servEntry = appConf.commonInfo.serviceInfoBlock.serviceEntry;
				for (ServiceEntry sv : servEntry) {
					if (sv != null) {
						String srvCode = sv.getServiceCode();
						String srvStatus = sv.getServiceStatus();
						if (serviceCode.equals(srvCode) && BLOCKED_STATUS_0.equals(srvStatus)) { return true; }
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns timestamp of loading data.
	 * 
	 * @return The timestamp
	 */
	public long getArriveDataTime() {
		return arriveDataTime;
	}

	public AppConfig getGetAppConfig() {
		return getAppConfig;
	}

	/**
	 * @return the mergedServiceEntry
	 */
	public List<ServiceEntry> getMergedServiceEntry() {
		return mergedServiceEntry;
	}

	public boolean isBannerEnable() {

		// Defaults to true, so a missing banner entry leaves the banner enabled.
		return isCommonServiceEnabled(BannerCode, true);
	}

	public boolean isBuissnesCase() {

		AppConfig appConf = getGetAppConfig();
		// Starts at true. Only an app-block entry with code "107" and status "1" or "2" turns it
		// off; the common block is not consulted.
		boolean isBuissnesCase = true;
		if (appConf != null) {

			ServiceInfoBlock serviceInfoBlock = appConf.getServiceInfoBlock();
			if (serviceInfoBlock != null && serviceInfoBlock.getServiceEntry() != null) {

				// A block without an entry list is skipped, the same as a missing block.
				for (ServiceEntry se : serviceInfoBlock.getServiceEntry()) {
					if (se != null) {
						String srvCode = se.getServiceCode();
						String srvStatus = se.getServiceStatus();
						if (BLOCKED_CODE.equals(srvCode) && (BLOCKED_STATUS_1.equals(srvStatus) || BLOCKED_STATUS_2.equals(srvStatus))) {
							isBuissnesCase = false;
							break;
						}

					}
				}
			}
		}

		return isBuissnesCase;
	}

	public boolean isBusinessCaseBranchesAndStores() {
		return isServiceOpen(BLOCKED_CODE127);
	}

	public boolean isCashWithdrawWithoutCard() {

		AppConfig appConf = getGetAppConfig();
		// Same rule as isBuissnesCase, applied to code "121" in the app block.
		boolean isCashWithdrawWithoutCard = true;
		if (appConf != null) {

			ServiceInfoBlock serviceInfoBlock = appConf.getServiceInfoBlock();
			if (serviceInfoBlock != null && serviceInfoBlock.getServiceEntry() != null) {

				for (ServiceEntry se : serviceInfoBlock.getServiceEntry()) {
					if (se != null) {
						String srvCode = se.getServiceCode();
						String srvStatus = se.getServiceStatus();
						if (CASHWITHDRAWWITHOUTCARD_CODE.equals(srvCode)
								&& (BLOCKED_STATUS_1.equals(srvStatus) || BLOCKED_STATUS_2.equals(srvStatus))) {
							isCashWithdrawWithoutCard = false;
							break;
						}

					}
				}
			}
		}

		return isCashWithdrawWithoutCard;
	}

	public boolean isDrupalInfoServiceEnabled(Context context) {

		return isCommonServiceEnabled(DrupalInfoService, true);
	}

	public boolean isFacebookCampaignEnabled() {
		// The campaign and password-policy checks default to false, so each needs an explicit "0"
		// entry to turn on.
		return isCommonServiceEnabled(FacebookCampaignCode, false);
	}

	public boolean isGoogleAnalyticsEnabled(Context context) {
		// Version-gated and off by default: with no "114" entry, or before onDataLoaded, the
		// result is false.
		return isServiceEnabledByVersionOpposite(GoogleAnalyticsCode, false, context);
	}

	public boolean isGoogleCampaignEnabled() {
		return isCommonServiceEnabled(GoogleCampaignCode, false);
	}

	public boolean isKeshevServiceOpen() {
		return isServiceOpen(BLOCKED_CODE130);
	}

	public boolean isNewPasswordPolicy(Context context) {

		return isCommonServiceEnabled(NewPasswordPolicyCode, false);
	}

	public boolean isPinpointEnabled(Context context) {
		// Reads code "106" from the common block only, not the merged list, and starts from true.
		// Null or "A" disables. A non-empty version disables unless the installed version ranks
		// above it. An empty status leaves the result on.
		boolean result = true;
		String code ;
		String serviceStatus ;
		AppConfig appConfig = getGetAppConfig();
		if (appConfig != null) {
			CommonInfo commonInfo = appConfig.getCommonInfo();
			if (commonInfo != null) {
				// The common info may carry no service block, in which case there are no entries.
				ServiceInfoBlock serviceInfoBlock = commonInfo.getServiceInfoBlock();
				List<ServiceEntry> serviceEntrys = serviceInfoBlock != null ? serviceInfoBlock.getServiceEntry() : null;
				if (serviceEntrys != null) {
					for (int i = 0; i < serviceEntrys.size(); i++) {

						code = serviceEntrys.get(i).getServiceCode();
						serviceStatus = serviceEntrys.get(i).getServiceStatus();

						if ("106".equals(code)) {
							if (serviceStatus == null || serviceStatus.equals("A")) {
								result = false;
								break;
							} else if (serviceStatus.length() > 0) {
								String version = null;
								// If the package lookup fails, the exception is dropped and the
								// result stays true.
								try {
									PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
									version = pInfo.versionName;

									AppVersion versionGoogle = new AppVersion(serviceStatus);
									AppVersion versionCurrent = new AppVersion(version);
									int compareResult = versionCurrent.compareTo(versionGoogle);
									if (compareResult <= 0) {
										result = false;
										break;
									}
								} catch (PackageManager.NameNotFoundException e) {
								}

							}
						}

					}
				}

			}

		}
		return result;
	}

	public boolean isLanraRaEnabled(Context context) {
		boolean result = isServiceEnabledByVersionOpposite(LanraRaCode, false, context);
		// A Mercantile bank always gets false, whatever the entry says; the version check still
		// runs first.
		if(BankDetails.Bank.Mercantile.equals(DiscountApplication.bankDetails.getBank())){
			result = false;
		}
		return result;
	}

	/**
	 * method for check special flag for blocked touch.
	 */
	public boolean isTouchBlocked() {
		boolean serviceIsBlocked = false;
		AppConfig appConf = this.getAppConfig;
		if (appConf != null) {
			ServiceInfoBlock serviceInfo = appConf.getServiceInfoBlock();
			if (serviceInfo != null) {
				List<ServiceEntry> servEntry = serviceInfo.getServiceEntry();
				if (servEntry != null && servEntry.size() > 0) {
					for (ServiceEntry sv : servEntry) {
						// Every entry with code "1" is checked and none resets the flag, so one
						// blocked entry in the app block is enough. The common block is ignored.
						if (TOUCH_SERVICE_CODE.equals(sv.getServiceCode())) {
							String stat = sv.getServiceStatus();
							if (BLOCKED_STATUS_1.equals(stat) || BLOCKED_STATUS_2.equals(stat)) {
								serviceIsBlocked = true;
							}
						}
					}

				}

			}
		}
		return serviceIsBlocked;
	}

	public boolean isTalratiaEnabled(Context context) {

		// Same rules as isPinpointEnabled, for code "103" in the common block.
		boolean result = true;
		AppConfig appConfig = getGetAppConfig();
		if (appConfig != null) {
			CommonInfo commonInfo = appConfig.getCommonInfo();
			if (commonInfo != null) {

				ServiceInfoBlock serviceInfoBlock = commonInfo.getServiceInfoBlock();
				List<ServiceEntry> serviceEntrys = serviceInfoBlock != null ? serviceInfoBlock.getServiceEntry() : null;
				if (serviceEntrys != null) {
					for (int i = 0; i < serviceEntrys.size(); i++) {
						String code = serviceEntrys.get(i).getServiceCode();
						String serviceStatus = serviceEntrys.get(i).getServiceStatus();
						if ("103".equals(code)) {
							if (serviceStatus == null || serviceStatus.equals("A")) {
								result = false;
								break;
							} else if (serviceStatus.length() > 0) {
								String version = null;
								try {
									PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
									version = pInfo.versionName;

									AppVersion versionGoogle = new AppVersion(serviceStatus);
									AppVersion versionCurrent = new AppVersion(version);
									int compareResult = versionCurrent.compareTo(versionGoogle);
									if (compareResult <= 0) {
										result = false;
										break;
									}
								} catch (PackageManager.NameNotFoundException e) {
								}

							}
						}
					}

				}
			}

		}

		return result;

	}

	/*
	 * Merges the common and the app service entries on response object load.
	 */
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();

		// A fresh list on each call, so loading twice does not duplicate entries.
		mergedServiceEntry = new ArrayList<ServiceEntry>();

		AppConfig appConfig = getGetAppConfig();
		if (appConfig != null) {

			CommonInfo commonInfo = appConfig.getCommonInfo();
			// Both blocks are merged only inside this check. Without commonInfo the list stays
			// empty even when the app block has entries.
			if (commonInfo != null) {

				ServiceInfoBlock serviceInfoBlocks = commonInfo.getServiceInfoBlock();
				if (serviceInfoBlocks != null && serviceInfoBlocks.getServiceEntry() != null) {
					mergedServiceEntry.addAll(serviceInfoBlocks.getServiceEntry());
				}

				// App entries go after common ones. With the first-match loop in
				// isCommonServiceEnabled, this order makes the common status win.
				serviceInfoBlocks = appConfig.getServiceInfoBlock();
				if (serviceInfoBlocks != null && serviceInfoBlocks.getServiceEntry() != null) {
					mergedServiceEntry.addAll(serviceInfoBlocks.getServiceEntry());
				}

			}

		}
	}

	public void setArriveDataTime(long arriveDataTime) {
		this.arriveDataTime = arriveDataTime;
	}

	/**
	 * @param timeStamp
	 *            the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * serviceInfoBlock is the app-level block and commonInfo wraps the shared one. The checks
	 * above read one, the other or the merged pair.
	 */
	public class AppConfig {
		private AppVerInfo appVerInfo;
		private CommonInfo commonInfo;
		private ServiceInfoBlock serviceInfoBlock;
		private String status;

		/**
		 * @return the appVerInfo
		 */
		public AppVerInfo getAppVerInfo() {
			return appVerInfo;
		}

		/**
		 * @return the commonInfo
		 */
		public CommonInfo getCommonInfo() {
			return commonInfo;
		}

		/**
		 * @return the serviceInfoBlock
		 */
		public ServiceInfoBlock getServiceInfoBlock() {
			return serviceInfoBlock;
		}

		public String getStatus() {
			return status;
		}
	}

	public class AppVerInfo {
		private StatusMessage deprecatedMessageBlock;
		private String deprecatedUnderVersion;
		private String minSupportedVersion;
		private StatusMessage unsupportedMessageBlock;

		/**
		 * @return the deprecatedMessageBlock
		 */
		public StatusMessage getDeprecatedMessageBlock() {
			return deprecatedMessageBlock;
		}

		/**
		 * @return the deprecatedUnderVersion
		 */
		public String getDeprecatedUnderVersion() {
			return deprecatedUnderVersion;
		}

		/**
		 * @return the minSupportedVersion
		 */
		public String getMinSupportedVersion() {
			return minSupportedVersion;
		}

		/**
		 * @return the unsupportedMessageBlock
		 */
		public StatusMessage getUnsupportedMessageBlock() {
			return unsupportedMessageBlock;
		}
	}

	public class CommonInfo {
		private ServiceInfoBlock serviceInfoBlock;

		/**
		 * @return the serviceInfoBlock
		 */
		public ServiceInfoBlock getServiceInfoBlock() {
			return serviceInfoBlock;
		}
	}

	/**
	 * serviceStatus has two readings: "0", "1" or "2" for the status checks, and "A", empty or a
	 * version string for the version checks.
	 */
	public class ServiceEntry {
		private String expirationDate;
		private String serviceCode;
		private String serviceName;
		private String serviceStatus;
		private StatusMessage statusMessage;

		/**
		 * @return the expirationDate
		 */
		public String getExpirationDate() {
			return expirationDate;
		}

		/**
		 * @return the serviceCode
		 */
		public String getServiceCode() {
			return serviceCode;
		}

		/**
		 * @return the serviceName
		 */
		public String getServiceName() {
			return serviceName;
		}

		/**
		 * @return the serviceStatus
		 */
		public String getServiceStatus() {
			return serviceStatus;
		}

		/**
		 * @return the statusMessage
		 */
		public StatusMessage getStatusMessage() {
			return statusMessage;
		}
	}

	public class ServiceInfoBlock {
		private List<ServiceEntry> serviceEntry;

		/**
		 * @return the serviceEntry
		 */
		public List<ServiceEntry> getServiceEntry() {
			return serviceEntry;
		}
	}

	public class StatusMessage {
		private String comments;
		private String header;
		private String text;

		/**
		 * @return the comments
		 */
		public String getComments() {
			return comments;
		}

		/**
		 * @return the header
		 */
		public String getHeader() {
			return header;
		}

		/**
		 * @return the text
		 */
		public String getText() {
			return text;
		}
	}

}
