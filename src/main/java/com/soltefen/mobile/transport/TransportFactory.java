package com.soltefen.mobile.transport;

import java.util.List;

/**
 * Makes the connection to the reporting server; backup hosts and root certificates, when given,
 * pin what it trusts.
 */
public interface TransportFactory {

    Transport createConnection(int connectionTimeOut, List<String> backupHosts, List<byte[]> rootCertificates);
}
