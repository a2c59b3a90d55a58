/*
 * Remote RMI contract for gateway file transfers: download starts a job and returns its UUID,
 * which getStatus, transfered and fileSize then take to follow that job. Every method declares
 * RemoteException for a failed remote call.
 */
package talnovan.core;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.UUID;

public interface FTPGatewayInterface extends Remote {
	public UUID download(FTPServerStruct server, String client_ip, String dest_file, int timeout) throws RemoteException;
	public int getStatus(UUID id) throws RemoteException;				/* FTPServerStruct.STATUS_* */
	public long transfered(UUID id) throws RemoteException;
	public long fileSize(UUID id) throws RemoteException;
	public boolean deleteFile(String client_ip, String file) throws RemoteException;
	public FileStruct[] getFileList(FTPServerStruct server) throws RemoteException;
}
