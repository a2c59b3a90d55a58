/*
 * Looks up the FTP gateway's remote stub by its RMI URL on every getConn call, without caching it.
 */
package talnovan.eas.config;

import talnovan.core.FTPGatewayInterface;

import java.rmi.Naming;

public class FTPGateayManager {
	private String rmiUrl;

	public FTPGateayManager(String rmiUrl) {
		this.rmiUrl = rmiUrl;
	}

	public FTPGatewayInterface getConn() throws Exception {
		return (FTPGatewayInterface) Naming.lookup(rmiUrl);
	}
}
