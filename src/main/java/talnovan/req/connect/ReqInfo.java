/*
 * Loads url.properties and then eodapp.properties from the Config folder under the working
 * directory. On construction it copies their values into the static fields of URLConstant, so
 * every later reader of URLConstant sees them. The int constants give numeric codes from 1 to 6,
 * named after services.
 */
package talnovan.req.connect;

import talnovan.connect.ConfigReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ReqInfo {

	public final static int EAS = 1;
	public final static int EVS = 2;
	public final static int DBI = 3;
	public final static int FTPGATEWAY = 4;
	public final static int MEDIAPARSER = 5;
	public final static int SYNSTORAGE = 6;
	/**
	 * Points at the last Properties object loaded; both files go into the same object.
	 */
	Properties props;
	private static Logger log = Logger.getLogger(ReqInfo.class);

	static {
		try {
			PropertyConfigurator.configure(ConfigReader.getLog4jConfigReader()
					.getProperties());
		} catch (IOException ex) {
			log.error(null, ex);
		}
	}

	public ReqInfo() {
		this.readerInfo();
	}

	private void readerInfo() {
		try {
			// Get property file
			String fileName = getPathHome() + "/Config/url.properties";

			// Load The Property file to Properties
			Properties properties = new Properties();
			FileInputStream fileinputstream = new FileInputStream(fileName);
			properties.load(fileinputstream);

			props = properties;

			// Each getProperty returns the given default string when the key is missing.
			URLConstant.FTPGATEWAY = props.getProperty("talnovan.ftpgateway.url",
					"1922");
			URLConstant.DBISQl = props.getProperty("talnovan.dbi.url", "9999");
			URLConstant.EAS = props.getProperty("talnovan.eas.url", "DBISQL");
			URLConstant.EVS = props.getProperty("talnovan.evs.url", "DBISQL");
			URLConstant.MEDIAPARSE = props.getProperty("talnovan.mediaparse.url",
					"DBISQl");

			// vao file eodapp.properties

			fileName = getPathHome() + "/Config/eodapp.properties";
			fileinputstream = new FileInputStream(fileName);
			// Loads into the same Properties object, so keys from url.properties remain, and any
			// key present in both files takes the value from eodapp.properties.
			properties.load(fileinputstream);

			props = properties;
			URLConstant.FTP_STORAGE = props.getProperty("talnovan.ftpeas.storage",
					"9999");
			// parseInt throws NumberFormatException on a non-numeric value. That is not an
			// IOException, so it escapes readerInfo and the constructor.
			URLConstant.FTP_PORT = Integer.parseInt(props.getProperty("talnovan.ftpeas.port",
					"9999"));
			URLConstant.FTP_USER = props.getProperty("talnovan.ftpeas.user",
					"9999");
			URLConstant.FTP_PASS = props.getProperty("talnovan.ftpeas.pass",
					"9999");
			
			URLConstant.SERVER_STORAGE = props.getProperty("talnovan.evs.storageip",
					"172.16.9.140");
			URLConstant.SERVER_PORT = Integer.parseInt(props.getProperty("talnovan.evs.port",
					"1025"));
			URLConstant.evsDir = props.getProperty("talnovan.evs.storagedir",
					"media");
			
			URLConstant.DIR_OUT_STB = props.getProperty("talnovan.dir.stb.output",
					"data/acme/");
		} catch (IOException e) {
			// On an IOException, such as a missing file, fields set before the failure keep their
			// new values and the rest keep the defaults from URLConstant.
			log.error(null, e);
		}
	}

	/**
	 * user.dir is the JVM's working directory, so the config files are found relative to where the
	 * process was started.
	 */
	public String getPathHome() {
		Properties properties = System.getProperties();

		return properties.getProperty("user.dir");
	}
}
