/*
 * RMI server object that passes every EAS call unchanged to one EASDao. That DAO is created once
 * from the factory and shared by all instances of this class.
 */
package talnovan.eas.IRemote;

import talnovan.domain.mod.Mod;
import talnovan.eas.dao.EASDao;
import talnovan.eas.factory.EASDAOFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class EASImp extends UnicastRemoteObject implements EAS
{
	/**
	 * Static, so the DAO's connection field and its transfer tracking are shared by every exported
	 * EASImp.
	 */
	private static EASDao edao = EASDAOFactory.getInstance().getEASDAO();
	private static final long serialVersionUID = 1L;
	public EASImp() throws RemoteException{}


	@Override
	public boolean removeMod(int modId,boolean remove_file)throws RemoteException 
	{
		return edao.removeMod(modId,remove_file);
	}
	@Override
	public int addMod(int subjectId,Mod mod) 
	{
		return edao.addMod(subjectId,mod);
	}


	
	@Override
	public long getFileSize(String fileName) throws RemoteException {
		 return edao.getFileSize(fileName);
	}

	@Override
	public long getTransferStatus(String fileName) throws RemoteException {
		return edao.getTransferStatus(fileName);
	}
}
