/*
 * Remote factory that clients look up to obtain an EAS service.
 */
package talnovan.eas.factory;

import talnovan.eas.IRemote.EAS;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EASFactory extends Remote
{
	public EAS getCtnService() throws RemoteException;
}
