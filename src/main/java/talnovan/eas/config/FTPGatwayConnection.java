/*
 * Builds a manager for the FTP gateway RMI URL on construction and hands out gateway connections
 * from it. ftpManager is static, so each new instance replaces the manager that every caller uses.
 */
package talnovan.eas.config;

import talnovan.core.FTPGatewayInterface;

import org.apache.log4j.Logger;

public class FTPGatwayConnection 
{
	private static Logger log =Logger.getLogger(FTPGatwayConnection.class);
	public static  FTPGateayManager ftpManager;

	public FTPGatwayConnection()
	{
		this.readerInfo();
	}
	private void readerInfo()
	{
		try 
		{
			String rmiFTPURL=EASContant.rmiFTPGATE;		
			ftpManager=new FTPGateayManager(rmiFTPURL);			
		} 
		catch (Exception e)
		{
			log.error(null,e);
		}
	}
	/**
	 * Returns null when getting the connection fails, including when construction failed and
	 * ftpManager is still null; the failure is only logged.
	 */
	public FTPGatewayInterface getFTPCore()
	{
		FTPGatewayInterface ftp=null;
		try
		{
			ftp=ftpManager.getConn();
		}
		catch (Exception e) 
		{
			log.error(null,e);
		}
		return ftp;
	}
}
