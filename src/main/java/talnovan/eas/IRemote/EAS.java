/*
 * Remote RMI contract for adding and removing mod records, and for querying the size and progress
 * of the file transfer the server is currently tracking.
 */
package talnovan.eas.IRemote;

import talnovan.domain.mod.Mod;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EAS extends Remote {
	public int addMod(int subjectId,Mod mod) throws RemoteException;
	public boolean removeMod(int modId,boolean remove_physical_file) throws RemoteException; 
	public long getFileSize(String fileName) throws RemoteException;
	public long getTransferStatus(String fileName) throws RemoteException;
}
