/*
 * Shared mutable settings for the whole process. The initial values here apply until ReqInfo or
 * SynInfo is constructed and overwrites them from the property files. Code reading these fields
 * before that sees these defaults.
 */
package talnovan.req.connect;

public class URLConstant {

	public static String EAS = "rmi://localhost:9091/EAS";
	public static String EVS = "";
	public static String MEDIAPARSE = "rmi://192.168.0.140:2101/elc_mediafileparser";
	public static String FTPGATEWAY = "rmi://192.168.0.87:2099/elc_ftpgateway";
	public static String DBISQl = "rmi://localhost:11002/DBInterface";

	public static String FTP_STORAGE = "192.168.0.149";
	public static int FTP_PORT = 21;
	/**
	 * Together with FTP_STORAGE, FTP_PORT and FTP_PASS, this field is replaced by ReqInfo from
	 * eodapp.properties.
	 */
	public static String FTP_USER = "acme";// dang nhap vao
	public static String FTP_PASS = "FTP_PASSWORD";
	public static String FTP_CLIENT = "172.16.9.36";

	/**
	 * Neither ReqInfo nor SynInfo assigns mp3Dir, so it keeps this value unless other code changes
	 * it.
	 */
	public static String mp3Dir = "D:/workspace/EAS/mp3/";

	public static String SERVER_STORAGE = "172.16.9.140";
	public static int SERVER_PORT = 1025;
	
	public static String DIR_OUT_STB = "data/acme";
	
	public static String evsDir = "/mediadir";// thu muc trong source luu media dua len

	/**
	 * Not assigned by ReqInfo or SynInfo.
	 */
	public static String evsPath = "var/www/html";// duong dan trong symbolic
	// link
	
	public static String TOMCAT_ADMIN = "/talnovan/service/mng/apache-tomcat-6.0.29/webapps/talnoVanAdmin/resource/images/";

}
