/*
 * RMI entry object whose getCtnService exports and returns a new EASImp on each call. Its static
 * block runs init once, guarded by mutex and isInited; init starts a thread whose body is empty.
 */
package talnovan.eas.factory;

import talnovan.eas.IRemote.EAS;
import talnovan.eas.IRemote.EASImp;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class EASFactorImpl extends UnicastRemoteObject implements EASFactory
{
	private static final long serialVersionUID = 1L;
	
	private static Object mutex = new Object();
	private static boolean isInited = false;
	static 
	{
		synchronized (mutex) 
		{
			if (!isInited) 
			{
				init();
				isInited = true;
			}
		}
	}
	public EASFactorImpl() throws RemoteException
	{}
	/**
	 * Each returned object is a separate remote export, but all of them share EASImp's static DAO.
	 */
	public EAS getCtnService() throws RemoteException {
		return new EASImp();
	}
	private static void init() 
	{
		initParams();
	}
	private static void initParams() 
	{
		Thread c = new Thread(new Runnable() {
			@Override
			public void run() 
			{
			}
		});
		c.start();
	}
}
