package com.soltefen.mobile.config;

/**
 * Allows SDK classes to get configuration data from the loaded configuration.
 */
public interface ConfigProvider {
	
	/**
	 * May return null when the configuration holds neither a challenge key nor a key to derive one
	 * from.
	 */
	String getChallengeKey();

}
