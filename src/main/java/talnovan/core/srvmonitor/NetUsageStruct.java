package talnovan.core.srvmonitor;

import java.io.Serializable;

/**
 * Transmit and receive rates. toString labels both as bps.
 */
public class NetUsageStruct implements Serializable {
	private static final long serialVersionUID = 3227255948608822008L;
	
	private long tx = -1;
	private long rx = -1;
	
	/**
	 * @return the tx
	 */
	public long getTx() {
		return tx;
	}
	/**
	 * @param tx the tx to set
	 */
	public void setTx(int tx) {
		this.tx = tx;
	}
	/**
	 * @return the rx
	 */
	public long getRx() {
		return rx;
	}
	/**
	 * @param rx the rx to set
	 */
	public void setRx(int rx) {
		this.rx = rx;
	}
	
	/**
	 * @param tx
	 * @param rx
	 */
	public NetUsageStruct(long tx, long rx) {
		super();
		this.tx = tx;
		this.rx = rx;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "NetUsageStruct [tx=" + tx + " bps, rx=" + rx + " bps]";
	}

	
	

}
