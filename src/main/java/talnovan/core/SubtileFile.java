package talnovan.core;

import java.io.Serializable;

/**
 * Pairs an FTP source with a language id. It serializes only because FTPServerStruct does.
 */
public class SubtileFile implements Serializable {
	private static final long serialVersionUID = 2228126262072492008L;
	
	private FTPServerStruct ftp_file = null;
	/**
	 * The only constructor always overwrites this -1.
	 */
	private int lang_id = -1;
	
	public SubtileFile(FTPServerStruct ftp_file, int lang_id){
		this.ftp_file = ftp_file;
		this.lang_id = lang_id;
	}
	
	/**
	 * @return the ftp_file
	 */
	public FTPServerStruct getFtp_file() {
		return ftp_file;
	}

	/**
	 * @param ftp_file the ftp_file to set
	 */
	public void setFtp_file(FTPServerStruct ftp_file) {
		this.ftp_file = ftp_file;
	}

	/**
	 * @return the lang_id
	 */
	public int getLang_id() {
		return lang_id;
	}

	/**
	 * @param lang_id the lang_id to set
	 */
	public void setLang_id(int lang_id) {
		this.lang_id = lang_id;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// FTPServerStruct does not override toString, so ftp_file prints in Object's default form.
		return "SubtileFile [ftp_file=" + ftp_file + ", lang_id=" + lang_id
				+ "]";
	}

	



}
