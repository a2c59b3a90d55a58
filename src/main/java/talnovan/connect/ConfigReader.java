/*
 * Names a fixed settings file and rereads it on each getProperties call, leaving the loading to
 * ReaderProperties.load.
 */
package talnovan.connect;

import talnovan.config.ReaderProperties;

import java.io.IOException;
import java.util.Properties;

/* The logging settings, Config/log4j.properties under the working folder. */
public class ConfigReader {
	private String file;

	/**
	 * Private, so instances come only from the factory.
	 */
	private ConfigReader(String file) {
		this.file = file;
	}

	public static ConfigReader getLog4jConfigReader() {
		return new ConfigReader("log4j.properties");
	}

	public Properties getProperties() throws IOException {
		return ReaderProperties.load(file);
	}
}
