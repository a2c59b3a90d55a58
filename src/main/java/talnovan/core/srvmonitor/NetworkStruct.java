package talnovan.core.srvmonitor;

import java.io.Serializable;

/**
 * Per-interface network details. toString labels speed in Mbps.
 */
public class NetworkStruct implements Serializable {
	private static final long serialVersionUID = 3258820942239367875L;
	/**
	 * The duplex constants are public static but not final, so getDuplexString compares against
	 * their current values.
	 */
	public static int DUPLEX_HALF = 0;
	public static int DUPLEX_FULL = 1;
	private String devicename = null;
	private String ip = null;
	private String netmask = null;
	private int speed = 0;
	/**
	 * -1 matches neither duplex constant, so it stays unknown until setDuplex is called.
	 */
	private int duplex = -1;
	private boolean linked = false;
	
	/**
	 * @return the devicename
	 */
	public String getDevicename() {
		return devicename;
	}
	/**
	 * @param devicename the devicename to set
	 */
	public void setDevicename(String devicename) {
		this.devicename = devicename;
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
	 * @return the netmask
	 */
	public String getNetmask() {
		return netmask;
	}
	/**
	 * @param netmask the netmask to set
	 */
	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
	/**
	 * @return the speed
	 */
	public int getSpeed() {
		return speed;
	}
	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	/**
	 * @return the duplex
	 */
	public int getDuplex() {
		return duplex;
	}
	
	/**
	 * Returns null for any duplex value other than the two constants. toString then prints "null".
	 */
	public String getDuplexString() {
		if(this.duplex == DUPLEX_FULL){
			return "[FULL]";
		}else if(this.duplex == DUPLEX_HALF){
			return "[HALF]";
		}
		
		return null;
	}
	
	/**
	 * @param duplex the duplex to set
	 */
	public void setDuplex(int duplex) {
		this.duplex = duplex;
	}
	/**
	 * @return the linked
	 */
	public boolean isLinked() {
		return linked;
	}
	/**
	 * @param linked the linked to set
	 */
	public void setLinked(boolean linked) {
		this.linked = linked;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "NetworkStruct [devicename=" + devicename + ", ip=" + ip
				+ ", netmask=" + netmask + ", speed=" + speed + " Mbps, duplex=" + getDuplexString()
				+ ", linked=" + linked + "]";
	}

	
}
