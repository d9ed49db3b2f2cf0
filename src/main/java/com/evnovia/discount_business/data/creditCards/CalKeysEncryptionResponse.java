/*
 * Carries one nested object that holds an encrypted string from a response, with plain getters and
 * setters on both levels; the nested class is static, so it can be built and set without an outer
 * instance.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

public class CalKeysEncryptionResponse extends BaseResponseData
{

	private CalKeysEncryptionData LinkToCalKeysEncryption;

	public CalKeysEncryptionData getLinkToCalKeysEncryption()
	{
		return LinkToCalKeysEncryption;
	}

	public void setLinkToCalKeysEncryption(
			CalKeysEncryptionData linkToCalKeysEncryption)
	{
		LinkToCalKeysEncryption = linkToCalKeysEncryption;
	}

	public static class CalKeysEncryptionData
	{
		private String EncryptedData;

		public String getEncryptedData()
		{
			return EncryptedData;
		}

		public void setEncryptedData(String encryptedData)
		{
			EncryptedData = encryptedData;
		}
	}
}
