package talnovan.req.connect;

/* A reply of a set-top box to a transfer request. */
public class eData {
	private String sessionId;
	private String okLine;
	private String status;
	private String fileSize;

	public eData(String sessionId, String okLine, String status, String fileSize) {
		this.sessionId = sessionId;
		this.okLine = okLine;
		this.status = status;
		this.fileSize = fileSize;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getFileSize() {
		return fileSize;
	}
}
