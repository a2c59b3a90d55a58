package talnovan.eas.IRemote;

/**
 * Holds a file path and a clip flag; nothing here checks either value.
 */
public class ModFile {
	private String filePath;
	private boolean isClip;
	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}
	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	/**
	 * @return the isClip
	 */
	public boolean isClip() {
		return isClip;
	}
	/**
	 * @param isClip the isClip to set
	 */
	public void setClip(boolean isClip) {
		this.isClip = isClip;
	}
	
}
