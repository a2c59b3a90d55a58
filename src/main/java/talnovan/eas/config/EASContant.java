/*
 * Holds process-wide mutable settings as public static fields: the RMI service address, the FTP
 * storage and client hosts with credentials, the FTP gateway RMI URL and the local mp3 directory.
 * EASDao reads these on each call, so values changed at runtime apply from the next call.
 * UUIDTrack carries state from one call to the next: the id of the most recent download.
 */
package talnovan.eas.config;

import java.util.Properties;
import java.util.UUID;

public class EASContant 
{
	public static String HOST = "localhost";
	public static int PORT = 9091;
	public static String SERVICENAME = "EAS";
	public static String CONFIGFILE="eodapp.properties";
	public static int REMOTEVIEWPORT = 0;
	
	/**
	 * Set during class loading after CONFIGFILE because static fields are initialised in textual
	 * order; declared earlier, it would append null instead of the file name.
	 */
	public static  String CONFIGPATH = getConfigPath();
	
	
	//------------------ftp server--------------------
	public static String FTP_STORAGE="192.168.0.149";
	public static int FTP_PORT=21;
	public static String FTP_USER="ftpuser";
	public static String FTP_PASS="CHANGE_ME";
	//------------------ftp client--------------------
	public static String FTP_CLIENT="172.16.9.36";
	public static String rmiFTPGATE="rmi://192.168.0.87:2099/elc_ftpgateway";
	//------------------Directory Mp3 Server------------------
	public static String mp3Dir="D:/workspace/EAS/mp3/";
	public static UUID UUIDTrack = null;
	
	/**
	 * Joins user.dir with Windows separators, e.g. user.dir C:\eas gives
	 * C:\eas\Config\eodapp.properties.
	 */
	public static String getConfigPath()
	{
		String path = null;
		Properties properties = System.getProperties();
		path = properties.getProperty("user.dir");
		path+="\\Config\\"+EASContant.CONFIGFILE;
		return path;

	}
	public String getServerSide()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("talnoVanContant[");
		buffer.append("SERVER=").append(HOST);
		buffer.append(",SERVICENAME=").append(SERVICENAME);
		buffer.append(",PORT=").append(PORT);
		buffer.append("]");
		return buffer.toString();
	}
	
	public String getFTPSide()
	{
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("talnoVanContant[");		
		buffer.append("FTP_STORAGE=").append(FTP_STORAGE);
		buffer.append(",FTP_CLIENT=").append(FTP_CLIENT);
		buffer.append(",rmiFTPGATE=").append(rmiFTPGATE);
		buffer.append(",mp3Dir=").append(mp3Dir);
		buffer.append("]");
		return buffer.toString();
	}	
	
	
	
}
