package talnovan.connect;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/* The logging settings, Config/log4j.properties under the working folder. */
public class ConfigReader {
	private String fileName;

	private ConfigReader(String fileName) {
		this.fileName = fileName;
	}

	public static ConfigReader getLog4jConfigReader() {
		return new ConfigReader(System.getProperty("user.dir") + "/Config/log4j.properties");
	}

	public Properties getProperties() throws IOException {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(fileName)) {
			props.load(in);
		}
		return props;
	}
}
