/*
 * Remote RMI contract that reports a server's storage, memory, CPU and network figures, each
 * returned as a serializable struct from the srvmonitor package.
 */
package talnovan.core;

import talnovan.core.srvmonitor.CPUStruct;
import talnovan.core.srvmonitor.NetUsageStruct;
import talnovan.core.srvmonitor.NetworkStruct;
import talnovan.core.srvmonitor.RAMStruct;
import talnovan.core.srvmonitor.StorageStruct;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SRVMonitorInterface extends Remote {
	public StorageStruct getStorageInfo(String absolute_filename) throws RemoteException; 		/* Storage SizeInfo */
	public RAMStruct getRAMInfo() throws RemoteException;						/* Memory SizeInfo */
	public CPUStruct getCPUInfo() throws RemoteException;						/* CPU SpeedInfo */
	public double getCPUPercent(int precision) throws RemoteException;
	public NetworkStruct[] getNetInfo() throws RemoteException;					/* NET SpeedInfo */
	/**
	 * Returns transmit and receive figures for the named network device, which NetUsageStruct
	 * prints in bps.
	 */
	public NetUsageStruct getNetUsuage(String devicename) throws RemoteException; 
}
