package talnovan.core.srvmonitor;

import talnovan.core.FileStruct;

import java.io.Serializable;

/**
 * Storage figures in bytes, plus the file they were measured for.
 */
public class StorageStruct implements Serializable {
	private static final long serialVersionUID = 3071766727613333854L;
	
	private long totalstoragesize = 0;
	private long freestoragesize = 0;
	private long usedstoragesize = 0;
	
	private FileStruct fileinfo = null;
	
	/**
	 * @return the totalstoragesize
	 */
	public long getTotalstoragesize() {
		return totalstoragesize;
	}
	/**
	 * @param totalstoragesize the totalstoragesize to set
	 */
	public void setTotalstoragesize(long totalstoragesize) {
		this.totalstoragesize = totalstoragesize;
	}
	/**
	 * @return the freestoragesize
	 */
	public long getFreestoragesize() {
		return freestoragesize;
	}
	/**
	 * @param freestoragesize the freestoragesize to set
	 */
	public void setFreestoragesize(long freestoragesize) {
		this.freestoragesize = freestoragesize;
	}
	
	/**
	 * @return the usedstoragesize
	 */
	public long getUsedstoragesize() {
		return usedstoragesize;
	}
	/**
	 * @param usedstoragesize the usedstoragesize to set
	 */
	public void setUsedstoragesize(long usedstoragesize) {
		this.usedstoragesize = usedstoragesize;
	}
	/**
	 * @return the fileinfo
	 */
	public FileStruct getFileinfo() {
		return fileinfo;
	}
	/**
	 * @param fileinfo the fileinfo to set
	 */
	public void setFileinfo(FileStruct fileinfo) {
		this.fileinfo = fileinfo;
	}
	
	/**
	 * @param totalstoragesize
	 * @param freestoragesize
	 * @param fileinfo
	 */
	public StorageStruct(long totalstoragesize, long freestoragesize, FileStruct fileinfo) {
		super();
		this.totalstoragesize = totalstoragesize;
		this.freestoragesize = freestoragesize;
		// used is total minus free, for example 1000 total and 250 free gives 750. It is negative
		// if free exceeds total.
		this.usedstoragesize = totalstoragesize - freestoragesize;
		this.fileinfo = fileinfo;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Calls fileinfo.toString() directly, so fileinfo must be non-null before printing.
		return "StorageStruct [totalstoragesize=" + totalstoragesize
				+ " byte(s), freestoragesize=" + freestoragesize + " byte(s), usedstoragesize=" + usedstoragesize
				+ " byte(s), fileinfo=" + fileinfo.toString() + "]";
	}
	

	
}
