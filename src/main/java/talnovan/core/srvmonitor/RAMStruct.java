package talnovan.core.srvmonitor;

import java.io.Serializable;

/**
 * Memory counters. toString labels every value in kB.
 */
public class RAMStruct implements Serializable {
	private static final long serialVersionUID = 6582097140882653762L;
	/**
	 * Free values are not checked against their totals, so callers must not assume free is at most
	 * total.
	 */
	private long hightmem_total = 0;
	private long hightmem_free = 0;
	private long lowmem_total = 0;
	private long lowmem_free = 0;
	private long swapmem_total = 0;
	private long swapmem_free = 0;
	private long bufferscached_mem = 0;
	
	/**
	 * @return the hightmem_total
	 */
	public long getHightmem_total() {
		return hightmem_total;
	}
	/**
	 * @param hightmem_total the hightmem_total to set
	 */
	public void setHightmem_total(long hightmem_total) {
		this.hightmem_total = hightmem_total;
	}
	/**
	 * @return the hightmem_free
	 */
	public long getHightmem_free() {
		return hightmem_free;
	}
	/**
	 * @param hightmem_free the hightmem_free to set
	 */
	public void setHightmem_free(long hightmem_free) {
		this.hightmem_free = hightmem_free;
	}
	/**
	 * @return the lowmem_total
	 */
	public long getLowmem_total() {
		return lowmem_total;
	}
	/**
	 * @param lowmem_total the lowmem_total to set
	 */
	public void setLowmem_total(long lowmem_total) {
		this.lowmem_total = lowmem_total;
	}
	/**
	 * @return the lowmem_free
	 */
	public long getLowmem_free() {
		return lowmem_free;
	}
	/**
	 * @param lowmem_free the lowmem_free to set
	 */
	public void setLowmem_free(long lowmem_free) {
		this.lowmem_free = lowmem_free;
	}
	/**
	 * @return the swapmem_total
	 */
	public long getSwapmem_total() {
		return swapmem_total;
	}
	/**
	 * @param swapmem_total the swapmem_total to set
	 */
	public void setSwapmem_total(long swapmem_total) {
		this.swapmem_total = swapmem_total;
	}
	/**
	 * @return the swapmem_free
	 */
	public long getSwapmem_free() {
		return swapmem_free;
	}
	/**
	 * @param swapmem_free the swapmem_free to set
	 */
	public void setSwapmem_free(long swapmem_free) {
		this.swapmem_free = swapmem_free;
	}
	/**
	 * @return the bufferscached_mem
	 */
	public long getBuffersCached_mem() {
		return bufferscached_mem;
	}
	/**
	 * @param buffersCached_mem the bufferscached_mem to set
	 */
	public void setBuffersCached_mem(long buffersCached_mem) {
		this.bufferscached_mem = buffersCached_mem;
	}
	
	
	
	/**
	 * @param hightmem_total
	 * @param hightmem_free
	 * @param lowmem_total
	 * @param lowmem_free
	 * @param swapmem_total
	 * @param swapmem_free
	 * @param bufferscached_mem
	 */
	public RAMStruct(long hightmem_total, long hightmem_free,
			long lowmem_total, long lowmem_free, long swapmem_total,
			long swapmem_free, long bufferscached_mem) {
		super();
		this.hightmem_total = hightmem_total;
		this.hightmem_free = hightmem_free;
		this.lowmem_total = lowmem_total;
		this.lowmem_free = lowmem_free;
		this.swapmem_total = swapmem_total;
		this.swapmem_free = swapmem_free;
		this.bufferscached_mem = bufferscached_mem;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "RAMStruct [hightmem_total=" + hightmem_total
				+ " kB, hightmem_free=" + hightmem_free + " kB, lowmem_total=" + lowmem_total
				+ " kB, lowmem_free=" + lowmem_free + " kB, swapmem_total=" + swapmem_total
				+ " kB, swapmem_free=" + swapmem_free + " kB, bufferscached_mem=" + bufferscached_mem + " kB]";
	}
	
	
}
