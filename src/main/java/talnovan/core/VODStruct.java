package talnovan.core;

import java.io.Serializable;
import java.util.UUID;

/**
 * Progress record for one transfer. The transient fields stay on the local side and arrive as null
 * after serialization.
 */
public class VODStruct implements Serializable {
	private static final long serialVersionUID = -658265965204460045L;

	/**
	 * The type constants split the record into vod, trailer and subtitle kinds. TYPE_NONE is the
	 * unset default.
	 */
	public static final int TYPE_NONE = -1;
	public static final int TYPE_VOD = 0;
	public static final int TYPE_TRAILER = 1;
	public static final int TYPE_SUBTITLE = 2;

	private int seq = -1;
	private int type = TYPE_NONE;
	/**
	 * filename is copied out of ftp_src_hdl, so it survives serialization even though ftp_src_hdl
	 * does not.
	 */
	private String filename = null;
	
	private transient UUID ftpgateway_id = null;
	private transient FTPServerStruct ftp_src_hdl = null;
	private float percent = 0;
	private long transfered_bytes = 0;
	private long total_bytes = 0;
	private String descr = null;
	
	private transient Thread thread_hdl = null;
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// On a deserialized copy, ftpgateway_id and ftp_src_hdl print as null.
		return "VODStruct [seq=" + seq + ", type=" + type + ", ftpgateway_id="
				+ ftpgateway_id + ", ftp_src_hdl=" + ftp_src_hdl + ", percent="
				+ percent + ", transfered_bytes=" + transfered_bytes
				+ ", total_bytes=" + total_bytes + "]";
	}

	/**
	 * @return the seq
	 */
	public int getSeq() {
		return seq;
	}

	/**
	 * @param seq the seq to set
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the ftpgateway_id
	 */
	public UUID getFtpgateway_id() {
		return ftpgateway_id;
	}

	/**
	 * @param ftpgateway_id the ftpgateway_id to set
	 */
	public void setFtpgateway_id(UUID ftpgateway_id) {
		this.ftpgateway_id = ftpgateway_id;
	}

	/**
	 * @return the ftp_src_hdl
	 */
	public FTPServerStruct getFtp_src_hdl() {
		return ftp_src_hdl;
	}

	/**
	 * @param ftp_src_hdl the ftp_src_hdl to set
	 */
	public void setFtp_src_hdl(FTPServerStruct ftp_src_hdl) {
		this.ftp_src_hdl = ftp_src_hdl;
	}

	
	/**
	 * @return the percent
	 */
	public float getPercent() {
		return percent;
	}

	/**
	 * @param percent the percent to set
	 */
	public void setPercent(float percent) {
		this.percent = percent;
	}

	/**
	 * @return the transfered_bytes
	 */
	public long getTransfered_bytes() {
		return transfered_bytes;
	}

	/**
	 * @param transfered_bytes the transfered_bytes to set
	 */
	public void setTransfered_bytes(long transfered_bytes) {
		this.transfered_bytes = transfered_bytes;
		// Set total_bytes first. With a known total, 512 of 2048 bytes gives percent 25. The long
		// division drops the fraction, so 1 of 3 gives 33.
		if(total_bytes > 0){
			this.percent = (transfered_bytes * 100) / total_bytes;
		}else{
			// Without a positive total, percent holds the raw transferred byte count, not a
			// percentage.
			this.percent = transfered_bytes;
		}
	}

	/**
	 * @return the total_bytes
	 */
	public long getTotal_bytes() {
		return total_bytes;
	}

	/**
	 * @param total_bytes the total_bytes to set
	 */
	public void setTotal_bytes(long total_bytes) {
		// Does not recompute percent. Only setTransfered_bytes does.
		this.total_bytes = total_bytes;
	}

	/**
	 * @return the thread_hdl
	 */
	public Thread getThread_hdl() {
		return thread_hdl;
	}

	/**
	 * @param thread_hdl the thread_hdl to set
	 */
	public void setThread_hdl(Thread thread_hdl) {
		this.thread_hdl = thread_hdl;
	}




	/**
	 * @param seq
	 * @param type
	 * @param ftpgateway_id
	 * @param ftp_src_hdl
	 * @param percent
	 * @param transfered_bytes
	 * @param total_bytes
	 */
	public VODStruct(int seq, int type, UUID ftpgateway_id, FTPServerStruct ftp_src_hdl, float percent, long transfered_bytes,
			long total_bytes) {
		super();
		this.seq = seq;
		this.type = type;
		this.ftpgateway_id = ftpgateway_id;
		this.ftp_src_hdl = ftp_src_hdl;
		this.percent = percent;
		this.transfered_bytes = transfered_bytes;
		this.total_bytes = total_bytes;

		// ftp_src_hdl must be non-null here, or construction throws NullPointerException.
		setFilename(ftp_src_hdl.getRemote_file());
	}

	/**
	 * @return the filename
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @param filename the filename to set
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @return the descr
	 */
	public String getDescr() {
		return descr;
	}

	/**
	 * @param descr the descr to set
	 */
	public void setDescr(String descr) {
		this.descr = descr;
	}



}
