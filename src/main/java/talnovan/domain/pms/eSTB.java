/*
 * Immutable pair of a set-top box's serial and IP, one per stb row in VOD.getSTBList.
 */
package talnovan.domain.pms;

public class eSTB {
	private String keyCode;	/* serial number */
	private String IP;

	public eSTB(String keyCode, String IP) {
		this.keyCode = keyCode;
		this.IP = IP;
	}

	public String getKeyCode() {
		return keyCode;
	}

	public String getIP() {
		return IP;
	}
}
