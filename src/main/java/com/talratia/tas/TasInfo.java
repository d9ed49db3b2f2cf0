package com.talratia.tas;

/**
 * This class contains version information relating to the SDK,
 * and its dependencies as built.
 */
public class TasInfo
{    
    /**
     * The version number of the Tas module. 
     */
    public static final String TAS_VERSION_NUMBER = "";
    
    /**
     * The version number of the OpenSSL dependency. 
     */
    public static final String OPENSSL_VERSION_NUMBER = "";
    
    /**
     * The version number of the c-ares dependency. 
     */
    public static final String CARES_VERSION_NUMBER = "";
}
