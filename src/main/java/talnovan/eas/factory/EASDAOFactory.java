/*
 * Lazily created singleton whose getEASDAO builds a new EASDao on every call.
 */
package talnovan.eas.factory;

import talnovan.eas.dao.EASDao;

public class EASDAOFactory
{
	private static EASDAOFactory instance = null;
	private EASDAOFactory(){}
	public static synchronized EASDAOFactory getInstance() {
		if(instance==null)
			instance = new EASDAOFactory();
		return instance;
	}
	public EASDao getEASDAO()
	{
		return new EASDao();
	}
}
