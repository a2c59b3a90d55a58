/*
 * Remote RMI contract for a server that takes VOD, trailer and subtitle files from FTP sources,
 * and can stop or remove each by sequence id or list what is still being processed. Every call can
 * fail with RemoteException.
 */
package talnovan.core;

import talnovan.domain.vod.Vod;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EVSServerInterface extends Remote {

	public int addVod(FTPServerStruct vod_file, Vod vod, int ftpgateway_index) throws RemoteException;

	/**
	 * Adds subtitle files to the item with this sequence id, and returns an array of Integer
	 * results.
	 */
	public Integer[] addSubtitle(int seq_id, SubtileFile[] subtitle_files)  throws RemoteException;
	public int addTrailer(int seq_id, FTPServerStruct trailer_file, int ftpgateway_index)  throws RemoteException;

	public boolean stopProccess(int seq_id, int type)   throws RemoteException;

	public boolean removeVod(int seq_id)  throws RemoteException;
	public boolean removeTrailer(int seq_id)   throws RemoteException;
	public boolean removeSubtitle(int seq_id)   throws RemoteException;

	public VODStruct[] getProccessingVod() throws RemoteException;
}
