package talnovan.core;

import java.io.Serializable;

/**
 * Describes a remote FTP file and the media file parser service to ask about it. The class is
 * Serializable, so every non-transient field, password included, travels with the object.
 */
public class FTPServerStruct implements Serializable {
	public static final int STATUS_NOT_EXIST = -1;
	public static final int STATUS_NONE = 0;
	public static final int STATUS_TRANSFERING = 1;
	public static final int STATUS_COMPLETED = 2;
	public static final int STATUS_NOT_COMPLETED = 3;
	
	private String ip = null;
	/**
	 * 21 is the standard FTP control port. Every constructor call overwrites it.
	 */
	private int port = 21;
	private String username = null;
	private String password = null;
	private String remote_file = null;
	/**
	 * These parser defaults stay in effect unless setMediaFileParserInfo is called.
	 */
	private int mediafileparser_port = 2101;
	private String mediafileparser_servicename = "elc_mediafileparser";
	
	/**
	 * A public field with no accessor. It is false unless a caller sets it.
	 */
	public boolean remove_after_download = false;
	
	public FTPServerStruct(String ip, int port, String username, String password, String remote_file){
		this.ip = ip;
		this.port = port;
		this.username = username;
		this.password = password;
		this.remote_file = remote_file;
	}

	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}

	/**
	 * @param ip the ip to set
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the remote_file
	 */
	public String getRemote_file() {
		return remote_file;
	}

	/**
	 * @param remote_file the remote_file to set
	 */
	public void setRemote_file(String remote_file) {
		this.remote_file = remote_file;
	}

	/**
	 * @param mediafileparser_port
	 * @param mediafileparser_servicename
	 */
	public void setMediaFileParserInfo(int mediafileparser_port,
			String mediafileparser_servicename) {
		this.mediafileparser_port = mediafileparser_port;
		this.mediafileparser_servicename = mediafileparser_servicename;
	}

	/**
	 * @return the mediafileparser_port
	 */
	public int getMediafileparser_port() {
		return mediafileparser_port;
	}

	/**
	 * @return the mediafileparser_servicename
	 */
	public String getMediafileparser_servicename() {
		return mediafileparser_servicename;
	}
	
	
}
