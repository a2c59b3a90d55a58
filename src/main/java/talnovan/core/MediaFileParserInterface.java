/*
 * Remote contract for reading audio or video metadata from a file named by a string.
 */
package talnovan.core;

import lordetor.hoavk.MetadataAudio;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MediaFileParserInterface extends Remote {
	public MetadataAudio readMetadataAudio(String filename) throws RemoteException;
	public MetadataVideo readMetadataVideo(String filename) throws RemoteException;
}
