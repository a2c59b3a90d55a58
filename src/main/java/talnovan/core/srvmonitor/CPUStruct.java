package talnovan.core.srvmonitor;

import java.io.Serializable;

	/**
	 * CPU summary. toString labels speed in MHz.
	 */
	public class CPUStruct implements Serializable {
	private static final long serialVersionUID = 1300433226026683131L;
	
	private long speed = 0;
	private String vendor = null;
	/**
	 * The only constructor sets every field, so these defaults are never observed.
	 */
	private int cores = 1;
	private int logical = 1;
	private boolean hyperThreads = false;
	
	/**
	 * @return the speed
	 */
	public long getSpeed() {
		return speed;
	}
	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(long speed) {
		this.speed = speed;
	}
	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}
	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	/**
	 * @return the cores
	 */
	public int getCores() {
		return cores;
	}
	/**
	 * @param cores the cores to set
	 */
	public void setCores(int cores) {
		this.cores = cores;
	}
	/**
	 * @return the logical
	 */
	public int getLogical() {
		return logical;
	}
	/**
	 * @param logical the logical to set
	 */
	public void setLogical(int logical) {
		this.logical = logical;
	}
	/**
	 * @return the hyperThreads
	 */
	public boolean isHyperThreads() {
		return hyperThreads;
	}
	/**
	 * @param hyperThreads the hyperThreads to set
	 */
	public void setHyperThreads(boolean hyperThreads) {
		this.hyperThreads = hyperThreads;
	}
	
	/**
	 * @param speed
	 * @param vendor
	 * @param cores
	 * @param logical
	 * @param hyperThreads
	 */
	public CPUStruct(long speed, String vendor, int cores, int logical,
			boolean hyperThreads) {
		super();
		this.speed = speed;
		this.vendor = vendor;
		this.cores = cores;
		this.logical = logical;
		this.hyperThreads = hyperThreads;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "CPUStruct [speed=" + speed + " MHz, vendor=" + vendor + ", cores="
				+ cores + ", logical=" + logical + ", hyperThreads="
				+ hyperThreads + "]";
	}
	

}
