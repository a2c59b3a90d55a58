package talnovan.eas.server;

import talnovan.config.ReaderProperties;
import talnovan.connect.ConfigReader;
import talnovan.eas.config.EASContant;
import talnovan.eas.factory.EASFactorImpl;
import talnovan.eas.factory.EASFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class eEASServer {

	/**
	 * Holds -1 until main copies EASContant.REMOTEVIEWPORT into it.
	 */
	private static int remoteViewPort = -1;
	/**
	 * Static field that keeps a reference to the exported factory after the constructor returns.
	 */
	private static EASFactory easFactory;

	private static Logger log = Logger.getLogger(eEASServer.class);

	static {
		try {
			PropertyConfigurator.configure(ConfigReader.getLog4jConfigReader()
					.getProperties());
		} catch (IOException ex) {
			// A failure to read the log4j settings is only logged, and class loading goes on.
			log.error(null, ex);
		}
	}

	public eEASServer() {
		readFileConfig();

		try {
			// If this throws RemoteException, for example because the port is taken, control jumps
			// to the outer catch. The factory is then never created or bound.
			LocateRegistry.createRegistry(EASContant.PORT);
			log.info("Registry created on host computer "
					+ EASContant.HOST + " on port "
					+ Integer.toString(EASContant.PORT) + " service name: "
					+ EASContant.SERVICENAME);
			easFactory = new EASFactorImpl();
			log.info("Remote  implementation object created");
			// register object
			String urlString = "rmi://" + EASContant.HOST + ":" + Integer.toString(EASContant.PORT)
					+ "/" + EASContant.SERVICENAME;
			try {
				// rebind replaces any object already bound under the same name. If the URL is
				// malformed, the error is printed and the "Bindings Finished" line is still
				// logged.
				Naming.rebind(urlString, easFactory);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			log.info("Bindings Finished, waiting for client requests.");
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	public static void main(String[] args) {
		// Runs before the constructor, so it takes the value EASContant holds before
		// readFileConfig loads the file.
		remoteViewPort = EASContant.REMOTEVIEWPORT;
		try {
			new eEASServer();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readFileConfig() {
		String path = EASContant.CONFIGPATH;
		// Falls back to eodapp.properties only when no file name was set beforehand.
		if (EASContant.CONFIGFILE == null) {
			EASContant.CONFIGFILE = "eodapp.properties";
		}

		System.out.println("path=" + path);
		try {
			ReaderProperties read = new ReaderProperties(
					EASContant.CONFIGFILE);
			EASContant.HOST = read.getProperty("talnovan.eas.server",
					"192.168.0.149");
			EASContant.SERVICENAME = read.getProperty("talnovan.eas.servicename",
					"talnoVanPMSAPP");

			EASContant.PORT = Integer.parseInt(read.getProperty(
					"talnovan.eas.port", "9092"));

			// PORT must already be parsed here, because the default is PORT - 100. For example,
			// port 9092 gives "8992".
			EASContant.REMOTEVIEWPORT = Integer.parseInt(read.getProperty(
					"talnovan.eas.remoteviewport",
					(EASContant.PORT - 100) + ""));

			// Each value keeps the literal default when its key is absent from the file.
			EASContant.FTP_STORAGE = read.getProperty("talnovan.ftpeas.storage",
					"192.168.0.149");
			EASContant.FTP_PORT = Integer.parseInt(read.getProperty(
					"talnovan.ftpeas.port", "21"));
			EASContant.FTP_USER = read.getProperty("talnovan.ftpeas.user",
					"acme");
			EASContant.FTP_PASS = read.getProperty("talnovan.ftpeas.pass",
					"FTP_PASSWORD");
			EASContant.FTP_CLIENT = read.getProperty("talnovan.ftpeas.ftpclient",
					"acme");
			EASContant.rmiFTPGATE = read.getProperty("talnovan.ftpgateway.url",
					"rmi://192.168.0.50:2099/elc_ftpgateway");
			EASContant.mp3Dir = read.getProperty("talnovan.mp3dir.server",
					"/var/www/html/mp3/");

			log.info(new EASContant().getFTPSide());
			log.info(new EASContant().getServerSide());
		} catch (Exception ex) {
			System.out.println("Error: " + ex.toString());
		}

	}
}
